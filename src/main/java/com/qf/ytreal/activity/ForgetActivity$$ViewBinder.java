/*
 * Connects ForgetActivity's three password EditText fields and its confirm TextView to the views
 * with matching ids, casting each to the field's type; unbind sets all four back to null.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

/**
 * 自动生成
 */
public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup is required, so a missing id in the source fails the bind; the quoted text
        // names the field for that error.
        view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
        target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
        target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.et_pwd_again, "field 'etPwdAgain'");
        target.etPwdAgain = finder.castView(view, R.id.et_pwd_again, "field 'etPwdAgain'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    }

    @Override
    public void unbind(T target) {

        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etPwdAgain = null;
        target.tvSure = null;
    }
}
