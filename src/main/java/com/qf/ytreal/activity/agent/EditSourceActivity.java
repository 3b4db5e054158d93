/*
 * Edits an existing customer lead and saves it to the server. The form is filled from intent
 * extras and the area list is requested from the server. Option rows open a popup that writes the
 * chosen text into a TextView, and each popup dismissal relabels and shows or hides rows depending
 * on whether the category reads 租房. Saving copies the view texts into the activity's fields,
 * checks name and phone, and sends those fields through getJSONObject. On a 200 reply a DataBean
 * built from the same fields is posted on EventBus and the screen closes.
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
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AreaInfo;
import com.qf.ytreal.ui.model.AreaInfoModel;
import com.qf.ytreal.ui.model.ManagerPassengerEntity;
import com.qf.ytreal.utils.CL;
import com.qf.ytreal.utils.LFormat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑客源界面
 */
public class EditSourceActivity extends BaseFragmentActivity {
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_peitaoxuqiu)
    EditText edit_peitaoxuqiu;
    @Bind(R.id.text_save)
    TextView text_save;
    @Bind(R.id.relative_classes)
    RelativeLayout relativeClasses;
    @Bind(R.id.text_classes)
    TextView text_classes;
    @Bind(R.id.relative_peitaoxuqiu)
    RelativeLayout relative_peitaoxuqiu;
    @Bind(R.id.relative_shoufu)
    RelativeLayout relative_shoufu;
    @Bind(R.id.relative_fitment)
    RelativeLayout relative_fitment;
    @Bind(R.id.relative_zufangquyu)
    RelativeLayout relative_zufangquyu;
    @Bind(R.id.text_fitment)
    TextView textFitment;
    @Bind(R.id.edit_meter)
    EditText editMeter;
    @Bind(R.id.text_shoufu)
    TextView textShoufu;
    @Bind(R.id.text_zufangfangshi)
    TextView text_zufangfangshi;
    @Bind(R.id.text_zufangquyu)
    TextView text_zufangquyu;
    @Bind(R.id.edit_price)
    EditText editPrice;
    @Bind(R.id.edit_tier)
    EditText editTier;
    @Bind(R.id.edit_zufangmiaoshu)
    EditText edit_zufangmiaoshu;
    @Bind(R.id.relative_zufangmiaoshu)
    RelativeLayout relative_zufangmiaoshu;
    @Bind(R.id.layout_main)
    LinearLayout layout_main;
    @Bind(R.id.text_demand)
    TextView text_demand;
    @Bind(R.id.text_price)
    TextView text_price;
    @Bind(R.id.text_shoufu_tyep)
    TextView text_shoufu_tyep;
    /**
     * One option buffer reused by every popup. Each click case clears it before adding a heading
     * and its choices, so it holds only the menu that was opened last.
     */
    private ArrayList<String> list = new ArrayList<>();
    private int customerType;//客源类型1新房 2二手房 3租房
    private String customerName;//客户姓名
    private String phoneNumber;//客户手机号
    private int isWhole;//0整租 1合租
    private String isWholeString;//租房方式
    private String needArea;//需求面积
    private String price;//价格
    private String floor;//楼层
    private String info;//描述
    private String payMethod;//支付方式
    private String areaName;//区域名
    private String firstPay;//首付
    private String assets;//配套需求
    private String decoration;//装修
    private String customerTypeString;//客源类型
    /**
     * Area entries appended by getArea's success callback. The area popup lists only those at
     * level 3, and this stays empty if the request failed or has not answered yet.
     */
    private List<AreaInfo> data = new ArrayList<>();
    /**
     * Record ID taken from the extras, -1 when absent, and sent as uid in the save request.
     */
    private int id;

    @Override
    public void setContentView() {
        // The order matters: the layout must be inflated before ButterKnife.bind finds the views,
        // and fillFormFromIntent writes into those bound views, so it has to run after bind.
        setContentView(R.layout.activity_clientele_source);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        fillFormFromIntent();
    }

    /**
     * Fills the form from the extras. A missing or unknown "type" (default -1) shows 租房. The
     * category-dependent rows are switched to match it, and again whenever a popup is dismissed.
     */
    private void fillFormFromIntent() {
        if (getIntent() != null) {
            int type = getIntent().getIntExtra("type", -1);
            id = getIntent().getIntExtra("id",-1);
            if (type == 1) {
                text_classes.setText("新房");
            } else if (type == 2) {
                text_classes.setText("二手房");
            } else {
                text_classes.setText("租房");
            }
            // Each string extra may be null. setText with null shows an empty field, so missing
            // extras leave blank inputs rather than failing.
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String meters = getIntent().getStringExtra("meters");
            String price = getIntent().getStringExtra("price");
            String floor = getIntent().getStringExtra("floor");
            String payment = getIntent().getStringExtra("payment");
            String decorate = getIntent().getStringExtra("decorate");
            String demand = getIntent().getStringExtra("demand");
            String area = getIntent().getStringExtra("area");
            String describe = getIntent().getStringExtra("describe");
            String style = getIntent().getStringExtra("style");
            editName.setText(name);
            editPhone.setText(phone);
            editMeter.setText(meters);
            editPrice.setText(price);
            editTier.setText(floor);
            textShoufu.setText(payment);
            textFitment.setText(decorate);
            edit_peitaoxuqiu.setText(demand);
            text_zufangquyu.setText(area);
            edit_zufangmiaoshu.setText(describe);
            // text_zufangfangshi receives the rental style here. The save case later reads this
            // same view both for isWhole and for payMethod.
            text_zufangfangshi.setText(style);
            switchCategoryRows();
        }
    }

    @Override
    public void findViewById() {
        // The left title button closes the screen without saving, so anything entered is
        // discarded.
        setLeftBtn(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishActivity();
                    }
                }
        );
        setViewTitle("编辑客源");
        // The area data is requested once, while the views are set up. The area popup has entries
        // only after that reply has arrived.
        getArea();
    }

    @Override
    public void setListener() {

    }

    /**
     * Built from the fields, not from the views, so it reflects the form only after the save click
     * has copied the view texts into them.
     */
    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/api/edit/customer");
        // The record ID from the extras goes out under the key uid, as -1 when there was none.
        mJson.put("uid", id);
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

    /**
     * Handles the eleven click IDs. The option cases fill list and open a popup that writes the
     * pick into the paired TextView. The input fields have no case and fall through. text_save
     * validates the form and then uploads it.
     */
    @OnClick({R.id.relative_classes, R.id.edit_name, R.id.edit_phone, R.id.edit_meter, R.id.edit_price,
            R.id.edit_tier, R.id.relative_zufangquyu, R.id.relative_fitment, R.id.relative_shoufu,
            R.id.text_zufangfangshi, R.id.text_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_classes:
                // Each menu starts with a heading entry, followed by its choices.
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
                // The choices depend on the category currently shown. 租房 gives payment terms and
                // any other text gives down-payment ranges, and both menus write into textShoufu.
                if (text_classes.getText().toString().equals("租房")) {
                    list.add("付款方式");
                    list.add("押一付三");
                    list.add("季付");
                    list.add("半年付");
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
                list.add("精装");
                list.add("豪装");
                showPopupWindow(list, textFitment);
                break;
            case R.id.relative_zufangquyu:
                list.clear();
                list.add("区域");
                // Only level-3 areas are listed. If data is still empty, the popup holds only the
                // heading.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getLevel() == 3) {
                        list.add(data.get(i).getAreaName());
                    }
                }
                showPopupWindow(list, text_zufangquyu);
                break;
            case R.id.text_save:
                // The view texts are copied into fields first because getJSONObject and the upload
                // callback read the fields, not the views. These assignments stay in place even
                // when a check below returns early.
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
                // When the view still shows 请选择, an empty string is sent instead of that text.
                if (payMethod.equals("请选择")) {
                    payMethod = "";
                }
                // Only the exact text 整租 yields 0. 合租, 床位 or any other text yields 1, so a style
                // of 床位 sends isWhole 1.
                if (isWholeString.equals("整租")) {
                    isWhole = 0;
                } else {
                    isWhole = 1;
                }
                // This mirrors the mapping in fillFormFromIntent: 新房 gives 1, 二手房 gives 2, and any
                // other text gives 3.
                if (customerTypeString.equals("新房")) {
                    customerType = 1;
                } else if (customerTypeString.equals("二手房")) {
                    customerType = 2;
                } else {
                    customerType = 3;
                }

                // The name must be non-empty and the phone must pass LFormat.isMobileNum. Either
                // failure shows a toast and stops before any request is sent.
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

    //上传客源
    private void upLoadClienteleSource() {
        customProDialog.showProDialog("正在上传...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    CL.json(s);
                    try {
                        JSONObject mJson = new JSONObject(s);
                        // The reply's message field must be the integer 200. A missing or
                        // non-numeric field throws JSONException, which is printed with no toast,
                        // and the dialog is still dismissed below.
                        if (mJson.getInt("message") == 200) {
                            Toast.makeText(EditSourceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            // Several fields are read again from the views at this point. The rest
                            // keep the values copied at the save click.
                            price = editPrice.getText().toString();
                            firstPay = textShoufu.getText().toString();
                            decoration = textFitment.getText().toString();
                            assets = edit_peitaoxuqiu.getText().toString();
                            payMethod = text_zufangfangshi.getText().toString();
                            areaName = text_zufangquyu.getText().toString();
                            floor = editTier.getText().toString();
                            info = edit_zufangmiaoshu.getText().toString();
                            // The entity mirrors what was sent, with its type mapped from
                            // customerTypeString the same way as customerType. EventBus delivers
                            // it to any subscribers registered for this type.
                            ManagerPassengerEntity.DataBean dataBean = new ManagerPassengerEntity.DataBean();
                            if (customerTypeString.equals("新房")) {
                                dataBean.setType(1);
                            } else if (customerTypeString.equals("二手房")) {
                                dataBean.setType(2);
                            } else {
                                dataBean.setType(3);
                            }
                            dataBean.setCustomerName(customerName);
                            dataBean.setPhoneNumber(phoneNumber);
                            dataBean.setIsWhole(isWhole);
                            dataBean.setNeedArea(needArea);
                            dataBean.setPrice(price);
                            dataBean.setFirstPay(firstPay);
                            dataBean.setDecoration(decoration);
                            dataBean.setAssets(assets);
                            dataBean.setPayMethod(payMethod);
                            dataBean.setAreaName(areaName);
                            dataBean.setFloor(floor);
                            dataBean.setInfo(info);
                            EventBus.getDefault().post(dataBean);
                            // finishActivity runs before the progress dialog is dismissed after
                            // the try block.
                            finishActivity();
                        } else {
                            Toast.makeText(EditSourceActivity.this, "服务器异常,请重新保存", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                }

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
     * Dims the window to half opacity while the popup is open and restores full opacity on
     * dismiss. Dismissal then calls switchCategoryRows, so a new category pick reshapes the form.
     * The popup is centered over layout_main.
     */
    private void showPopupWindow(ArrayList<String> list, TextView textView) {
        ClientelePopupwindow clientelePopupwindow = new ClientelePopupwindow(this, list, textView);
        clientelePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackground(EditSourceActivity.this, 1F);
                switchCategoryRows();
            }
        });
        setBackground(this, 0.5F);
        clientelePopupwindow.showAtLocation(layout_main, Gravity.CENTER, 0, 0);
    }

    //根据类别切换编辑视图
    private void switchCategoryRows() {
        if (text_classes.getText().toString().equals("租房")) {
            text_demand.setText("租房方式");
            text_price.setText("房租价格");
            text_shoufu_tyep.setText("付款方式");
            relative_zufangmiaoshu.setVisibility(View.VISIBLE);
            relative_zufangquyu.setVisibility(View.VISIBLE);
            text_zufangfangshi.setVisibility(View.VISIBLE);
            editMeter.setVisibility(View.GONE);
        } else {
            text_demand.setText("需求米数");
            text_price.setText("价    格");
            text_shoufu_tyep.setText("首    付");
            relative_zufangmiaoshu.setVisibility(View.GONE);
            relative_zufangquyu.setVisibility(View.VISIBLE);
            text_zufangfangshi.setVisibility(View.GONE);
            editMeter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackground(final Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * The request carries only an action, with no filter parameters.
     */
    public JSONObject getAreaJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/area/all/list");
        return mJson;
    }

    /**
     * On a 200 reply with a non-empty list, the entries are appended to data. Any other reply
     * leaves data unchanged. Because it appends, a second call would add duplicate areas.
     */
    private void getArea() {
        //请求获取区域
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getAreaJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        // Any parse or null error, including a null entity, is caught here, so the
                        // dialog below is still dismissed.
                        AreaInfoModel entiy = fromJosn(t, null, AreaInfoModel.class);
                        if (entiy.message == 200) {
                            if (entiy.getData() != null && entiy.getData().size() != 0) {
                                data.addAll(entiy.getData());
                            }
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
