/*
 * Connects the pull-to-refresh list of a MoreApartActivity: bind finds the required view by id and
 * casts it into pullToRefreshLv, and unbind sets that field back to null.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qf.ytreal.R;

public class MoreApartActivity$$ViewBinder<T extends MoreApartActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
    target.pullToRefreshLv = finder.castView(view, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshLv = null;
  }
}
