/*
 * Binds three views of a UserMyAgentActivity layout, a list, its container and a pull-to-refresh
 * scroll view, to the target's fields by resource id, and clears them on unbind.
 */
package com.qf.ytreal.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class UserMyAgentActivity$$ViewBinder<T extends UserMyAgentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, then cast to its field's type, using the field name in the
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_agent, "field 'lvMyAgent'");
    target.lvMyAgent = finder.castView(view, R.id.lv_my_agent, "field 'lvMyAgent'");
    view = finder.findRequiredView(source, R.id.layout_my_agent, "field 'layoutMyAgent'");
    target.layoutMyAgent = finder.castView(view, R.id.layout_my_agent, "field 'layoutMyAgent'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
  }

  /**
   * Nulls the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.lvMyAgent = null;
    target.layoutMyAgent = null;
    target.pullToRefreshSv = null;
  }
}
