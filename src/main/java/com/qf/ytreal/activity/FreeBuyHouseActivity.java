/*
 * Purchase registration form. The user picks house type, floor, payment and decoration from list
 * dialogs, whose choices are kept in fields, and types area, size, price, remark and phone. On
 * save, the phone is checked for being non-empty, 11 characters long and accepted by
 * LFormat.isMobileNum. getSave then shows a progress dialog and posts the body built by
 * getJSONObject to the "customer/api/buy" action through postDataTask. A reply whose message code
 * is 200 shows a toast and closes the screen. setListener needs the fields bound by findViewById
 * first.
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

/**
 * 免费登记 -买房登记
 */
public class FreeBuyHouseActivity extends BaseFragmentActivity implements View.OnClickListener{

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.layout_type)
    RelativeLayout layoutType;
    @Bind(R.id.et_meters)
    EditText etMeters;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.layout_num)
    RelativeLayout layoutNum;
    @Bind(R.id.tv_decor)
    TextView tvDecor;
    @Bind(R.id.layout_decor)
    RelativeLayout layoutDecor;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.et_area)
    EditText etArea;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.layout_pay)
    RelativeLayout layoutPay;

    /**
     * House type sent as isNew. It starts at 1, the value the type dialog assigns for its first
     * option, and only that dialog changes it to 1 or 2.
     */
    private int isNew = 1;

    /**
     * The three option strings start as the same text that heads each option array in onClick. A
     * form saved without opening a dialog therefore sends the same value as picking the first
     * entry, and each dialog overwrites its field with the exact string it shows.
     */
    private String payMethod = "\u4e0d\u9650";
    private String floor = "\u4e0d\u9650";
    private String decoration = "\u4e0d\u9650";


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_free_buy_hou);
    }

    @Override
    public void findViewById() {
        // Binding has to happen before setListener runs, because setListener dereferences the
        // bound layouts and would throw NullPointerException on unbound fields.
        ButterKnife.bind(this);
        // Passes this activity as the listener argument, and onClick's layout_back case handles a
        // click arriving with that id.
        setLeftBtn(this);
        setViewTitle("\u514d\u8d39\u767b\u8bb0");
    }

    @Override
    public void setListener() {
        layoutType.setOnClickListener(this);
        layoutNum.setOnClickListener(this);
        layoutDecor.setOnClickListener(this);
        // tvSave is the only control wired here that leads to a network request; the four layouts
        // only open choice dialogs.
        tvSave.setOnClickListener(this);
        layoutPay.setOnClickListener(this);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // A new object is built on each call from the inputs' current text, so it reflects what
        // the user typed at the moment the phone check passed.
        JSONObject mJson = new JSONObject();
        mJson.put("action","customer/api/buy");
        mJson.put("isNew",isNew);           //房源类型，新房1 二手房2
        mJson.put("areaName",etArea.getText().toString().trim());   //区域
        // An empty price sends "0". Otherwise the trimmed text is parsed as an int and turned back
        // into a string, so " 0120 " becomes "120". Text that is not a plain int, such as "12.5",
        // makes Integer.valueOf throw NumberFormatException. getSave's outer catch handles it by
        // dismissing the progress dialog, and nothing is sent.
        mJson.put("price", TextUtils.isEmpty(etPrice.getText().toString().trim())?"0":""+Integer.valueOf(etPrice.getText().toString().trim()));         //价格
        mJson.put("floor",floor);       //楼层
        mJson.put("payMethod",payMethod);       //支付方式
        mJson.put("decoration",decoration);        //装修类型
        mJson.put("info",etRemark.getText().toString().trim());            //备注
        // Area is sent as raw trimmed text with no numeric parsing, unlike price.
        mJson.put("area",etMeters.getText().toString().trim());             //面积
        mJson.put("phoneNumber",etPhone.getText().toString().trim()); //手机号码，必填
        return mJson;
    }

    @Override
    public void onClick(View v) {
        // All five controls and the back control share this one handler, which dispatches on view
        // id; clicks from any other id do nothing.
        switch (v.getId()){
            case R.id.layout_type:          //新房 二手房
                AlertDialog.Builder typeDialog = new AlertDialog.Builder(this);
                typeDialog.setItems(new String[]{"\u65b0\u623f",
                        "\u4e8c\u624b\u623f"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position of the tapped item: 0 sets isNew to 1 and 1 sets
                        // it to 2, keeping the label and the code in step.
                        switch (which){
                            case 0:
                                isNew = 1;
                                tvType.setText("\u65b0\u623f");
                                break;
                            case 1:
                                isNew = 2;
                                tvType.setText("\u4e8c\u624b\u623f");
                                break;
                        }
                    }
                });
                typeDialog.create().show();
                break;
            case R.id.layout_num:           //楼层
                // The arrays are final so the anonymous listener can index them. which stays
                // within bounds because it indexes the same array passed to setItems.
                final String[] foolStrs = {"\u4e0d\u9650",
                        "\u5e95\u5c42",
                        "\u4e2d\u5c42",
                        "\u9ad8\u5c42"};
                AlertDialog.Builder floorDialog = new AlertDialog.Builder(this);
                floorDialog.setItems(foolStrs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvNum.setText(foolStrs[which]);
                        // Label and stored value are the same string, so what the user sees is
                        // exactly what getJSONObject sends.
                        floor = foolStrs[which];
                    }
                });
                floorDialog.create().show();
                break;

            case R.id.layout_pay:           //付款
                final String[] tentPay = {
                        "\u4e0d\u9650", //不限
                        "\u73b0\u91d1",    //现金
                        "\u8d37\u6b3e"};        //贷款
                AlertDialog.Builder payDialog = new AlertDialog.Builder(this);
                payDialog.setItems(tentPay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvPay.setText(tentPay[which]);
                        payMethod = tentPay[which];
                    }
                });
                payDialog.create().show();
                break;

            case R.id.layout_decor:         //装修
                final String[] decorStrs = {
                        "\u4e0d\u9650",//不限
                        "\u8c6a\u88c5",//豪装
                        "\u7cbe\u88c5",//精装
                        "\u9ad8\u88c5",//高装
                        "\u4e2d\u88c5",//中装
                        "\u7b80\u88c5",//简装
                        "\u6bdb\u576f"};//毛坯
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
                // An entry that is empty after trimming gets the first message. Otherwise it must
                // be 11 characters and pass LFormat.isMobileNum before saving. A 10-character
                // entry, or one LFormat rejects, gets the second message and no request is made.
                if (etPhone.getText().toString().trim().equals("")||etPhone.getText()==null){
                    Toast.makeText(FreeBuyHouseActivity.this,
                            "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801\uff01",Toast.LENGTH_SHORT).show();
                }else if (etPhone.getText().toString().trim().length()==11&&
                        LFormat.isMobileNum(etPhone.getText().toString().trim())){
                    getSave();
                }else{
                    Toast.makeText(FreeBuyHouseActivity.this,
                            "\u8bf7\u6b63\u786e\u7684\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_back:          //返回
                finishActivity();
                break;
        }
    }

    /**
     * Shows a progress dialog, builds the request body and posts it through postDataTask. Each
     * exit path dismisses the dialog: the failure callback, the success callback after its
     * parsing, and the outer catch when building the JSON or starting the post throws.
     */
    private void getSave() {
        customProDialog.showProDialog("\u6b63\u5728\u52a0\u8f7d...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Hands failure reporting to the base class with a null argument, then closes
                    // the progress dialog.
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }
                @Override
                public void onSuccess(String s) {
                    try {
                        BaseModel entiy = fromJosn(s, null, BaseModel.class);
                        // Only a message code of 200 counts as success. Any other code leaves the
                        // form open with no toast, so the user can try again.
                        if (entiy.message==200){
                            Toast.makeText(FreeBuyHouseActivity.this,
                                    "\u4fdd\u5b58\u6210\u529f\uff01",Toast.LENGTH_SHORT).show();
                            finishActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed after the try so the dialog closes whether parsing succeeded, threw
                    // (the exception is only logged) or yielded a code other than 200.
                    customProDialog.dismiss();
                }
            });
        } catch (Exception e) {
            customProDialog.dismiss();
            e.printStackTrace();
        }
    }
}
