/*
 * Lets the user change a password by entering the old password, a new one and the new one again.
 * onClick copies the three inputs into fields, checks each is non-empty and at least six
 * characters and that both new entries match, and only then calls changePwd. changePwd posts
 * getJSONObject, which reads the stored old and new values, and closes the screen when the reply's
 * message is 200, otherwise telling the user the old password is wrong.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.utils.CL;
import com.qf.ytreal.utils.LFormat;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ForgetActivity extends BaseFragmentActivity implements View.OnClickListener {


    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_pwd_again)
    EditText etPwdAgain;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    private String oldPwd;
    private String newPwd;
    private String againPwd;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_forget);
        // Binding right after the layout is set gives the annotated fields their views from that
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewById() {
        setLeftBtn(this);
        setViewTitle("忘记密码");
    }

    @Override
    public void setListener() {
        tvSure.setOnClickListener(this);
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
            case R.id.tv_sure:
                //获取值
                oldPwd = etOldPwd.getText().toString();
                newPwd = etNewPwd.getText().toString();
                againPwd = etPwdAgain.getText().toString();
                // Checks run in the order old, new, repeat, and the first failure shows its toast
                // and stops; for example an old password of five characters shows the
                // six-character toast before the new fields are looked at.
                if (LFormat.isEmpty(oldPwd)) {
                    Toast.makeText(ForgetActivity.this, "请输入旧密码", Toast
                            .LENGTH_SHORT).show();
                    return;
                } else if (oldPwd.length() < 6) {
                    Toast.makeText(ForgetActivity.this, "密码至少为六位", Toast
                            .LENGTH_SHORT).show();
                    return;
                }
                if (LFormat.isEmpty(newPwd)) {
                    Toast.makeText(ForgetActivity.this, "请输入新密码", Toast
                            .LENGTH_SHORT).show();
                    return;
                } else if (newPwd.length() < 6) {
                    Toast.makeText(ForgetActivity.this, "密码至少为六位", Toast
                            .LENGTH_SHORT).show();
                    return;
                }
                if (LFormat.isEmpty(againPwd)) {
                    Toast.makeText(ForgetActivity.this, "请再次输入新密码", Toast
                            .LENGTH_SHORT).show();
                    return;
                } else if (againPwd.length() < 6) {
                    Toast.makeText(ForgetActivity.this, "密码至少为六位", Toast
                            .LENGTH_SHORT).show();
                    return;
                }
                // The match test runs only after both new entries pass the length checks; the
                // repeat value is used only here and is not sent.
                if (!newPwd.equals(againPwd)) {
                    Toast.makeText(ForgetActivity.this, "两次密码不一致", Toast
                            .LENGTH_SHORT).show();
                    return;
                }
                changePwd();
                break;
        }
    }

    /**
     * 更改密码
     */
    private void changePwd() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    CL.json(s);
                    try {
                        JSONObject job = new JSONObject(s);
                        // A reply that is not JSON or lacks an integer message throws here; the
                        // exception is printed and the dialog still dismissed, leaving the screen
                        // open.
                        int message = job.getInt("message");
                        if (message == 200) {
                            finishActivity();
                        } else {
                            Toast.makeText(ForgetActivity.this, "您旧密码有误", Toast
                                    .LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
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
            // If building the request fails, nothing is posted and the dialog is closed so it is
            // not left showing.
            customProDialog.dismiss();
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Reads oldPwd and newPwd as last stored by onClick, so it must run after the validation
        // there.
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/change/password");
        mJson.put("oPassword", oldPwd);
        mJson.put("nPassword", newPwd);
        return mJson;
    }
}
