/*
 * Loads one agent listing by id into an edit form and posts the edited fields back. findViewById
 * parses the id, and setListener wires the save button and starts loadHouse, so the views and
 * apartmentId must already be set when it runs. loadHouse posts getHouseJSONObject and then
 * showHouse fills the form and keeps isWhole. Save checks the title and price, then saveHouse
 * posts getJSONObject, which sends isWhole back unchanged. isTwoHouse switches the labels and
 * hints, picks sumPrice or rentPrice, and decides whether isWhole is sent at all.
 */
package com.qf.ytreal.activity.agent;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.BaseModel;
import com.qf.ytreal.ui.model.ManagerRentEntity;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑租房信息: 由管理租房的编辑按钮打开, extra "id" 为房源 id(字符串)
 * EditSendTwoHouseActivity 用同一页面编辑二手房(总价代替租金)
 */
public class EditSendHouseActivity extends BaseFragmentActivity implements View.OnClickListener {

    /** 单个房源的返回: {message, data} */
    static class ApartmentModel extends BaseModel {
        /**
         * Stays null when the response carries no listing; loadHouse then shows 暂无数据 instead of
         * filling the form.
         */
        ManagerRentEntity.DataBean data;
    }

    EditText etTitle;
    EditText etArea;
    EditText etApartmentType;
    EditText etPrice;
    TextView tvPriceLabel;
    TextView tvSave;

    /**
     * Holds -1 when the id extra is missing or not an integer; both requests still send that
     * value.
     */
    private int apartmentId;
    /** 租房的整租/合租, 原样保存 */
    private int isWhole;

    /** true: 二手房(总价), false: 租房(租金) */
    protected boolean isTwoHouse() {
        // The second-hand subclass returns true, which switches labels, hints, the toast text and
        // the price key.
        return false;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_edit_send_house);
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public void findViewById() {
        setViewTitle(isTwoHouse() ? "编辑二手房" : "编辑租房");
        setLeftBtn(this);
        etTitle = (EditText) findViewById(R.id.et_title);
        etArea = (EditText) findViewById(R.id.et_area);
        etApartmentType = (EditText) findViewById(R.id.et_apartment_type);
        etPrice = (EditText) findViewById(R.id.et_price);
        tvPriceLabel = (TextView) findViewById(R.id.tv_price_label);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvPriceLabel.setText(isTwoHouse() ? "总价(万)" : "租金(元/月)");
        etPrice.setHint(isTwoHouse() ? "请输入总价" : "请输入租金");
        try {
            // A missing extra gives null and parseInt throws, just as "12a" does; both cases are
            // caught and apartmentId becomes -1.
            apartmentId = Integer.parseInt(getIntent().getStringExtra("id"));
        } catch (Exception e) {
            apartmentId = -1;
        }
    }

    @Override
    public void setListener() {
        tvSave.setOnClickListener(this);
        // Loading starts here, after the views are found, because showHouse writes straight into
        // the EditTexts.
        loadHouse();
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
            case R.id.tv_save://保存
                // Only the title and the price are required; a blank area or apartment type is
                // sent as an empty string.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    Toast.makeText(this, "请输入标题！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
                    Toast.makeText(this, isTwoHouse() ? "请输入总价！" : "请输入租金！", Toast.LENGTH_SHORT).show();
                } else {
                    saveHouse();
                }
                break;
        }
    }

    /** 保存的请求 */
    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/edit/apartment");
        mJson.put("apartmentId", apartmentId);
        mJson.put("title", etTitle.getText().toString().trim());
        mJson.put("area", etArea.getText().toString().trim());
        mJson.put("apartmentType", etApartmentType.getText().toString().trim());
        if (isTwoHouse()) {
            mJson.put("sumPrice", etPrice.getText().toString().trim());
        } else {
            mJson.put("rentPrice", etPrice.getText().toString().trim());
            mJson.put("isWhole", isWhole);
        }
        return mJson;
    }

    public JSONObject getHouseJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/get/apartment");
        mJson.put("apartmentId", apartmentId);
        return mJson;
    }

    //加载房源信息
    private void loadHouse() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getHouseJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    try {
                        // A malformed body throws here. The catch only prints the error, and the
                        // dialog is still closed below.
                        ApartmentModel entity = fromJosn(s, null, ApartmentModel.class);
                        if (entity.message == 200 && entity.data != null) {
                            showHouse(entity.data);
                        } else {
                            Toast.makeText(EditSendHouseActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sits outside the try, so the dialog closes whether the parse succeeded,
                    // found no data, or threw.
                    customProDialog.dismiss();
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // If the request JSON can't be built, nothing is posted and the dialog is closed right
            // away.
            customProDialog.dismiss();
        }
    }

    private void showHouse(ManagerRentEntity.DataBean house) {
        // Kept so that a later save returns the listing's whole/shared setting unchanged.
        isWhole = house.getIsWhole();
        etTitle.setText(house.getTitle());
        etArea.setText(house.getArea());
        etApartmentType.setText(house.getApartmentType());
        etPrice.setText(toText(isTwoHouse() ? house.getSumPrice() : house.getRentPrice()));
    }

    /** 价格字段可能是数字或文字: 整数不带 ".0" */
    private static String toText(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            // Whole numbers lose their ".0": 3500.0 gives "3500", while 85.5 stays "85.5".
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return value.toString();
    }

    //保存
    private void saveHouse() {
        customProDialog.showProDialog("正在保存...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    try {
                        BaseModel entity = fromJosn(s, null, BaseModel.class);
                        if (entity.message == 200) {
                            Toast.makeText(EditSendHouseActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            // The editor closes only on message 200; on a failed save the form
                            // stays open for another try.
                            finishActivity();
                        } else {
                            Toast.makeText(EditSendHouseActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            customProDialog.dismiss();
        }
    }
}
