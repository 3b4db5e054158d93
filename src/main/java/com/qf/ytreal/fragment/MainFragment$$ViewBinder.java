/*
 * Attaches every annotated view field of MainFragment to the view with the matching id inside a
 * view hierarchy, and detaches them again. MainFragment.viewInit calls ButterKnife.bind(this,
 * mView), which leads to bind with the inflated fragment layout as source.
 * MainFragment.onDestroyView calls ButterKnife.unbind(this), which leads to unbind. Between those
 * two calls the fragment can use the fields as non-null views. After unbind they are null again,
 * which is why some of the fragment's late callbacks check pullToRefreshSv or viewpager for null.
 */
package com.qf.ytreal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the 33 fields in one pass. Each field is set from one id lookup in source, so an id that
   * is missing from the layout stops the bind at that field. Fields that come later in the list
   * stay unset in that case.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that failure. castView then converts the plain View to the
    // field's declared type, for example TextView here.
    view = finder.findRequiredView(source, R.id.tv_point1, "field 'tvPoint1'");
    target.tvPoint1 = finder.castView(view, R.id.tv_point1, "field 'tvPoint1'");
    view = finder.findRequiredView(source, R.id.tv_point2, "field 'tvPoint2'");
    target.tvPoint2 = finder.castView(view, R.id.tv_point2, "field 'tvPoint2'");
    view = finder.findRequiredView(source, R.id.tv_point3, "field 'tvPoint3'");
    target.tvPoint3 = finder.castView(view, R.id.tv_point3, "field 'tvPoint3'");
    view = finder.findRequiredView(source, R.id.tv_point4, "field 'tvPoint4'");
    target.tvPoint4 = finder.castView(view, R.id.tv_point4, "field 'tvPoint4'");
    view = finder.findRequiredView(source, R.id.tv_point5, "field 'tvPoint5'");
    target.tvPoint5 = finder.castView(view, R.id.tv_point5, "field 'tvPoint5'");
    view = finder.findRequiredView(source, R.id.tv_point6, "field 'tvPoint6'");
    target.tvPoint6 = finder.castView(view, R.id.tv_point6, "field 'tvPoint6'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.lv_hot_build, "field 'lvHotBuild'");
    target.lvHotBuild = finder.castView(view, R.id.lv_hot_build, "field 'lvHotBuild'");
    view = finder.findRequiredView(source, R.id.lv_new_house, "field 'lvNewHouse'");
    target.lvNewHouse = finder.castView(view, R.id.lv_new_house, "field 'lvNewHouse'");
    view = finder.findRequiredView(source, R.id.lv_sec_house, "field 'lvSecHouse'");
    target.lvSecHouse = finder.castView(view, R.id.lv_sec_house, "field 'lvSecHouse'");
    view = finder.findRequiredView(source, R.id.horizontal_lv, "field 'horizontalLv'");
    target.horizontalLv = finder.castView(view, R.id.horizontal_lv, "field 'horizontalLv'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    // The layout id here is stv_news_content while the field is tvNewsContent, so the description
    // string names the field and not the id. A rename on either side must keep this pair in step.
    view = finder.findRequiredView(source, R.id.stv_news_content, "field 'tvNewsContent'");
    target.tvNewsContent = finder.castView(view, R.id.stv_news_content, "field 'tvNewsContent'");
    view = finder.findRequiredView(source, R.id.layout_hot_build, "field 'layoutHotBuild'");
    target.layoutHotBuild = finder.castView(view, R.id.layout_hot_build, "field 'layoutHotBuild'");
    view = finder.findRequiredView(source, R.id.layout_news_house, "field 'layoutNewsHouse'");
    target.layoutNewsHouse = finder.castView(view, R.id.layout_news_house, "field 'layoutNewsHouse'");
    view = finder.findRequiredView(source, R.id.layout_sec_house, "field 'layoutSecHouse'");
    target.layoutSecHouse = finder.castView(view, R.id.layout_sec_house, "field 'layoutSecHouse'");
    view = finder.findRequiredView(source, R.id.layout_know, "field 'layoutKnow'");
    target.layoutKnow = finder.castView(view, R.id.layout_know, "field 'layoutKnow'");
    // The four divider fields and viewHousePrice are declared as plain View in MainFragment, so
    // the looked-up view is assigned directly with no castView step. Giving any of them a narrower
    // type would require a cast like the other fields.
    view = finder.findRequiredView(source, R.id.view_hot_build, "field 'viewHotBuild'");
    target.viewHotBuild = view;
    view = finder.findRequiredView(source, R.id.view_new_house, "field 'viewNewHouse'");
    target.viewNewHouse = view;
    view = finder.findRequiredView(source, R.id.view_sec_house, "field 'viewSecHouse'");
    target.viewSecHouse = view;
    view = finder.findRequiredView(source, R.id.view_know, "field 'viewKnow'");
    target.viewKnow = view;
    // The spelling "recommed" is used both in the layout id and in the field name. A change to one
    // must also change the other and the description string here.
    view = finder.findRequiredView(source, R.id.layout_new_house_recommed, "field 'layoutNewHouseRecommed'");
    target.layoutNewHouseRecommed = finder.castView(view, R.id.layout_new_house_recommed, "field 'layoutNewHouseRecommed'");
    view = finder.findRequiredView(source, R.id.layout_sec_house_recommed, "field 'layoutSecHouseRecommed'");
    target.layoutSecHouseRecommed = finder.castView(view, R.id.layout_sec_house_recommed, "field 'layoutSecHouseRecommed'");
    view = finder.findRequiredView(source, R.id.layout_know_recommed, "field 'layoutKnowRecommed'");
    target.layoutKnowRecommed = finder.castView(view, R.id.layout_know_recommed, "field 'layoutKnowRecommed'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.layout_hot_sell_build, "field 'layoutHotSellBuild'");
    target.layoutHotSellBuild = finder.castView(view, R.id.layout_hot_sell_build, "field 'layoutHotSellBuild'");
    view = finder.findRequiredView(source, R.id.layout_house_price_build, "field 'layoutHousePriceBuild'");
    target.layoutHousePriceBuild = finder.castView(view, R.id.layout_house_price_build, "field 'layoutHousePriceBuild'");
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
    view = finder.findRequiredView(source, R.id.tv_hou_pri_month, "field 'tvHouPriMonth'");
    target.tvHouPriMonth = finder.castView(view, R.id.tv_hou_pri_month, "field 'tvHouPriMonth'");
    view = finder.findRequiredView(source, R.id.tv_house_rate, "field 'tvHouseRate'");
    target.tvHouseRate = finder.castView(view, R.id.tv_house_rate, "field 'tvHouseRate'");
    view = finder.findRequiredView(source, R.id.layout_house_price, "field 'layoutHousePrice'");
    target.layoutHousePrice = finder.castView(view, R.id.layout_house_price, "field 'layoutHousePrice'");
    view = finder.findRequiredView(source, R.id.view_house_price, "field 'viewHousePrice'");
    target.viewHousePrice = view;
  }
  /**
   * Nulls the same 33 fields that bind set, so the fragment holds no references to the destroyed
   * view tree. Any field that is added to bind has to be added here as well, or it will keep its
   * old view after the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.tvPoint1 = null;
    target.tvPoint2 = null;
    target.tvPoint3 = null;
    target.tvPoint4 = null;
    target.tvPoint5 = null;
    target.tvPoint6 = null;
    target.viewpager = null;
    target.mygridview = null;
    target.lvHotBuild = null;
    target.lvNewHouse = null;
    target.lvSecHouse = null;
    target.horizontalLv = null;
    target.pullToRefreshSv = null;
    target.tvNewsContent = null;
    target.layoutHotBuild = null;
    target.layoutNewsHouse = null;
    target.layoutSecHouse = null;
    target.layoutKnow = null;
    target.viewHotBuild = null;
    target.viewNewHouse = null;
    target.viewSecHouse = null;
    target.viewKnow = null;
    target.layoutNewHouseRecommed = null;
    target.layoutSecHouseRecommed = null;
    target.layoutKnowRecommed = null;
    target.layoutSearch = null;
    target.layoutHotSellBuild = null;
    target.layoutHousePriceBuild = null;
    target.tvHousePrice = null;
    target.tvHouPriMonth = null;
    target.tvHouseRate = null;
    target.layoutHousePrice = null;
    target.viewHousePrice = null;
  }
}
