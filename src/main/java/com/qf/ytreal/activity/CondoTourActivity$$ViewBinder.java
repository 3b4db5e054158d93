/*
 * Connects the list activity's pull-to-refresh field to its layout view. bind looks up the
 * required view by id and casts it into the field, and unbind clears the field again.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class CondoTourActivity$$ViewBinder<T extends com.qf.ytreal.activity.CondoTourActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
    target.pullToRefreshLv = finder.castView(view, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshLv = null;
  }
}
