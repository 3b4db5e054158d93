/*
 * Connects the WebView field of the check-prices screen to its view by resource id, failing when
 * the id is not found, and sets the field back to null on unbind.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class CheckHouPricesActivity$$ViewBinder<T extends CheckHouPricesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
