package com.qf.ytreal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.BaseModel;
import com.qf.ytreal.utils.LFormat;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免费登记 -卖房登记 (与买房登记同样的字段, customer/api/sell)
 */
public class FreeSellHouseActivity extends BaseFragmentActivity implements View.OnClickListener {

    TextView tvType;
    EditText etMeters;
    EditText etPrice;
    TextView tvNum;
    TextView tvDecor;
    EditText etRemark;
    TextView tvSave;
    EditText etArea;
    EditText etPhone;
    TextView tvPay;

    private int isNew = 1;//房源类型，新房1 二手房2
    private String payMethod = "不限";
    private String floor = "不限";
    private String decoration = "不限";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_free_sell_hou);
    }

    @Override
    public void findViewById() {
        tvType = (TextView) findViewById(R.id.tv_type);
        etMeters = (EditText) findViewById(R.id.et_meters);
        etPrice = (EditText) findViewById(R.id.et_price);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvDecor = (TextView) findViewById(R.id.tv_decor);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tvSave = (TextView) findViewById(R.id.tv_save);
        etArea = (EditText) findViewById(R.id.et_area);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        setLeftBtn(this);
        setViewTitle("免费登记");
    }

    @Override
    public void setListener() {
        findViewById(R.id.layout_type).setOnClickListener(this);
        findViewById(R.id.layout_num).setOnClickListener(this);
        findViewById(R.id.layout_decor).setOnClickListener(this);
        findViewById(R.id.layout_pay).setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/sell");
        mJson.put("isNew", isNew);           //房源类型，新房1 二手房2
        mJson.put("areaName", etArea.getText().toString().trim());   //区域
        // Same rule as the buy form: empty sends "0", otherwise the number is normalised and
        // non-numeric text throws, so nothing is posted.
        mJson.put("price", TextUtils.isEmpty(etPrice.getText().toString().trim()) ? "0" : "" + Integer.valueOf(etPrice.getText().toString().trim()));         //价格
        mJson.put("floor", floor);       //楼层
        mJson.put("payMethod", payMethod);       //支付方式
        mJson.put("decoration", decoration);        //装修类型
        mJson.put("info", etRemark.getText().toString().trim());            //备注
        mJson.put("area", etMeters.getText().toString().trim());             //面积
        mJson.put("phoneNumber", etPhone.getText().toString().trim()); //手机号码，必填
        return mJson;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_type:          //新房 二手房
                AlertDialog.Builder typeDialog = new AlertDialog.Builder(this);
                typeDialog.setItems(new String[]{"新房", "二手房"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                isNew = 1;
                                tvType.setText("新房");
                                break;
                            case 1:
                                isNew = 2;
                                tvType.setText("二手房");
                                break;
                        }
                    }
                });
                typeDialog.create().show();
                break;
            case R.id.layout_num:           //楼层
                final String[] foolStrs = {"不限", "底层", "中层", "高层"};
                AlertDialog.Builder floorDialog = new AlertDialog.Builder(this);
                floorDialog.setItems(foolStrs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvNum.setText(foolStrs[which]);
                        floor = foolStrs[which];
                    }
                });
                floorDialog.create().show();
                break;
            case R.id.layout_pay:           //付款
                final String[] payStrs = {"不限", "现金", "贷款"};
                AlertDialog.Builder payDialog = new AlertDialog.Builder(this);
                payDialog.setItems(payStrs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvPay.setText(payStrs[which]);
                        payMethod = payStrs[which];
                    }
                });
                payDialog.create().show();
                break;
            case R.id.layout_decor:         //装修
                final String[] decorStrs = {"不限", "豪装", "精装", "高装", "中装", "简装", "毛坯"};
                AlertDialog.Builder decorDialog = new AlertDialog.Builder(this);
                decorDialog.setItems(decorStrs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvDecor.setText(decorStrs[which]);
                        decoration = decorStrs[which];
                    }
                });
                decorDialog.create().show();
                break;
            case R.id.tv_save:              //保存
                if (etPhone.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                } else if (etPhone.getText().toString().trim().length() == 11 &&
                        LFormat.isMobileNum(etPhone.getText().toString().trim())) {
                    getSave();
                } else {
                    Toast.makeText(this, "请正确的输入您的手机号码!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_back:          //返回
                finishActivity();
                break;
        }
    }

    private void getSave() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        BaseModel entiy = fromJosn(s, null, BaseModel.class);
                        if (entiy.message == 200) {
                            Toast.makeText(FreeSellHouseActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                            finishActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // A non-numeric price fails while building the body, so nothing is posted.
            customProDialog.dismiss();
            e.printStackTrace();
        }
    }
}
