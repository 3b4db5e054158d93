/*
 * Connects the fourteen view fields of FreeBuyHouseActivity to views found in the given source,
 * and later clears them. bind looks up each id with findRequiredView and casts the result to the
 * field's declared type with castView, one pair of calls per field. unbind sets every one of those
 * fields back to null.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class FreeBuyHouseActivity$$ViewBinder<T extends FreeBuyHouseActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife uses the quoted field description passed with each id in the error it raises when
   * a required view is absent. A layout lacking any of these ids therefore fails here, not later
   * in setListener through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each result is cast into its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    view = finder.findRequiredView(source, R.id.et_meters, "field 'etMeters'");
    target.etMeters = finder.castView(view, R.id.et_meters, "field 'etMeters'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.layout_num, "field 'layoutNum'");
    target.layoutNum = finder.castView(view, R.id.layout_num, "field 'layoutNum'");
    view = finder.findRequiredView(source, R.id.tv_decor, "field 'tvDecor'");
    target.tvDecor = finder.castView(view, R.id.tv_decor, "field 'tvDecor'");
    view = finder.findRequiredView(source, R.id.layout_decor, "field 'layoutDecor'");
    target.layoutDecor = finder.castView(view, R.id.layout_decor, "field 'layoutDecor'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.layout_pay, "field 'layoutPay'");
    target.layoutPay = finder.castView(view, R.id.layout_pay, "field 'layoutPay'");
  }

  /**
   * Clears exactly the fields bind assigned. After this the activity's view fields are null, so
   * any later dereference of them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.layoutType = null;
    target.etMeters = null;
    target.etPrice = null;
    target.tvNum = null;
    target.layoutNum = null;
    target.tvDecor = null;
    target.layoutDecor = null;
    target.etRemark = null;
    target.tvSave = null;
    target.etArea = null;
    target.etPhone = null;
    target.tvPay = null;
    target.layoutPay = null;
  }
}
