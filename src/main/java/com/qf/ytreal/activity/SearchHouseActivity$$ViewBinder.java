/*
 * Binds the six view fields of SearchHouseActivity to the views with matching ids and clears them
 * again. bind looks up each required view in the source and casts it to the field's declared type,
 * while unbind sets every one of those fields back to null.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.R;

public class SearchHouseActivity$$ViewBinder<T extends SearchHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up as required, and the quoted text names the target field so that a
    // missing view can be traced to it; the cast then narrows the plain View to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'");
    view = finder.findRequiredView(source, R.id.tv_house_show, "field 'tvHouseShow'");
    target.tvHouseShow = finder.castView(view, R.id.tv_house_show, "field 'tvHouseShow'");
    view = finder.findRequiredView(source, R.id.layout_hou_type, "field 'layoutHouType'");
    target.layoutHouType = finder.castView(view, R.id.layout_hou_type, "field 'layoutHouType'");
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
    target.pullToRefreshLv = finder.castView(view, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'");
  }

  /**
   * After this runs, the activity holds no view references, so any later use of these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.layoutBack = null;
    target.tvHouseShow = null;
    target.layoutHouType = null;
    target.etKeyword = null;
    target.tvSearch = null;
    target.pullToRefreshLv = null;
  }
}
