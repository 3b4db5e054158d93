/*
 * Binds the splash background image view into the activity's ivSpBg field, failing if the layout
 * lacks that id, and clears the field on unbind.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_sp_bg, "field 'ivSpBg'");
        target.ivSpBg = finder.castView(view, R.id.iv_sp_bg, "field 'ivSpBg'");
    }

    @Override public void unbind(T target) {
        target.ivSpBg = null;
    }
}
