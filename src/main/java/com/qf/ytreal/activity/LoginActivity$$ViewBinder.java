/*
 * Connects the login screen's four widgets to the fields of a LoginActivity: bind looks each one
 * up by id in the source and casts it into the matching field, and unbind clears those fields
 * again.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qf.ytreal.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of the four ids fails here with a message
   * naming the field; castView then gives the view the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.layoutBack = null;
    target.etAccount = null;
    target.etPwd = null;
    target.tvLogin = null;
  }
}
