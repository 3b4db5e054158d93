/*
 * Wires the activity's views by resource id. bind looks up each required view in the source, casts
 * it to the field's type and stores it on the target. It also gives the four filter rows a
 * debounced click listener that forwards to the activity's single onClick, which switches on the
 * view id. unbind sets the same eleven fields back to null, so it belongs after bind, once the
 * views are no longer used.
 */
package com.qf.ytreal.activity.agent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class ManagerTwoHouseActivity$$ViewBinder<T extends ManagerTwoHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that names the field from the description string
    // when the id is absent, so every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
    target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
    view = finder.findRequiredView(source, R.id.relative_state, "field 'relativeState' and method 'onClick'");
    target.relativeState = finder.castView(view, R.id.relative_state, "field 'relativeState'");
    // The listener goes on the same view just cast into relativeState. The debouncing wrapper
    // drops rapid repeat clicks, and doClick passes the view on so onClick can tell the rows apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea'");
    target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
    view = finder.findRequiredView(source, R.id.relative_area, "field 'relativeArea' and method 'onClick'");
    target.relativeArea = finder.castView(view, R.id.relative_area, "field 'relativeArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_style, "field 'textStyle'");
    target.textStyle = finder.castView(view, R.id.text_style, "field 'textStyle'");
    view = finder.findRequiredView(source, R.id.relative_style, "field 'relativeStyle' and method 'onClick'");
    target.relativeStyle = finder.castView(view, R.id.relative_style, "field 'relativeStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tingshi, "field 'textTingshi'");
    target.textTingshi = finder.castView(view, R.id.text_tingshi, "field 'textTingshi'");
    view = finder.findRequiredView(source, R.id.relative_tingshi, "field 'relativeTingshi' and method 'onClick'");
    target.relativeTingshi = finder.castView(view, R.id.relative_tingshi, "field 'relativeTingshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The last three views are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
    target.layout_main = finder.castView(view, R.id.layout_main, "field 'layout_main'");
    view = finder.findRequiredView(source, R.id.recycler_manager_renting, "field 'recyclerManagerRenting'");
    target.recyclerManagerRenting = finder.castView(view, R.id.recycler_manager_renting, "field 'recyclerManagerRenting'");
    view = finder.findRequiredView(source, R.id.pull_manager, "field 'pull_manager'");
    target.pull_manager = finder.castView(view, R.id.pull_manager, "field 'pull_manager'");
  }

  /**
   * Only the references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.textState = null;
    target.relativeState = null;
    target.textArea = null;
    target.relativeArea = null;
    target.textStyle = null;
    target.relativeStyle = null;
    target.textTingshi = null;
    target.relativeTingshi = null;
    target.layout_main = null;
    target.recyclerManagerRenting = null;
    target.pull_manager = null;
  }
}
