/*
 * Connects FloorNewsListActivity's pullToRefreshLv field to the view with the pull_to_refresh_lv
 * id in the given source, and bind and unbind set and clear that reference.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

/**
 * 自动生成
 */
public class FloorNewsListActivity$$ViewBinder<T extends FloorNewsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
        target.pullToRefreshLv = finder.castView(view, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
    }

    @Override
    public void unbind(T target) {

        // Clearing the field after unbinding drops the activity's reference to the bound view.
        target.pullToRefreshLv = null;
    }
}
