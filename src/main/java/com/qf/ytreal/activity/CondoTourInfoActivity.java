/*
 * Shows one viewing tour passed in from the list screen and lets the user sign up for it.
 * findViewById reads the CondoTour from the intent and fills the header image and text views.
 * setListener wires the sign-up button to showDia, and joinCondo posts the validated form input as
 * the body built by getCondoJSONObject. The progress dialog that joinCondo shows is dismissed on
 * every exit path of its callbacks.
 */
package com.qf.ytreal.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.custom.view.CustomHintDialog;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.BaseModel;
import com.qf.ytreal.ui.model.CondoTour;
import com.qf.ytreal.utils.LFormat;
import com.qf.ytreal.utils.LImageLoaderUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class CondoTourInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Bind(R.id.layout_head)
    RelativeLayout layoutHead;
    @Bind(R.id.tv_title1)
    TextView tvTitle;
    @Bind(R.id.tv_title_info)
    TextView tvTitleInfo;
    @Bind(R.id.tv_fav)
    TextView tvFav;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_sign_up)
    TextView tvSignUp;
    @Bind(R.id.tv_rout)
    TextView tvRout;
    /**
     * The tour shown here, taken from the "condoTour" extra that CondoTourActivity.onItemClick
     * puts into the intent.
     */
    private CondoTour mCondoTour;
    /**
     * Latest sign-up dialog, kept so the join success callback can close it.
     */
    private CustomHintDialog signUpDialog;

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_condo_info);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);
        if (getIntent() != null) {
            // The cast requires that the extra was stored as a CondoTour.
            mCondoTour = (CondoTour) getIntent().getSerializableExtra("condoTour");
        }
        setViewTitle(mCondoTour.getTitle());
        // An empty or missing image name falls back to the bundled drawable. Otherwise the name is
        // appended to a fixed base address and the image is loaded as the header background.
        if(TextUtils.isEmpty(mCondoTour.getImgName())) {
            layoutHead.setBackgroundResource(R.drawable.img_kft);
        }else {
            LImageLoaderUtils.getInstance().displayFillView(this, "http://house-images.example"+mCondoTour.getImgName(), layoutHead);
        }
        // TextUtils.isEmpty is true for both null and "", so each view shows an empty string
        // rather than "null".
        tvTitle.setText(TextUtils.isEmpty(mCondoTour.getHousingName())?"":mCondoTour.getHousingName());
        tvTitleInfo.setText(TextUtils.isEmpty(mCondoTour.getTitle())?"":mCondoTour.getTitle());
        tvFav.setText(TextUtils.isEmpty(mCondoTour.getProfitInfo())?"":mCondoTour.getProfitInfo());
        tvTime.setText(TextUtils.isEmpty(mCondoTour.getStartTime())?"":mCondoTour.getStartTime());
        tvAdress.setText(TextUtils.isEmpty(mCondoTour.getAddress())?"":mCondoTour.getAddress());
        tvRout.setText(TextUtils.isEmpty(mCondoTour.getInfo())?"":mCondoTour.getInfo());
    }

    @Override
    public void setListener() {
        // Only the sign-up button is wired here; the back button already got this listener through
        // setLeftBtn in findViewById.
        tvSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_up:
                showDia();
                break;
            case R.id.layout_back:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Same form as the list screen's, but the tour id comes from mCondoTour instead of a list
     * index.
     */
    private void showDia() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_condo,null);
        final EditText et_name = (EditText) view.findViewById(R.id.et_name);
        final EditText et_phone = (EditText) view.findViewById(R.id.et_phone);
        final EditText et_num = (EditText) view.findViewById(R.id.et_num);
        signUpDialog = new CustomHintDialog(this);
        signUpDialog.setContentView(view);
        signUpDialog.setTxtHint("免费报名");
        signUpDialog.setText_cancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpDialog.dismiss();
            }
        });
        signUpDialog.setText_sure(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation order: name, phone present, phone exactly 11 characters and accepted
                // by LFormat.isMobileNum, then head count. The first failure shows a toast and
                // stops.
                if(et_name.getText().toString().trim().equals("") || et_name.getText() == null){
                    Toast.makeText(CondoTourInfoActivity.this, "请输入姓名！", Toast.LENGTH_SHORT).show();
                }else{
                    if(et_phone.getText().toString().trim().equals("") || et_phone.getText() == null){
                        Toast.makeText(CondoTourInfoActivity.this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                    }else{
                        if(et_phone.getText().toString().trim().length() != 11 || !LFormat.isMobileNum(et_phone.getText().toString().trim())){
                            Toast.makeText(CondoTourInfoActivity.this, "请正确的输入您的手机号码!", Toast.LENGTH_SHORT).show();
                        }else{
                            if(et_num.getText().toString().trim().equals("") || et_num.getText() == null){
                                Toast.makeText(CondoTourInfoActivity.this, "请输入参团人数！", Toast.LENGTH_SHORT).show();
                            }else{
                                joinCondo(mCondoTour.getId()+"",et_name.getText().toString().trim(),et_phone.getText().toString().trim(),et_num.getText().toString().trim());
                            }
                        }
                    }
                }
            }
        });
        signUpDialog.show();
    }

    /**
     * Join request body. The action selects the endpoint, and every field, including the team id,
     * is sent as a string.
     */
    public JSONObject getCondoJSONObject(String teamId, String userName, String phoneNumber, String personCount) throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/visitTeam/join");
        mJson.put("userName", userName);
        mJson.put("phoneNumber", phoneNumber);
        mJson.put("personCount", personCount);
        mJson.put("visitTeamId", teamId);
        return mJson;
    }
    /**
     * The spinner appears before posting. It is dismissed on network failure, after the reply is
     * handled, or if building the request throws.
     */
    private void joinCondo(final String teamId, final String userName,final String phoneNumber,final String personCount) {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getCondoJSONObject(teamId,userName,phoneNumber,personCount),new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }
                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("加入====="+t);
                        BaseModel entiy = fromJosn(t, null, BaseModel.class);
                        // A code of 200 closes the form and confirms the sign-up. A code of 4
                        // reports an existing sign-up and leaves the form open. Other codes show
                        // nothing.
                        if(entiy.message == 200){
                            if(signUpDialog != null && signUpDialog.isShowing()){
                                signUpDialog.dismiss();
                            }
                            Toast.makeText(CondoTourInfoActivity.this, "报名成功!", Toast.LENGTH_SHORT).show();
                        }else if(entiy.message == 4){
                            Toast.makeText(CondoTourInfoActivity.this, "已加入!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed goes through the same failure handler as a
                        // network error.
                        onBaseFailure(null);
                    }
                    customProDialog.dismiss();
                }
            });
        } catch (Exception e) {
            customProDialog.dismiss();
            e.printStackTrace();
        }
    };
    /**
     * Returns null; the only request this screen makes is the join body from getCondoJSONObject.
     */
    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

}
