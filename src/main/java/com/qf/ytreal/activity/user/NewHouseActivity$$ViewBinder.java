/*
 * Binds the fourteen view fields of NewHouseActivity by resource id and clears them again, as a
 * ButterKnife ViewBinder. bind looks up each id in source through the finder, casts the view to
 * the field's declared type and stores it on the target; unbind nulls the same fields. Each
 * id/field pair here must match a @Bind annotation on the activity, and bind has to run before the
 * activity reads any of those fields.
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

public class NewHouseActivity$$ViewBinder<T extends NewHouseActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, so every view listed here must exist in the
   * inflated layout; the quoted field text is the name the finder puts in that error. One local
   * view variable is reused for every lookup before its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_new_house, "field 'lvNewHouse'");
    target.lvNewHouse = finder.castView(view, R.id.lv_new_house, "field 'lvNewHouse'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea'");
    target.layoutArea = finder.castView(view, R.id.layout_area, "field 'layoutArea'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
  }

  /**
   * Drops every reference that bind set, so the target no longer holds the views; only the fields
   * are nulled, and the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.lvNewHouse = null;
    target.pullToRefreshSv = null;
    target.layoutArea = null;
    target.tvArea = null;
    target.ivArea = null;
    target.layoutPrice = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.layoutType = null;
    target.tvType = null;
    target.ivType = null;
    target.layoutMore = null;
    target.tvMore = null;
    target.ivMore = null;
  }
}
