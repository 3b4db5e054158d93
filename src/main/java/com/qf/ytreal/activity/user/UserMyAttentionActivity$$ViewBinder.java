/*
 * Binds the views of the my-attention screen to the fields of UserMyAttentionActivity and clears
 * them again. bind finds each of the twelve views by id in the source and stores it on the target,
 * and unbind nulls those same twelve fields so the target no longer refers to them.
 */
package com.qf.ytreal.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

/**
 * T is bounded by UserMyAttentionActivity, so the package-private fields can be assigned directly
 * from this class in the same package.
 */
public class UserMyAttentionActivity$$ViewBinder<T extends com.qf.ytreal.activity.user.UserMyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when the id is absent from the source, and the quoted
    // field name appears in that error. A field is never left null after a bind that completes.
    view = finder.findRequiredView(source, R.id.tv_new_house, "field 'tvNewHouse'");
    // castView converts the found view to the field's declared type, here a TextView.
    target.tvNewHouse = finder.castView(view, R.id.tv_new_house, "field 'tvNewHouse'");
    view = finder.findRequiredView(source, R.id.view_new_line, "field 'viewNewLine'");
    // Plain View fields such as the underline views take the found view without a cast.
    target.viewNewLine = view;
    view = finder.findRequiredView(source, R.id.layout_new_house, "field 'layoutNewHouse'");
    target.layoutNewHouse = finder.castView(view, R.id.layout_new_house, "field 'layoutNewHouse'");
    view = finder.findRequiredView(source, R.id.tv_sec_house, "field 'tvSecHouse'");
    target.tvSecHouse = finder.castView(view, R.id.tv_sec_house, "field 'tvSecHouse'");
    view = finder.findRequiredView(source, R.id.view_sec_line, "field 'viewSecLine'");
    target.viewSecLine = view;
    view = finder.findRequiredView(source, R.id.layout_sec_house, "field 'layoutSecHouse'");
    target.layoutSecHouse = finder.castView(view, R.id.layout_sec_house, "field 'layoutSecHouse'");
    view = finder.findRequiredView(source, R.id.tv_tent_house, "field 'tvTentHouse'");
    target.tvTentHouse = finder.castView(view, R.id.tv_tent_house, "field 'tvTentHouse'");
    view = finder.findRequiredView(source, R.id.view_tent_line, "field 'viewTentLine'");
    target.viewTentLine = view;
    view = finder.findRequiredView(source, R.id.layout_tent_house, "field 'layoutTentHouse'");
    target.layoutTentHouse = finder.castView(view, R.id.layout_tent_house, "field 'layoutTentHouse'");
    view = finder.findRequiredView(source, R.id.lv_user, "field 'lvUser'");
    target.lvUser = finder.castView(view, R.id.lv_user, "field 'lvUser'");
    view = finder.findRequiredView(source, R.id.layout_lv, "field 'layoutLv'");
    target.layoutLv = finder.castView(view, R.id.layout_lv, "field 'layoutLv'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
    target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
  }

  /**
   * Run this before the views are dropped so the activity keeps no references to them; it touches
   * exactly the fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.tvNewHouse = null;
    target.viewNewLine = null;
    target.layoutNewHouse = null;
    target.tvSecHouse = null;
    target.viewSecLine = null;
    target.layoutSecHouse = null;
    target.tvTentHouse = null;
    target.viewTentLine = null;
    target.layoutTentHouse = null;
    target.lvUser = null;
    target.layoutLv = null;
    target.pullToRefreshSv = null;
  }
}
