package com.qf.ytreal.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class SecondHouseActivity$$ViewBinder<T extends SecondHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the layout lacks the id, and the quoted field name goes into that
   * failure message. castView then casts the view to the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_sec_house, "field 'lvSecHouse'");
    target.lvSecHouse = (ListView) finder.castView(view, R.id.lv_sec_house, "field 'lvSecHouse'");
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = (PullToRefreshScrollView) finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = (View) finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = (ImageView) finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = (View) finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea'");
    target.layoutArea = (RelativeLayout) finder.castView(view, R.id.layout_area, "field 'layoutArea'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = (ImageView) finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = (View) finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = (RelativeLayout) finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = (ImageView) finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = (View) finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = (RelativeLayout) finder.castView(view, R.id.layout_type, "field 'layoutType'");
    view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = (View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = (ImageView) finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = (View) finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = (RelativeLayout) finder.castView(view, R.id.layout_more, "field 'layoutMore'");
  }

  /**
   * Sets every bound field back to null. Any use of these views after unbinding finds null.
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
