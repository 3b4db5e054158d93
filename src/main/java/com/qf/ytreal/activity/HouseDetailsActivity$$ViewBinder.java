/*
 * Assigns the WebView with id webview from the inflated layout to HouseDetailsActivity.webView in
 * bind, failing if it is absent, and sets the field back to null in unbind.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class HouseDetailsActivity$$ViewBinder<T extends com.qf.ytreal.activity.HouseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
