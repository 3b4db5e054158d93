/*
 * Displays one job posting passed in the starting Intent as a serialized Recruit under "recruit",
 * filling the seven text views in findViewById. The label view shows the posting's treatment text.
 * Only the back button reacts to clicks, and no request is sent, so getJSONObject returns null.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.Recruit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘详情
 */
public class RecruitInfoActivity extends BaseFragmentActivity implements View.OnClickListener{

    @Bind(R.id.tv_title_info)
    TextView tvTitle;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_workPost)
    TextView tvWorkPost;
    @Bind(R.id.tv_requirement)
    TextView tvRequirement;
    @Bind(R.id.tv_workAddress)
    TextView tvWorkAddress;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_label)
    TextView tvLabel;


    private LinearLayout tempLayout;
    private float screenWidth;

    private Recruit mRecruit;

    private boolean isFirstAdd = false;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_recruit_info);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);

        setLeftBtn(this);
        setViewTitle("招聘");

        screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        if(getIntent() != null){
            // The starting Intent must carry a "recruit" extra, because mRecruit is used below
            // without a null check.
            mRecruit = (Recruit)getIntent().getSerializableExtra("recruit");
        }

        tvTitle.setText(mRecruit.getTitle());
        tvSalary.setText(mRecruit.getSalary());
        tvWorkPost.setText(mRecruit.getWorkPost());
        tvRequirement.setText(mRecruit.getRequirement());
        tvWorkAddress.setText(mRecruit.getWorkAddress());
        tvContent.setText(mRecruit.getContent());
        // tvLabel is filled from getTreatment, so the label area shows the job's treatment text.
        tvLabel.setText(mRecruit.getTreatment());
    }

    /**
     * Nothing is registered here; setLeftBtn(this) in findViewById already passes this activity as
     * the click handler that onClick uses for layout_back.
     */
    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back://返回
                finishActivity();
                break;
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }
}
