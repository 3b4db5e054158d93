/*
 * Collects a free rental registration from the user and posts it to the server. Views are bound in
 * findViewById, and setListener wires the save row and four picker rows to onClick. Each picker is
 * a one-column list dialog whose choice is written both to its TextView and to a field (isWhole,
 * payMethod, floor, decoration). Tapping save checks the phone number and only then calls
 * getSaveTentOut, which sends the JSON built by getJSONObject from those fields and the text
 * inputs. A reply with code 200 closes the screen.
 */
package com.qf.ytreal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.BaseModel;
import com.qf.ytreal.utils.LFormat;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

//免费登记
public class FreeTentOutActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * View fields are package-visible rather than private because the generated ViewBinder assigns
     * them directly.
     */
    @Bind(R.id.et_adress)
    EditText etAdress;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.layout_type)
    RelativeLayout layoutType;
    @Bind(R.id.tv_floor)
    TextView tvFloor;
    @Bind(R.id.layout_floor)
    RelativeLayout layoutFloor;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.layout_pay)
    RelativeLayout layoutPay;
    @Bind(R.id.tv_decor)
    TextView tvDecor;
    @Bind(R.id.layout_decor)
    RelativeLayout layoutDecor;
    @Bind(R.id.et_mat)
    EditText etMat;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_save)
    TextView tvSave;

    /**
     * The defaults match the first entry of the type dialog, the last entry of the floor dialog
     * and the first entry of the pay and decoration dialogs, so a picker left untouched still
     * sends a value from the same list.
     */
    private int isWhole = 0;//0整租，1合租
    private String payMethod = "不限";
    private String floor = "高层";
    private String decoration = "不限";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_free_tent_out);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("免费登记");
    }

    /**
     * Uses fields bound in findViewById, so it must run after it; the save TextView and the four
     * RelativeLayouts share this activity as listener and are told apart by id in onClick.
     */
    @Override
    public void setListener() {
        tvSave.setOnClickListener(this);
        layoutType.setOnClickListener(this);
        layoutPay.setOnClickListener(this);
        layoutFloor.setOnClickListener(this);
        layoutDecor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
            case R.id.tv_save:// 保存
                // An entry that is empty after trimming is rejected first. Otherwise it must be
                // exactly 11 characters and also pass LFormat.isMobileNum, so a 10-character entry
                // goes straight to the error toast without LFormat being called.
                if (etPhone.getText().toString().trim().equals("") || etPhone.getText() == null) {
                    Toast.makeText(this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                } else if ((etPhone.getText().toString().trim().length() == 11) && LFormat.isMobileNum(etPhone.getText().toString().trim())) {
                    getSaveTentOut();
                } else {
                    Toast.makeText(this, "请正确的输入您的手机号码!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_type:
                final String[] tentType = {"整租", "合租"};
                AlertDialog.Builder typeDialog = new AlertDialog.Builder(this);
                typeDialog.setItems(tentType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvType.setText(tentType[which]);
                        // which is the tapped row index, so row 0 gives 0 and row 1 gives 1, the
                        // values the request sends for isWhole.
                        isWhole = which == 0 ? 0 : 1;
                    }
                });
                typeDialog.create().show();
                break;
            case R.id.layout_pay:
                final String[] tentPay = {"不限", "月付", "压一付三", "半年", "全年"};
                AlertDialog.Builder payDialog = new AlertDialog.Builder(this);
                payDialog.setItems(tentPay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvPay.setText(tentPay[which]);
                        // Stores the displayed label itself, not its index, so the server receives
                        // the same text the user saw; the floor and decoration pickers do the
                        // same.
                        payMethod = tentPay[which];
                    }
                });
                payDialog.create().show();
                break;
            case R.id.layout_floor:
                final String[] tentFloor = {"底层", "中层", "高层"};
                AlertDialog.Builder floorDialog = new AlertDialog.Builder(this);
                floorDialog.setItems(tentFloor, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvFloor.setText(tentFloor[which]);
                        floor = tentFloor[which];
                    }
                });
                floorDialog.create().show();
                break;
            case R.id.layout_decor:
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
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/rent");
        mJson.put("phoneNumber", etPhone.getText().toString().trim());
        mJson.put("area", etAdress.getText().toString().trim());
        mJson.put("isWhole", isWhole);//0整租   1合租
        mJson.put("payMethod", payMethod);
        // Price is sent as a string: empty input becomes "0", and digits are parsed and printed
        // again, so "0800" becomes "800". Input that Integer.valueOf cannot parse throws
        // NumberFormatException here, and the catch in getSaveTentOut then dismisses the progress
        // dialog without sending a request.
        mJson.put("price", TextUtils.isEmpty(etPrice.getText().toString().trim()) ? "0" : "" + Integer.valueOf(etPrice.getText().toString().trim()));
        mJson.put("floor", floor);
        mJson.put("decoration", decoration);
        mJson.put("asset", etMat.getText().toString().trim());
        mJson.put("info", etRemark.getText().toString().trim());
        return mJson;
    }

    private void getSaveTentOut() {
        // The progress dialog is dismissed on every exit path below: in the failure callback,
        // after the success handling, and when building or posting the request throws.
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
                        // Only code 200 gives feedback and finishes the screen; any other code, or
                        // a reply fromJosn cannot parse, just closes the progress dialog and
                        // leaves the form as filled in.
                        if (entiy.message == 200) {
                            Toast.makeText(FreeTentOutActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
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
