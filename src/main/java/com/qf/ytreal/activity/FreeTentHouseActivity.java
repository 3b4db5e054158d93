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
 * 免费登记 -出租登记 (房东出租, 与租客租房登记同样的字段, customer/api/lease)
 */
public class FreeTentHouseActivity extends BaseFragmentActivity implements View.OnClickListener {

    EditText etAdress;
    EditText etPrice;
    TextView tvType;
    TextView tvFloor;
    TextView tvPay;
    TextView tvDecor;
    EditText etMat;
    EditText etPhone;
    EditText etRemark;
    TextView tvSave;

    private int isWhole = 0;//0整租，1合租
    private String payMethod = "不限";
    private String floor = "高层";
    private String decoration = "不限";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_free_tent_hou);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void findViewById() {
        etAdress = (EditText) findViewById(R.id.et_adress);
        etPrice = (EditText) findViewById(R.id.et_price);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvFloor = (TextView) findViewById(R.id.tv_floor);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvDecor = (TextView) findViewById(R.id.tv_decor);
        etMat = (EditText) findViewById(R.id.et_mat);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tvSave = (TextView) findViewById(R.id.tv_save);
        setLeftBtn(this);
        setViewTitle("免费登记");
    }

    @Override
    public void setListener() {
        tvSave.setOnClickListener(this);
        findViewById(R.id.layout_type).setOnClickListener(this);
        findViewById(R.id.layout_pay).setOnClickListener(this);
        findViewById(R.id.layout_floor).setOnClickListener(this);
        findViewById(R.id.layout_decor).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
            case R.id.tv_save:// 保存
                if (etPhone.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                } else if ((etPhone.getText().toString().trim().length() == 11) && LFormat.isMobileNum(etPhone.getText().toString().trim())) {
                    getSaveTentHouse();
                } else {
                    Toast.makeText(this, "请正确的输入您的手机号码!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_type:
                final String[] tentType = {"整租", "合租"};
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setItems(tentType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvType.setText(tentType[which]);
                        isWhole = which == 0 ? 0 : 1;
                    }
                });
                adb.create().show();
                break;
            case R.id.layout_pay:
                final String[] tentPay = {"不限", "月付", "压一付三", "半年", "全年"};
                AlertDialog.Builder adb1 = new AlertDialog.Builder(this);
                adb1.setItems(tentPay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvPay.setText(tentPay[which]);
                        payMethod = tentPay[which];
                    }
                });
                adb1.create().show();
                break;
            case R.id.layout_floor:
                final String[] tentFloor = {"底层", "中层", "高层"};
                AlertDialog.Builder adb2 = new AlertDialog.Builder(this);
                adb2.setItems(tentFloor, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvFloor.setText(tentFloor[which]);
                        floor = tentFloor[which];
                    }
                });
                adb2.create().show();
                break;
            case R.id.layout_decor:
                final String[] decorStrs = {"不限", "豪装", "精装", "高装", "中装", "简装", "毛坯"};
                AlertDialog.Builder adb3 = new AlertDialog.Builder(this);
                adb3.setItems(decorStrs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvDecor.setText(decorStrs[which]);
                        decoration = decorStrs[which];
                    }
                });
                adb3.create().show();
                break;
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/lease");
        mJson.put("phoneNumber", etPhone.getText().toString().trim());
        mJson.put("area", etAdress.getText().toString().trim());
        mJson.put("isWhole", isWhole);//0整租   1合租
        mJson.put("payMethod", payMethod);
        // Same rule as the rent form: empty sends "0", non-numeric text throws and nothing is
        // posted.
        mJson.put("price", TextUtils.isEmpty(etPrice.getText().toString().trim()) ? "0" : "" + Integer.valueOf(etPrice.getText().toString().trim()));
        mJson.put("floor", floor);
        mJson.put("decoration", decoration);
        mJson.put("asset", etMat.getText().toString().trim());
        mJson.put("info", etRemark.getText().toString().trim());
        return mJson;
    }

    private void getSaveTentHouse() {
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
                public void onSuccess(String t) {
                    try {
                        BaseModel entiy = fromJosn(t, null, BaseModel.class);
                        if (entiy.message == 200) {
                            Toast.makeText(FreeTentHouseActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                            finishActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                }
            });
        } catch (Exception e) {
            customProDialog.dismiss();
            e.printStackTrace();
        }
    }
}
