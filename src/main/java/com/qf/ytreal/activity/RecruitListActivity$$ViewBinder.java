/*
 * Binds the activity's pullToRefreshLv field to the view with id pull_to_refresh_lv in bind,
 * failing if that view is missing, and clears the field again in unbind.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class RecruitListActivity$$ViewBinder<T extends com.qf.ytreal.activity.RecruitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
    target.pullToRefreshLv = finder.castView(view, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshLv = null;
  }
}
