/*
 * Wires the views of ManagerPassengerActivity's layout into its fields by id, and sends clicks on
 * the three tab labels to its onViewClicked. bind sets the fields and unbind releases them.
 */
package com.qf.ytreal.activity.agent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class ManagerPassengerActivity$$ViewBinder<T extends com.qf.ytreal.activity.agent.ManagerPassengerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a missing id fails here with the quoted field or method
   * name in the error rather than leaving a null field. The layout must therefore contain all
   * seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_new_house, "field 'tvNewHouse' and method 'onViewClicked'");
    target.tvNewHouse = finder.castView(view, R.id.tv_new_house, "field 'tvNewHouse'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap on a tab runs onViewClicked once. All three tabs share that one handler,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two_house, "field 'tvTwoHouse' and method 'onViewClicked'");
    target.tvTwoHouse = finder.castView(view, R.id.tv_two_house, "field 'tvTwoHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zufang, "field 'tvZufang' and method 'onViewClicked'");
    target.tvZufang = finder.castView(view, R.id.tv_zufang, "field 'tvZufang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_manager_one, "field 'recycler_manager_one'");
    target.recycler_manager_one = finder.castView(view, R.id.recycler_manager_one, "field 'recycler_manager_one'");
    view = finder.findRequiredView(source, R.id.recycler_manager_tow, "field 'recycler_manager_two'");
    target.recycler_manager_two = finder.castView(view, R.id.recycler_manager_tow, "field 'recycler_manager_two'");
    view = finder.findRequiredView(source, R.id.recycler_manager_three, "field 'recycler_manager_three'");
    target.recycler_manager_three = finder.castView(view, R.id.recycler_manager_three, "field 'recycler_manager_three'");
    view = finder.findRequiredView(source, R.id.pull_scroll, "field 'pull_scroll'");
    target.pull_scroll = finder.castView(view, R.id.pull_scroll, "field 'pull_scroll'");
  }

  /**
   * Nulls only the field references set in bind; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvNewHouse = null;
    target.tvTwoHouse = null;
    target.tvZufang = null;
    target.recycler_manager_one = null;
    target.recycler_manager_two = null;
    target.recycler_manager_three = null;
    target.pull_scroll = null;
  }
}
