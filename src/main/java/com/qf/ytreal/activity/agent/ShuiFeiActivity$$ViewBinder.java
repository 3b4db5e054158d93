/*
 * Wires the calculator screen's views into ShuiFeiActivity: two input fields and seven text views
 * are found by id and stored. The three tappable ones also get a click listener that forwards to
 * target.onClick, where the view id picks the action. unbind nulls all nine fields but does not
 * remove the listeners.
 */
package com.qf.ytreal.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qf.ytreal.R;

public class ShuiFeiActivity$$ViewBinder<T extends ShuiFeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    // The description string names both the field and the handler; it goes into the error message
    // if the view is missing.
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount' and method 'onClick'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    // ButterKnife's DebouncingOnClickListener calls doClick and filters out a tap that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_house, "field 'textHouse'");
    target.textHouse = finder.castView(view, R.id.text_house, "field 'textHouse'");
    view = finder.findRequiredView(source, R.id.text_qishui, "field 'textQishui'");
    target.textQishui = finder.castView(view, R.id.text_qishui, "field 'textQishui'");
    view = finder.findRequiredView(source, R.id.text_yinhua, "field 'textYinhua'");
    target.textYinhua = finder.castView(view, R.id.text_yinhua, "field 'textYinhua'");
    view = finder.findRequiredView(source, R.id.text_sum, "field 'textSum'");
    target.textSum = finder.castView(view, R.id.text_sum, "field 'textSum'");
    view = finder.findRequiredView(source, R.id.text_first, "field 'text_first' and method 'onClick'");
    target.text_first = finder.castView(view, R.id.text_first, "field 'text_first'");
    // text_first and text_second share one handler with text_count, so onClick must tell them
    // apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_second, "field 'text_second' and method 'onClick'");
    target.text_second = finder.castView(view, R.id.text_second, "field 'text_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the views keep their listeners, which still hold
   * target.
   */
  @Override public void unbind(T target) {
    target.editMoney = null;
    target.editArea = null;
    target.textCount = null;
    target.textHouse = null;
    target.textQishui = null;
    target.textYinhua = null;
    target.textSum = null;
    target.text_first = null;
    target.text_second = null;
  }
}
