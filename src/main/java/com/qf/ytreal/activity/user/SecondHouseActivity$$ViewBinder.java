/*
 * Binds the activity's fourteen view fields to views in its layout and later clears them. bind
 * looks up each id in the source through the ButterKnife finder and casts the result to the
 * field's declared type. unbind sets the same fields back to null.
 */
package com.qf.ytreal.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class SecondHouseActivity$$ViewBinder<T extends SecondHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails when the id is not in the source, and its
   * message names the quoted field, so each id here must exist in the bound layout. The local view
   * variable is reused for each lookup, and castView narrows it to the field's type, such as
   * ListView, PullToRefreshScrollView, TextView, ImageView or RelativeLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_sec_house, "field 'lvSecHouse'");
    target.lvSecHouse = finder.castView(view, R.id.lv_sec_house, "field 'lvSecHouse'");
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = (View) finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = (View) finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea'");
    target.layoutArea = finder.castView(view, R.id.layout_area, "field 'layoutArea'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = (View) finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = (View) finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = (View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = (View) finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity holds none of its views after
   * unbinding. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.lvSecHouse = null;
    target.pullToRefreshSv = null;
    target.tvArea = null;
    target.ivArea = null;
    target.layoutArea = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.layoutPrice = null;
    target.tvType = null;
    target.ivType = null;
    target.layoutType = null;
    target.tvMore = null;
    target.ivMore = null;
    target.layoutMore = null;
  }
}
