/*
 * Shows a grid of images passed in the starting Intent as a serialized BigImg list under
 * "pic_info", with the screen title taken from "picName". Tapping a cell builds full addresses for
 * every image and opens the image browser at that cell. No request is made, so getJSONObject
 * returns null.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.PictureShowAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.BigImg;
import com.qf.ytreal.utils.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片展示
 *
 */
public class PictureShowActivity extends BaseFragmentActivity  implements AdapterView.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.gview)
    GridView gview;

    private List<BigImg> mBigImgList;

    private String picName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_picture_show);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);

        if(getIntent() != null){
            // The unchecked cast relies on the sender putting a List of BigImg under this key; the
            // same list backs both the grid adapter and onItemClick.
            mBigImgList = (List<BigImg>) getIntent().getSerializableExtra("pic_info");
            picName = getIntent().getStringExtra("picName");
        }

        setViewTitle(picName);
        gview.setAdapter(new PictureShowAdapter(this,mBigImgList));
    }

    @Override
    public void setListener() {
        gview.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ArrayList<String> imgStrs = new ArrayList<>();
        for (BigImg bigImg : mBigImgList){
            imgStrs.add("http://realestate.example"+bigImg.getImgName());
        }
        // Grid positions map directly to list indexes here, so unlike the pull-to-refresh list in
        // MoreApartActivity, no row is subtracted.
        ShowImageUtils.imageBrower(position,this,imgStrs);
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }
}
