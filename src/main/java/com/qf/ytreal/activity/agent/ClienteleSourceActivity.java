/*
 * Collects a new customer lead on one form and posts it to the server. Choice fields open popups
 * built from a shared string list. When a popup closes, the form is relabelled and rows are shown
 * or hidden depending on whether the category text is the rental one. On save, every view's text
 * is copied into fields, the category and rental-type labels are mapped to codes, the name and
 * phone are checked, and getJSONObject turns those fields into the request. Areas are fetched once
 * from findViewById and kept in data, and hasData records the outcome and gates the area popup.
 */
package com.qf.ytreal.activity.agent;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.custom.view.ClientelePopupwindow;
import com.qf.ytreal.custom.view.ClientelePopupwindowRow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AreaInfo;
import com.qf.ytreal.ui.model.AreaInfoModel;
import com.qf.ytreal.utils.CL;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录入客源
 */
public class ClienteleSourceActivity extends BaseFragmentActivity {

    /**
     * These fields are package-private because the generated binder in the same package assigns
     * them directly.
     */
    @Bind(R.id.relative_classes)
    RelativeLayout relativeClasses;
    @Bind(R.id.text_classes)
    TextView text_classes;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_meter)
    EditText editMeter;
    @Bind(R.id.edit_price)
    EditText editPrice;
    @Bind(R.id.edit_tier)
    EditText editTier;
    @Bind(R.id.text_shoufu)
    TextView textShoufu;
    @Bind(R.id.text_fitment)
    TextView textFitment;
    @Bind(R.id.edit_peitaoxuqiu)
    EditText edit_peitaoxuqiu;
    @Bind(R.id.layout_main)
    LinearLayout layout_main;
    @Bind(R.id.text_demand)
    TextView text_demand;
    @Bind(R.id.relative_zufangmiaoshu)
    RelativeLayout relative_zufangmiaoshu;
    @Bind(R.id.relative_zufangquyu)
    RelativeLayout relative_zufangquyu;
    @Bind(R.id.relative_peitaoxuqiu)
    RelativeLayout relative_peitaoxuqiu;
    @Bind(R.id.relative_fitment)
    RelativeLayout relative_fitment;
    @Bind(R.id.relative_shoufu)
    RelativeLayout relative_shoufu;
    @Bind(R.id.text_zufangfangshi)
    TextView text_zufangfangshi;
    @Bind(R.id.text_zufangquyu)
    TextView text_zufangquyu;
    @Bind(R.id.edit_zufangmiaoshu)
    EditText edit_zufangmiaoshu;
    @Bind(R.id.text_price)
    TextView text_price;
    @Bind(R.id.text_save)
    TextView text_save;
    @Bind(R.id.text_shoufu_tyep)
    TextView text_shoufu_tyep;

    /**
     * A single scratch list reused by every choice popup. Each case clears it and then adds a
     * label entry followed by the options.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Filled only by getArea through addAll, so it holds whatever the single startup request
     * returned.
     */
    private List<AreaInfo> data = new ArrayList<>();

    private int id;
    private String action;
    /**
     * 客户类型：1：新房，2：二手房， 3:租房
     */
    private String customerType;
    private String customerTypeString;
    private String customerName;
    private String phoneNumber;
    /**
     * 是否整租、合租:0:整租，1:合租
     */
    private String isWhole;
    private String isWholeString;
    /**
     * 需求面积
     */
    private String needArea;
    /**
     * 价格
     */
    private String price;
    /**
     * 首付
     */
    private String firstPay;
    /**
     * 装修
     */
    private String decoration;
    /**
     * 配套需求
     */
    private String assets;
    /**
     * 租房付款方式
     */
    private String payMethod;
    /**
     * 租房区域
     */
    private String areaName;
    /**
     * 楼层
     */
    private String floor;
    /**
     * 备注信息
     */
    private String info;
    /**
     * Becomes true as soon as the area request returns successfully, even when the reply holds no
     * areas, and false after a network failure or an unreadable reply. It decides whether the area
     * popup opens.
     */
    private boolean hasData;


    /**
     * ButterKnife.bind has to follow setContentView, because the binder finds each field's view by
     * id in the content that was just inflated.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_clientele_source);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewById() {
        setLeftBtn(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finishActivity();
            }
        });
        setViewTitle("录入客源");
        // Starts loading areas as soon as the title bar is set up, so the result is usually in
        // before the area row is tapped.
        getArea();
    }

    @Override
    public void setListener() {

    }

    /**
     * Builds the request from the fields that the save branch of onViewClicked fills.
     * upLoadClienteleSource runs only after that branch, so every value is a string read from a
     * view. isWhole and payMethod are both derived from text_zufangfangshi.
     */
    @Override
    public JSONObject getJSONObject() throws JSONException {

        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/api/add/customer");
        mJson.put("customerType", customerType);
        mJson.put("customerName", customerName);
        mJson.put("phoneNumber", phoneNumber);
        mJson.put("isWhole", isWhole);
        mJson.put("needArea", needArea);
        mJson.put("price", price);
        mJson.put("firstPay", firstPay);
        mJson.put("decoration", decoration);
        mJson.put("assets", assets);
        mJson.put("payMethod", payMethod);
        mJson.put("areaName", areaName);
        mJson.put("floor", floor);
        mJson.put("info", info);
        return mJson;
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @OnClick({R.id.relative_classes, R.id.edit_name, R.id.edit_phone, R.id.edit_meter, R.id.edit_price, R.id.edit_tier, R.id.relative_zufangquyu, R.id.relative_fitment, R.id.relative_shoufu, R.id.text_zufangfangshi, R.id.text_save})
    public void onViewClicked(View view) {
        // The switch has cases for five of the eleven ids routed here; the other ids match no
        // case.
        switch (view.getId()) {
            case R.id.relative_classes:
                list.clear();
                list.add("类别");
                list.add("新房");
                list.add("二手房");
                list.add("租房");
                showPopupWindow(list, text_classes);
                break;
            case R.id.text_zufangfangshi:
                list.clear();
                list.add("租房方式");
                list.add("整租");
                list.add("合租");
                list.add("床位");
                showPopupWindow(list, text_zufangfangshi);
                break;
            case R.id.relative_shoufu:
                list.clear();
                // The option set depends on the current category text. Only the exact label 租房
                // gives payment methods; any other text, including the 类别 label, gives
                // down-payment ranges.
                if (text_classes.getText().toString().equals("租房")) {
                    list.add("付款方式");
                    list.add("不限");
                    list.add("押一付三");
                    list.add("月付");
                    list.add("半年");
                    list.add("年付");
                } else {
                    list.add("首付");
                    list.add("20万以内");
                    list.add("20万~50万");
                    list.add("50万~80万");
                    list.add("80万以上");

                }
                showPopupWindow(list, textShoufu);
                break;
            case R.id.relative_fitment:
                list.clear();
                list.add("装修状态");
                list.add("毛坯");
                list.add("简装");
                list.add("中装");
                list.add("高装");
                list.add("精装");
                list.add("豪装");
                showPopupWindow(list, textFitment);
                break;
            case R.id.relative_zufangquyu:
                list.clear();
                if (hasData) {
                    // The popup gets the area list and the TextView to fill. Its dismi callback is
                    // empty, so the area id is dropped and save reads only the text of
                    // text_zufangquyu.
                    ClientelePopupwindowRow row = new ClientelePopupwindowRow(this, data, text_zufangquyu, new ClientelePopupwindowRow.OnDismiss() {
                        @Override
                        public void dismi(String areaId) {

                        }
                    });
                    // The window is dimmed to half opacity before the popup opens, and the dismiss
                    // listener below puts it back to 1.
                    setBackground(this, 0.5f);
                    row.showAtLocation(layout_main, Gravity.CENTER, 0, 0);
                    row.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackground(ClienteleSourceActivity.this,
                                    1f);
                        }
                    });
                } else
                    Toast.makeText(this, "暂无区域", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_save:
                // All views are read whatever the category is, so hidden rows still pass along
                // whatever text they hold.
                customerTypeString = text_classes.getText().toString();
                customerName = editName.getText().toString();
                phoneNumber = editPhone.getText().toString();
                isWholeString = text_zufangfangshi.getText().toString();
                needArea = editMeter.getText().toString();
                price = editPrice.getText().toString();
                firstPay = textShoufu.getText().toString();
                decoration = textFitment.getText().toString();
                assets = edit_peitaoxuqiu.getText().toString();
                payMethod = text_zufangfangshi.getText().toString();
                areaName = text_zufangquyu.getText().toString();
                floor = editTier.getText().toString();
                info = edit_zufangmiaoshu.getText().toString();
                // The 请选择 text is sent as an empty string.
                if (payMethod.equals("请选择"))
                    payMethod = "";
                // Only the exact text 整租 yields 0. 合租, 床位 or any other text, such as the 租房方式
                // label, yields 1.
                if (isWholeString.equals("整租")) {
                    isWhole = "0";
                } else {
                    isWhole = "1";
                }
                // Any category text that is neither 新房 nor 二手房, including the 类别 label, maps to 3.
                if (customerTypeString.equals("新房")) {
                    customerType = "1";
                } else if (customerTypeString.equals("二手房")) {
                    customerType = "2";
                } else {
                    customerType = "3";
                }
                // These checks run after all the fields have been assigned, and each failure
                // returns before any upload. The phone rule belongs to LFormat.isMobileNum.
                if (TextUtils.isEmpty(customerName)) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!LFormat.isMobileNum(phoneNumber)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                upLoadClienteleSource();
                break;
        }
    }


    /**
     * A reply counts as saved only when its integer message field equals 200; then the activity
     * shows a toast and finishes. getInt throws if message is missing or not numeric, and the
     * catch lets execution fall through so the dialog is still dismissed.
     */
    private void upLoadClienteleSource() {
        customProDialog.showProDialog("正在上传...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    CL.json(t);
                    try {
                        if (new JSONObject(t).getInt("message") == 200) {
                            Toast.makeText(ClienteleSourceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finishActivity();
                        } else {
                            Toast.makeText(ClienteleSourceActivity.this, "服务器异常,请重新保存", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                }


                // A network failure only logs and closes the dialog, with no toast, so the form
                // stays filled for another try.
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    CL.json(strMsg);
                    customProDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            customProDialog.dismiss();
        }
    }

    /**
     * The popup is given contentView along with the options. The dismiss listener compares the
     * category captured here with text_classes after the popup closes.
     */
    private void showPopupWindow(ArrayList<String> data,
                                 TextView contentView) {
        ClientelePopupwindow popupwindow = new ClientelePopupwindow(this, data,
                contentView);
        // Runs when any of these popups closes, not only the category one. Labels and row
        // visibility are therefore re-derived from the category text each time; the default shown
        // in textShoufu only when the category changed, so a picked 首付 / 付款方式 stays.
        final String category = text_classes.getText().toString();
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackground(ClienteleSourceActivity.this, 1f);
                boolean changed = !category.equals(text_classes.getText().toString());
                // Example: moving the category from 新房 to 租房 makes changed true, so textShoufu
                // becomes 年付, the meter field is hidden and the rental-type and description rows
                // are shown. The area row is visible in both branches.
                if (text_classes.getText().toString().equals("租房")) {
                    text_demand.setText("租房方式");
                    text_price.setText("房租价格");
                    text_shoufu_tyep.setText("付款方式");
                    if (changed) textShoufu.setText("年付");
                    relative_zufangmiaoshu.setVisibility(View.VISIBLE);
                    relative_zufangquyu.setVisibility(View.VISIBLE);
                    text_zufangfangshi.setVisibility(View.VISIBLE);
                    editMeter.setVisibility(View.GONE);
                } else {
                    text_demand.setText("需求米数");
                    text_price.setText("价    格");
                    text_shoufu_tyep.setText("首    付");
                    if (changed) textShoufu.setText("20万以内");
                    relative_zufangmiaoshu.setVisibility(View.GONE);
                    relative_zufangquyu.setVisibility(View.VISIBLE);
                    text_zufangfangshi.setVisibility(View.GONE);
                    editMeter.setVisibility(View.VISIBLE);

                }

            }
        });
        // The dim is applied only after the dismiss listener is in place, so closing the popup
        // always restores full opacity.
        setBackground(this, 0.5f);
        popupwindow.showAtLocation(layout_main, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackground(Activity context, float bgAlpha) {
        // Changes the alpha of the whole window's layout attributes, which are written back with
        // setAttributes so the change takes effect.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }


    /**
     * The area request carries only the action name and no other parameters.
     */
    public JSONObject getAreaJSONObject() throws JSONException {

        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/area/all/list");
        return mJson;
    }

    private void getArea() {
        customProDialog.showProDialog("正在加载...");
        try {
            // On failure the base class's onBaseFailure handles the error, hasData is cleared so
            // taps on the area row show the 暂无区域 toast, and the dialog is closed.
            postDataTask(getAreaJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    hasData = false;
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        // hasData is set before parsing, so only an exception clears it again. A
                        // reply whose message is not 200 still leaves it true with data empty.
                        hasData = true;
                        AreaInfoModel entiy = fromJosn(t, null, AreaInfoModel.class);
                        // Areas are added only when message is 200 and the list is non-null and
                        // non-empty.
                        if (entiy.message == 200 && entiy.getData() != null && entiy.getData().size() != 0) {
                            data.addAll(entiy.getData());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        hasData = false;
                        customProDialog.dismiss();
                    }
                    customProDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // If the request body cannot be built, hasData keeps its default false, and the area
            // popup then shows the toast instead.
            customProDialog.dismiss();
            e.printStackTrace();
        }

    }
}
