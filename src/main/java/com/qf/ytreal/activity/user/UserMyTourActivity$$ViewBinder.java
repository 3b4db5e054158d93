/*
 * Binds the three views that UserMyTourActivity declares with @Bind into its fields, and clears
 * them again. bind looks up each view by id as a required view and casts it to the field's type.
 * unbind sets the same three fields back to null.
 */
package com.qf.ytreal.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class UserMyTourActivity$$ViewBinder<T extends com.qf.ytreal.activity.user.UserMyTourActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.lv_tour, "field 'lvTour'");
    target.lvTour = finder.castView(view, R.id.lv_tour, "field 'lvTour'");
    view = finder.findRequiredView(source, R.id.layout_tour, "field 'layoutTour'");
    target.layoutTour = finder.castView(view, R.id.layout_tour, "field 'layoutTour'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
  }

  @Override
  public void unbind(T target) {
    target.lvTour = null;
    target.layoutTour = null;
    target.pullToRefreshSv = null;
  }
}
