/*
 * Runs the agent login screen: the user enters an account and a password, taps login, and the
 * screen posts the request built by getJSONObject through the base class's postDataTask. On a
 * reply whose message is 200, the returned agent, with the typed account name added, is stored
 * through LUserUtil. The device is then registered for push messages under an alias made from
 * "admin" and the stored admin id, and the activity finishes with result code 111. Other reply
 * codes show a toast. A progress dialog opens before the request, and each outcome path closes it.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.utils.LUserUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页
 *
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * These four fields are filled by ButterKnife.bind in findViewById and cleared by the view
     * binder's unbind, so they are only usable between those calls.
     */
    @Bind(R.id.layout_back)
    RelativeLayout layoutBack;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected boolean isTitleView() {
        return false;
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        layoutBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // The register link has no bound field, so it is looked up directly here; a click on it
        // opens RegistActivity.
        findViewById(R.id.tv_regist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
            case R.id.tv_regist://注册
                jumpActivity(RegistActivity.class);
                break;
            case R.id.tv_login://登录
                // The account is checked before the password, so with both fields blank only the
                // account prompt is shown; the login request is sent only when both trimmed values
                // are non-empty.
                if (!etAccount.getText().toString().trim().equals("") && etAccount.getText() != null) {
                    if (!etPwd.getText().toString().trim().equals("") && etPwd.getText() != null) {
                        getLogin();
                    } else {
                        Toast.makeText(this, "请输入密码!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入经纪人帐号!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/api/login");
        mJson.put("loginName", etAccount.getText().toString().trim());
        mJson.put("password", etPwd.getText().toString().trim());
        mJson.put("deviceType", "0");
        return mJson;
    }

    /**
     * 登录
     */
    private void getLogin() {
        // Every branch below, including both catch blocks, must dismiss this dialog or it stays on
        // screen.
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo,
                                      String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // The network failure is reported through the base class, and then the dialog
                    // opened in getLogin is closed.
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {

                    try {
                        System.out.println("t=====" + t);
                        // If parsing throws or yields null, the entiy.message read below throws,
                        // and the catch shows the generic failure toast.
                        AgentModel entiy = fromJosn(t,null,AgentModel.class);
                        // message is a status code: 200 is success, 2 means the account does not
                        // exist, 3 means a wrong password, and any other value falls to the
                        // generic failure toast.
                        if(entiy.message == 200){
                            // The account name is copied from the input field onto the model
                            // before it is stored, so the saved user carries the name that was
                            // typed.
                            entiy.setLoginName(etAccount.getText().toString().trim());
                            LUserUtil.getInstance().setUser(LoginActivity.this,entiy);

                            //登录信鸽
                            loginXg("admin"+LUserUtil.getInstance().getUser(LoginActivity.this).getAdminId());

                            // Result code 111 is set only on this success path, so the calling
                            // screen can tell a completed login from a plain back press.
                            setResult(111);
                            finishActivity();
                        }else if(entiy.message == 2){
                            Toast.makeText(LoginActivity.this,"帐号不存在！",Toast.LENGTH_SHORT).show();
                        }else if(entiy.message == 3){
                            Toast.makeText(LoginActivity.this,"密码错误！",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(LoginActivity.this,"登录失败！",Toast.LENGTH_SHORT).show();
                        }
                        customProDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this,"登录失败！",Toast.LENGTH_SHORT).show();
                        customProDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the request throws, for example with a JSONException; the
            // dialog is closed and no toast is shown.
            customProDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * 登录信鸽
     */
    private void loginXg(String account){
        System.out.println("loginXg=====");
        System.out.println("loginXg====="+account);
        XGPushManager.registerPush(getApplicationContext(), account,new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                System.out.println("成功=======");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                System.out.println("失败=======" + errCode + ",===" + msg);
            }
        });
    }
}
