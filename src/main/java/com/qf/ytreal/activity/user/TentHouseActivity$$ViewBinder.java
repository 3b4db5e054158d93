/*
 * Connects the view fields of TentHouseActivity to the views of its layout, and later disconnects
 * them. bind finds each of the fourteen ids in source through the finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same fourteen fields back to
 * null, so the activity holds none of these views afterwards.
 */
package com.qf.ytreal.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class TentHouseActivity$$ViewBinder<T extends com.qf.ytreal.activity.user.TentHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from source stops binding with an error
   * that names the field given in the description string. castView likewise names the field when
   * the view has another type. The single view variable is reused for each lookup, and each pair
   * of lines touches only its own field, so their order does not change the result.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea'");
    target.layoutArea = finder.castView(view, R.id.layout_area, "field 'layoutArea'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    view = finder.findRequiredView(source, R.id.tv_way, "field 'tvWay'");
    target.tvWay = finder.castView(view, R.id.tv_way, "field 'tvWay'");
    view = finder.findRequiredView(source, R.id.iv_way, "field 'ivWay'");
    target.ivWay = finder.castView(view, R.id.iv_way, "field 'ivWay'");
    view = finder.findRequiredView(source, R.id.layout_way, "field 'layoutWay'");
    target.layoutWay = finder.castView(view, R.id.layout_way, "field 'layoutWay'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.lv_tent_house, "field 'lvTentHouse'");
    target.lvTentHouse = finder.castView(view, R.id.lv_tent_house, "field 'lvTentHouse'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
  }

  /**
   * Fields are cleared without null checks or lookups, so this works whatever state the views are
   * in. Any activity code that touches these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.tvArea = null;
    target.ivArea = null;
    target.layoutArea = null;
    target.tvType = null;
    target.ivType = null;
    target.layoutType = null;
    target.tvWay = null;
    target.ivWay = null;
    target.layoutWay = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.layoutPrice = null;
    target.lvTentHouse = null;
    target.pullToRefreshSv = null;
  }
}
