/*
 * Assigns the pull-to-refresh list from the inflated layout to
 * KnowLedgeListActivity.pullToRefreshLv during bind, throwing if the view is absent, and clears
 * the field in unbind.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class KnowLedgeListActivity$$ViewBinder<T extends com.qf.ytreal.activity.KnowLedgeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
    target.pullToRefreshLv = finder.castView(view, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshLv = null;
  }
}
