/*
 * Connects CondoTourInfoActivity's eight detail-screen fields to their layout views. bind looks
 * each one up by id as a required view and casts it into its field, and unbind sets all eight back
 * to null.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class CondoTourInfoActivity$$ViewBinder<T extends com.qf.ytreal.activity.CondoTourInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a required view and casts it to the field's declared type. The lookup fails
   * when the id is missing from the layout, and the quoted string names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title1, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_head, "field 'layoutHead'");
    target.layoutHead = finder.castView(view, R.id.layout_head, "field 'layoutHead'");
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'");
    target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav'");
    target.tvFav = finder.castView(view, R.id.tv_fav, "field 'tvFav'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp'");
    target.tvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'tvSignUp'");
    view = finder.findRequiredView(source, R.id.tv_rout, "field 'tvRout'");
    target.tvRout = finder.castView(view, R.id.tv_rout, "field 'tvRout'");
  }

  /**
   * Clears every bound field so the activity no longer references the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.layoutHead = null;
    target.tvTitleInfo = null;
    target.tvFav = null;
    target.tvTime = null;
    target.tvAdress = null;
    target.tvSignUp = null;
    target.tvRout = null;
  }
}
