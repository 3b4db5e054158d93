/*
 * Hosts a JavaScript-enabled WebView and lets the loaded page drive native screens through a
 * bridge object registered as "qifu". Subclasses supply the WebView and the start URL, and
 * onCreate configures the view before it loads anything. Bridge calls either open activities
 * straight away or post a Message to the main-thread handler, which then runs network requests,
 * the sign-up dialog, or a call back into the page. Links to another host, and mailto:, geo: and
 * tel: links, leave the WebView through an ACTION_VIEW intent. The page controls back-key handling
 * through the isRightUrl flag, which checkBack reads.
 */
package com.qf.ytreal.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.qf.ytreal.R;
import com.qf.ytreal.activity.BuildingInfoActivity;
import com.qf.ytreal.activity.FloorNewsListActivity;
import com.qf.ytreal.activity.MoreApartActivity;
import com.qf.ytreal.activity.PictureShowActivity;
import com.qf.ytreal.custom.view.CustomHintDialog;
import com.qf.ytreal.ui.model.BaseModel;
import com.qf.ytreal.ui.model.BigImgModel;
import com.qf.ytreal.ui.model.MoreApart;
import com.qf.ytreal.ui.model.MoreApartModel;
import com.qf.ytreal.utils.LDBUtil;
import com.qf.ytreal.utils.LFormat;
import com.qf.ytreal.utils.ShowImageUtils;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebViewActivity extends BaseFragmentActivity {

    private float density;
    /**
     * Set only by the page, through loadUrlTrue and loadUrlFalse. While it is true, checkBack
     * neither navigates back nor finishes the activity, and only notifies the page.
     */
    protected boolean isRightUrl = false;
    /**
     * The placeholder value 1 is replaced with SDK_INT in onCreate, before initWebViewSetting
     * reads it to choose the viewport settings and to decide whether to register the bridge.
     */
    private int currentapiVersion = 1;

    /**
     * checkBack reads the flag through this hook rather than directly.
     */
    protected boolean getLoadUrlResult() {
        return isRightUrl;
    }

    protected WebSettings webSetting;
    protected WebView webView;
    /**
     * Holds the open sign-up dialog so the success callback in getAppoint can close it once the
     * server answers with message 200.
     */
    private CustomHintDialog signUpDialog;

    /**
     * Bridge methods run off the UI thread, so work that touches views, dialogs or the WebView is
     * posted here as a Message. The what code picks the action: 0 loads photos, 1 shows the
     * sign-up dialog, 2 loads layout images and 3 calls back into the page; any other code is
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case 0:
                    bundle = msg.getData();
                    // The Bundle keys must match the ones set in JsObject.openPhoto, or the
                    // request gets null arguments.
                    getOpenPhoto(bundle.getString("housingId"),
                            bundle.getString("type"), bundle.getString("picName"));
                    break;
                case 1:
                    bundle = msg.getData();
                    // The keys come from JsObject.userMessage; a null or empty msg hides the text
                    // row in the dialog.
                    showDia(bundle.getString("sourceId"), bundle.getString("sourceType"), bundle.getString("msg"));
                    break;
                case 2:
                    bundle = msg.getData();
                    // The keys come from JsObject.lookBigImgNew.
                    getMorePart(bundle.getString("housingId"), bundle.getString("houTypeId"), bundle.getString("houseName"));
                    break;
                case 3:
                    bundle = msg.getData();
                    // The two flags from houseFavor are pushed into the page, so favor 1 and
                    // collect 0 become the call javascript:showAttSta(1,0).
                    webView.loadUrl("javascript:showAttSta(" + bundle.getInt("favor") +
                            "," + bundle.getInt("collect") + ")");
                    break;
                default:
                    break;
            }
        }


    };
    private DisplayMetrics localDisplayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initWebViewSetting, because both the viewport branch and the bridge
        // registration compare against it.
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        localDisplayMetrics = getResources().getDisplayMetrics();
        density = getResources().getDisplayMetrics().density;
        // The subclass has to return its WebView here before the settings are applied. If it
        // returns null, initWebViewSetting does nothing and the loadUrl below fails.
        webView = initWebView();
        initWebViewSetting();
        // An empty start URL skips the initial load, so the subclass can load content itself
        // later.
        if (!LFormat.isEmpty(setLoadUrl())) {
            webView.loadUrl(setLoadUrl());
        }
    }

    /**
     * Called once from onCreate, so the subclass's view must already exist at that point, for
     * example after its content view is set.
     */
    public abstract WebView initWebView();

    /**
     * Called several times: for the initial load, and on every link inside
     * shouldOverrideUrlLoading to compare hosts. It should therefore return the same value each
     * time.
     */
    public abstract String setLoadUrl();

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        if (webView != null) {
            webSetting = webView.getSettings();
            // The page calls the "qifu" bridge and receives showAttSta and onCloseJisiBz calls,
            // and none of that works without JavaScript.
            webSetting.setJavaScriptEnabled(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(false);
            // On API 17 and lower the wide viewport and overview mode stay off. Above that, pages
            // are laid out at their declared width and zoomed out to fit the screen.
            if (currentapiVersion <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSetting.setUseWideViewPort(false);
                webSetting.setLoadWithOverviewMode(false);
            } else {
                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);
            }
            webSetting.setSaveFormData(true);
            webSetting.setDefaultTextEncodingName("UTF-8");
            // 设置Web视图支持HTML5 localstorage
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            // The application cache is stored in the app's private cache directory.
            String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
            webSetting.setAppCachePath(appCachePath);
            webSetting.setAllowFileAccess(true);
            // Clears any back stack, so the first canGoBack in checkBack only reflects pages
            // loaded in this activity.
            webView.clearHistory();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean ret = false;
                    // A link to another host than the page's opens outside, away from the bridge.
                    if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")
                            || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(setLoadUrl()).getHost())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        ret = true;
                    }
                    return ret;
                }

                @SuppressLint("NewApi")
                @Override
                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Every page start shows the shared progress dialog, and onPageFinished or
                    // onReceivedError closes it. Without those calls it would stay on screen.
                    customProDialog.showProDialog("正在加载...");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs for each finished page, including redirects, so the dialog shows and
                    // hides once per load.
                    customProDialog.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Load errors only show a short toast and close the progress dialog; the
                    // WebView keeps whatever it has displayed.
                    Toast.makeText(BaseWebViewActivity.this, "暂无信息！", Toast.LENGTH_SHORT).show();
                    customProDialog.dismiss();
                }
            });

            // The bridge is registered only on API 17 and higher. On lower versions the page
            // cannot reach any JsObject method, including loadUrlTrue.
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.addJavascriptInterface(new JsObject(), "qifu");
            }
        }
    }

    /**
     * Sets up the WebView lazily if the settings have not been built yet. This still returns null
     * when the subclass produced no WebView.
     */
    protected WebSettings getWebViewSetting() {
        if (webSetting == null) {
            initWebViewSetting();
        }
        return webSetting;
    }

    /**
     * The methods called by page script under the name "qifu". They run on a WebView background
     * thread, which is why the methods that build dialogs or call loadUrl hand their work to the
     * handler.
     */
    class JsObject {

        /**
         * loadUrlTrue and loadUrlFalse only change the flag that checkBack reads; nothing on
         * screen changes directly.
         */
        @JavascriptInterface
        public void loadUrlTrue() {
            isRightUrl = true;
        }

        @JavascriptInterface
        public void loadUrlFalse() {
            isRightUrl = false;
        }

        /**
         * Lets the page close this activity, the same way checkBack does when no history is left.
         */
        @JavascriptInterface
        public void historyBack() {
            finishActivity();
        }

        /**
         * Opens BuildingInfoActivity with the id and name passed through jumpActivity's map,
         * without finishing this screen.
         */
        @JavascriptInterface
        public void housingInfo(String housingId,String housingName) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("housingName",housingName);
            map.put("housingId",housingId);
            jumpActivity(BuildingInfoActivity.class,false,map);
        }

        /**
         * Only packs the three strings and posts what 0. The request runs later on the main thread
         * in getOpenPhoto.
         */
        @JavascriptInterface
        public void openPhoto(String housingId, String type, String picName) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("picName",picName);
            bundle.putString("housingId", housingId);
            bundle.putString("type", type);
            message.setData(bundle);
            message.what = 0;
            handler.sendMessage(message);

        }

        /**
         * Opens MoreApartActivity with the housing id and name and keeps this activity alive.
         */
        @JavascriptInterface
        public void housingType(String housingId, String houseName) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("housingId",housingId);
            map.put("houseName",houseName);
            jumpActivity(MoreApartActivity.class,false,map);
        }

        /**
         * Posts what 2, so getMorePart runs on the main thread with the selected layout id.
         */
        @JavascriptInterface
        public void lookBigImgNew(String housingId,String houTypeId, String houseName) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("housingId", housingId);
            bundle.putString("houTypeId", houTypeId);
            bundle.putString("houseName",houseName);
            message.setData(bundle);
            message.what = 2;
            handler.sendMessage(message);

        }

        /**
         * Starts a RongIM private chat with the given admin id, using the name as the chat title.
         */
        @JavascriptInterface
        public void ask(String adminId, String adminName) {
            RongIM.getInstance().startPrivateChat(BaseWebViewActivity.this,
                    adminId, adminName);
        }

        /**
         * Posts what 1 so that showDia can build the dialog on the main thread.
         */
        @JavascriptInterface
        public void userMessage(String sourceId, String sourceType, String msg) {
            System.out.println("======userMessage======" + msg);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("sourceId", sourceId);
            bundle.putString("sourceType", sourceType);
            bundle.putString("msg", msg);
            message.setData(bundle);
            message.what = 1;
            handler.sendMessage(message);
        }

        /**
         * Opens the news list for one housing id through jumpActivity's single key and value form.
         */
        @JavascriptInterface
        public void getNews(String housingId) {
            jumpActivity(FloorNewsListActivity.class, false, "housingId", housingId);
        }

        @JavascriptInterface
        public void shareInforNew(String title, String content, String imgUrl, String hrefUrl) {
            showShare(title, content, imgUrl, hrefUrl);
        }

        /**
         * Looks up whether the house is stored under list key 8 and under list key 88, then
         * reports both as 0 or 1 flags to the page through what 3.
         */
        @JavascriptInterface
        public void houseFavor(String houseId, String houseType) {
            int houType;
            // The type string maps to a number: "0" gives 9, "1" gives 99, and anything else,
            // including an unknown value, gives 999. A null houseType throws here.
            if (houseType.equals("0")) {
                houType = 9;
            } else if (houseType.equals("1")) {
                houType = 99;
            }else {
                houType = 999;
            }
            int favor,collect;
            // Integer.valueOf throws NumberFormatException for a non-numeric houseId, and this
            // method does not catch it.
            if (LDBUtil.getInstance().isExistHouse(BaseWebViewActivity.this, 8, houType, Integer.valueOf(houseId))) {
                favor = 1;
            } else {
                favor = 0;
            }
            if (LDBUtil.getInstance().isExistHouse(BaseWebViewActivity.this, 88, houType, Integer.valueOf(houseId))) {
                collect = 1;
            } else {
                collect = 0;
            }
            // The result has to reach the page through the handler, because loadUrl on the WebView
            // has to run on the main thread.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("favor", favor);
            bundle.putInt("collect", collect);
            message.setData(bundle);
            message.what = 3;
            handler.sendMessage(message);
        }

        /**
         * Stores or removes the house under list key 8, the same key houseFavor checks for its
         * favor flag. Both houseType and houseId use the same conversions as houseFavor.
         */
        @JavascriptInterface
        public void attentionHouseNew(String houseId, String houseType, String isSelect) {
            System.out.println("isSelectisSelect==" + isSelect);
            int houType;
            if (houseType.equals("0")) {
                houType = 9;
            } else if (houseType.equals("1")) {
                houType = 99;
            }else {
                houType = 999;
            }
            // Only "1" adds the house. Any other value, such as "0", deletes it.
            if (isSelect.equals("1")) {
                LDBUtil.getInstance().addHouse(BaseWebViewActivity.this, 8, houType, Integer.valueOf(houseId));  //关注
            } else {
                LDBUtil.getInstance().delHouse(BaseWebViewActivity.this, 8, houType, Integer.valueOf(houseId));  //取消关注
            }
        }

        /**
         * Works the same way as attentionHouseNew but with list key 88, which houseFavor reads for
         * its collect flag.
         */
        @JavascriptInterface
        public void collectHouseNew(String houseId, String houseType, String isSelect) {
            System.out.println("isSelectisSelect==" + isSelect);
            int houType;
            if (houseType.equals("0")) {
                houType = 9;
            } else if (houseType.equals("1")) {
                houType = 99;
            }else {
                houType = 999;
            }
            if (isSelect.equals("1")) {
                LDBUtil.getInstance().addHouse(BaseWebViewActivity.this, 88, houType, Integer.valueOf(houseId));  //收藏
            } else {
                LDBUtil.getInstance().delHouse(BaseWebViewActivity.this, 88, houType, Integer.valueOf(houseId));  //取消收藏
            }
        }

    }

    /**
     * Builds the sign-up form from layout_condo, keeping only the name and phone fields, and
     * stores the dialog in signUpDialog so getAppoint can close it later.
     */
    private void showDia(final String sourceId, final String sourceType, String msg) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_condo, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        final EditText et_name = (EditText) view.findViewById(R.id.et_name);
        final EditText et_phone = (EditText) view.findViewById(R.id.et_phone);
        EditText et_num = (EditText) view.findViewById(R.id.et_num);
        View view3 = view.findViewById(R.id.view3);
        // The number field and the view next to it are hidden, so the form only asks for a name
        // and a phone number.
        et_num.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        signUpDialog = new CustomHintDialog(BaseWebViewActivity.this);
        signUpDialog.setContentView(view);
        signUpDialog.setTxtHint("免费报名");
        // The page's message is shown above the form only when it is not empty.
        if (TextUtils.isEmpty(msg)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(msg);
        }
        signUpDialog.setText_cancel(new View.OnClickListener() {

            public void onClick(View v) {
                signUpDialog.dismiss();
            }
        });
        signUpDialog.setText_sure(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in order, and the first one that fails shows its toast and stops.
                // The order is: empty name, then empty phone, then a badly formed phone. Values
                // are trimmed first, so a name made only of spaces counts as empty.
                if (et_name.getText().toString().trim().equals("") || et_name.getText() == null) {
                    Toast.makeText(BaseWebViewActivity.this, "请输入姓名！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (et_phone.getText().toString().trim().equals("") || et_phone.getText() == null) {
                    Toast.makeText(BaseWebViewActivity.this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (et_phone.getText().toString().trim().length() != 11 || !LFormat.isMobileNum(et_phone.getText().toString().trim())) {
                    Toast.makeText(BaseWebViewActivity.this, "请正确的输入您的手机号码!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays open here; only a server reply with message 200 closes it.
                getAppoint(sourceId, sourceType, et_name.getText().toString().trim(), et_phone.getText().toString().trim());
            }
        });
        signUpDialog.show();
    }

    /**
     * The request body for the appointment endpoint. It carries the source id and type from the
     * page together with the name and phone entered in the form.
     */
    public JSONObject getAppointJSONObject(String sourceId, String sourceType, String userName, String phoneNumber) throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/add/appoint");
        mJson.put("sourceId", sourceId);
        mJson.put("sourceType", sourceType);
        mJson.put("userName", userName);
        mJson.put("phoneNumber", phoneNumber);
        return mJson;
    }

    /**
     * Posts the appointment and closes the progress dialog on every path: failure, success, a
     * parse error, or an exception while building the request.
     */
    private void getAppoint(String sourceId, String sourceType, String userName, String phoneNumber) {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getAppointJSONObject(sourceId, sourceType, userName, phoneNumber), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Passing null lets the base class decide how to report the failed request.
                    onBaseFailure(null);
                    System.out.println("errno==" + errorNo);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("加入=====" + t);
                        BaseModel entiy = fromJosn(t, null, BaseModel.class);
                        // Message 200 closes the form and confirms success, and 4 shows the
                        // "already joined" toast. Any other code gives no feedback and leaves the
                        // form open.
                        if (entiy.message == 200) {
                            if (signUpDialog != null && signUpDialog.isShowing()) {
                                signUpDialog.dismiss();
                            }
                            Toast.makeText(BaseWebViewActivity.this, "报名成功!", Toast.LENGTH_SHORT).show();
                        } else if (entiy.message == 4) {
                            Toast.makeText(BaseWebViewActivity.this, "已加入!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onBaseFailure(null);
                    }
                    // Runs after the try/catch, so the progress dialog closes even when parsing
                    // throws.
                    customProDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // JSONException from building the body, or an error thrown by postDataTask itself,
            // ends up here.
            customProDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * The photo request body; the type string from the page is sent under the key photoType.
     */
    public JSONObject getJSONObject(String housingId, String type) throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "housing/api/housing/photo");
        mJson.put("housingId", housingId);
        mJson.put("photoType", type);
        return mJson;
    }

    /**
     * Fetches the photo list and opens PictureShowActivity with it. picName is passed through to
     * that activity unchanged.
     */
    private void getOpenPhoto(final String housingId, final String type, final String picName) {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(housingId, type), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        BigImgModel entiy = fromJosn(t, null, BigImgModel.class);
                        // Any other message code closes the progress dialog without opening a
                        // screen or showing a toast.
                        if (entiy.message == 200) {
                            Intent intent = new Intent(BaseWebViewActivity.this, PictureShowActivity.class);
                            intent.putExtra("picName", picName);
                            // The data is cast to Serializable to fit into the Intent extra, so
                            // the model's list type has to be serializable.
                            intent.putExtra("pic_info", (Serializable) entiy.getData());
                            startActivity(intent);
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

    /**
     * Asks for page 1 with a page size of 100, so a single request returns up to 100 layout types.
     */
    public JSONObject getMorePartJSONObject(String housingId) throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "housing/api/housing/type");
        mJson.put("housingId", housingId);
        mJson.put("page", 1);
        mJson.put("pageSize", 100);
        return mJson;
    }

    /**
     * Loads every layout type of the housing and opens the image browser at the layout the page
     * selected.
     */
    private void getMorePart(String housingId, final String houTypeId, final String houseName) {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getMorePartJSONObject(housingId), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("户型图=====" + t);
                        MoreApartModel entiy = fromJosn(t, null, MoreApartModel.class);
                        if (entiy.message == 200) {
                            if (entiy.getData() != null && entiy.getData().size() != 0) {
                                // Finds the index of the layout whose id, turned into a string,
                                // equals houTypeId. For ids [5, 7, 9] and houTypeId "7" the
                                // position is 1. If nothing matches, the browser starts at index
                                // 0.
                                int position = 0;
                                for (int i = 0; i < entiy.getData().size(); i++) {
                                    if (houTypeId.equals(entiy.getData().get(i).getId() + "")) {
                                        position = i;
                                        break;
                                    }
                                }
                                // The image URLs follow the order of the returned data, so
                                // position lines up with both imgList and the list passed
                                // alongside it.
                                ArrayList<String> imgList = new ArrayList<>();
                                for (MoreApart moreApart : entiy.getData()) {
                                    imgList.add("http://img.example" + moreApart.getImgName());
                                }
                                // An empty or null data list skips this step, and only the
                                // progress dialog closes.
                                ShowImageUtils.imageBrower(position, BaseWebViewActivity.this, imgList, houseName, entiy.getData());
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

    /**
     * Opens the ShareSDK one-key share screen with the title, text, image and link supplied by the
     * page.
     */
    private void showShare(String title, String content, String imgUrl, String hreUrl) {
        OnekeyShare oks = new OnekeyShare();
        // Turns off SSO during authorization, so platforms go through their web authorization
        // instead of an installed client.
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(title);
        // 分享文本
        oks.setText(content);
        oks.setImageUrl(imgUrl);
        oks.setUrl(hreUrl);
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * The Back key is always consumed, and checkBack decides what happens. Other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isReturn;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkBack();
            isReturn = true;
        } else {
            isReturn = super.onKeyDown(keyCode, event);
        }
        return isReturn;
    }

    /**
     * 	处理返回键操作，子类可重写
     */
    public void checkBack() {
        // While the page has not called loadUrlTrue, Back steps through the WebView history and
        // finishes the activity once no history is left.
        if (!getLoadUrlResult()) {
            if (webView.canGoBack())
                webView.goBack();
            else {
                finishActivity();
            }
        }
        // The page is told about every Back press, whether or not navigation happened, so a page
        // that set isRightUrl can handle Back itself.
        webView.loadUrl("javascript:onCloseJisiBz()");
    }
}
