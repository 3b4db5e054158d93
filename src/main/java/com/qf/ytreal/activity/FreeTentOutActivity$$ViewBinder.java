/*
 * Fills the form fields of FreeTentOutActivity from its inflated layout and clears them again.
 * bind looks up each required view by resource id in source and casts it to the field's declared
 * type. It assigns the result straight into the target's package-visible fields. unbind sets the
 * same fourteen fields back to null. The quoted field description in each call appears only in the
 * error ButterKnife raises when a required view is absent or has the wrong type.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class FreeTentOutActivity$$ViewBinder<T extends com.qf.ytreal.activity.FreeTentOutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding stops at the first view that cannot be found, so fields later in this sequence stay
   * unassigned when an earlier id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_adress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tvFloor'");
    target.tvFloor = finder.castView(view, R.id.tv_floor, "field 'tvFloor'");
    view = finder.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'");
    target.layoutFloor = finder.castView(view, R.id.layout_floor, "field 'layoutFloor'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.layout_pay, "field 'layoutPay'");
    target.layoutPay = finder.castView(view, R.id.layout_pay, "field 'layoutPay'");
    view = finder.findRequiredView(source, R.id.tv_decor, "field 'tvDecor'");
    target.tvDecor = finder.castView(view, R.id.tv_decor, "field 'tvDecor'");
    view = finder.findRequiredView(source, R.id.layout_decor, "field 'layoutDecor'");
    target.layoutDecor = finder.castView(view, R.id.layout_decor, "field 'layoutDecor'");
    view = finder.findRequiredView(source, R.id.et_mat, "field 'etMat'");
    target.etMat = finder.castView(view, R.id.et_mat, "field 'etMat'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
  }

  /**
   * Nulling the fields drops the activity's references to the view hierarchy; after this, calling
   * a method on any of them through the target throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.etAdress = null;
    target.etPrice = null;
    target.tvType = null;
    target.layoutType = null;
    target.tvFloor = null;
    target.layoutFloor = null;
    target.tvPay = null;
    target.layoutPay = null;
    target.tvDecor = null;
    target.layoutDecor = null;
    target.etMat = null;
    target.etPhone = null;
    target.etRemark = null;
    target.tvSave = null;
  }
}
