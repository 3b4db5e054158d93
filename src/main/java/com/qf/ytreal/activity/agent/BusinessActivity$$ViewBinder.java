/*
 * Connects a BusinessActivity instance to its inflated layout. bind looks up each view by resource
 * id in source and casts it into the matching package-visible field of target. For six of those
 * views it also installs a click listener that forwards to target.onClick, where the view id
 * decides what happens. unbind sets the same seventeen fields back to null. bind must run after
 * the layout exists, because every lookup here is required.
 */
package com.qf.ytreal.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qf.ytreal.R;

public class BusinessActivity$$ViewBinder<T extends BusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is cast into its field, and the following
    // listener block attaches to that same view before the local is reassigned.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point. castView likewise
    // throws if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.edit_money_gongjijin, "field 'edit_money_gongjijin'");
    target.edit_money_gongjijin = finder.castView(view, R.id.edit_money_gongjijin, "field 'edit_money_gongjijin'");
    view = finder.findRequiredView(source, R.id.text_years, "field 'textYears' and method 'onClick'");
    target.textYears = finder.castView(view, R.id.text_years, "field 'textYears'");
    // The debouncing listener shares one enabled flag with every other such listener. After a
    // click it ignores further clicks on any of them until a runnable it posts to the view
    // re-enables them. It then calls doClick, which hands the clicked view to the activity's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.text_rate, "field 'textRate' and method 'onClick'");
    target.textRate = finder.castView(view, R.id.text_rate, "field 'textRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // buttonCount is stored here without a listener; the activity attaches its calculate handler
    // to it after binding.
    view = finder.findRequiredView(source, R.id.button_count, "field 'buttonCount'");
    target.buttonCount = finder.castView(view, R.id.button_count, "field 'buttonCount'");
    view = finder.findRequiredView(source, R.id.edit_sylx_show, "field 'editSylxShow'");
    target.editSylxShow = finder.castView(view, R.id.edit_sylx_show, "field 'editSylxShow'");
    view = finder.findRequiredView(source, R.id.edit_sylj_show, "field 'editSyljShow'");
    target.editSyljShow = finder.castView(view, R.id.edit_sylj_show, "field 'editSyljShow'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_benxi, "field 'text_benxi' and method 'onClick'");
    target.text_benxi = finder.castView(view, R.id.text_benxi, "field 'text_benxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.text_benjin, "field 'text_benjin' and method 'onClick'");
    target.text_benjin = finder.castView(view, R.id.text_benjin, "field 'text_benjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.text_type, "field 'text_type' and method 'onClick'");
    target.text_type = finder.castView(view, R.id.text_type, "field 'text_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.text_rate_title, "field 'text_rate_title'");
    target.text_rate_title = finder.castView(view, R.id.text_rate_title, "field 'text_rate_title'");
    view = finder.findRequiredView(source, R.id.text_rate_gongjijin, "field 'text_rate_gongjijin'");
    target.text_rate_gongjijin = finder.castView(view, R.id.text_rate_gongjijin, "field 'text_rate_gongjijin'");
    view = finder.findRequiredView(source, R.id.text_daikuai_jine, "field 'text_daikuai_jine'");
    target.text_daikuai_jine = finder.castView(view, R.id.text_daikuai_jine, "field 'text_daikuai_jine'");
    view = finder.findRequiredView(source, R.id.relative_gongjijin, "field 'relative_gongjijin'");
    target.relative_gongjijin = finder.castView(view, R.id.relative_gongjijin, "field 'relative_gongjijin'");
    view = finder.findRequiredView(source, R.id.relative_year, "field 'relative_year' and method 'onClick'");
    target.relative_year = finder.castView(view, R.id.relative_year, "field 'relative_year'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.relative_gongjijin_jine, "field 'relative_gongjijin_jine'");
    target.relative_gongjijin_jine = finder.castView(view, R.id.relative_gongjijin_jine, "field 'relative_gongjijin_jine'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity no longer holds the views.
   * Listeners already attached stay on the views.
   */
  @Override public void unbind(T target) {
    target.editMoney = null;
    target.edit_money_gongjijin = null;
    target.textYears = null;
    target.textRate = null;
    target.buttonCount = null;
    target.editSylxShow = null;
    target.editSyljShow = null;
    target.layoutMain = null;
    target.text_benxi = null;
    target.text_benjin = null;
    target.text_type = null;
    target.text_rate_title = null;
    target.text_rate_gongjijin = null;
    target.text_daikuai_jine = null;
    target.relative_gongjijin = null;
    target.relative_year = null;
    target.relative_gongjijin_jine = null;
  }
}
