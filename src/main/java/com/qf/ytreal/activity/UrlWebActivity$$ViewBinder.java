/*
 * Binds the page's WebView into the activity's webview field, failing if the layout lacks that id,
 * and clears the field on unbind.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class UrlWebActivity$$ViewBinder<T extends UrlWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override public void unbind(T target) {
        target.webview = null;
    }
}
