/*
 * Splash screen that fades in a background image, starts location, and after 1.3 seconds moves on
 * to one of two main screens. If no stored user exists it opens the user main screen. Otherwise it
 * first registers for XG push under an account built from the user's admin id, then opens the
 * agent main screen.
 */
package com.qf.ytreal.activity;

import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.activity.agent.MainAgentActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LSystemLocation;
import com.qf.ytreal.utils.LUserUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页
 */
public class SplashActivity extends BaseFragmentActivity{
    @Bind(R.id.iv_sp_bg)
    ImageView ivSpBg;

    @Override
    protected boolean isTitleView() {
        return false;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);

        // Called only for its side effect; the returned instance is not kept.
        LSystemLocation.getInstance();
        LSystemLocation.startLocation(this);
        LImageLoaderUtils.getInstance().displayImage(this, "drawable://" + R.drawable.splash_bg,ivSpBg);

        // Fades from 30% to full opacity over 1000 ms; the 1300 ms delay below leaves 300 ms at
        // full opacity before moving on.
        AlphaAnimation startAnimation = new AlphaAnimation(0.3f, 1.0f);
        startAnimation.setDuration(1000);
        ivSpBg.startAnimation(startAnimation);
        //延时1.3秒后进入首页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null user means no one is signed in, so the user main screen is opened and no
                // push account is registered.
                if(LUserUtil.getInstance().getUser(SplashActivity.this) == null){
                    jumpActivityAndFinish(MainUserActivity.class);
                }else{
                    // The push account is "admin" followed by the admin id, for example admin id
                    // 12 gives "admin12"; the user is read a second time here.
                    loginXg("admin"+LUserUtil.getInstance().getUser(SplashActivity.this).getAdminId());
                    jumpActivityAndFinish(MainAgentActivity.class);
                }
            }
        }, 1300);
    }

    /**
     * Registers the device with XG push under the given account; success and failure are only
     * printed to standard output, and there is no retry.
     */
    private void loginXg(String account) {
        System.out.println("loginXg=====");
        XGPushManager.registerPush(getApplicationContext(), account, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                System.out.println("成功=======");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                System.out.println("失败======="+errCode+",==="+msg);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Returns null; this screen supplies no JSON object.
        return null;
    }


}
