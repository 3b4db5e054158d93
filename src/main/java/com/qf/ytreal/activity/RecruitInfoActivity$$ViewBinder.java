/*
 * Connects the seven text views of a recruitment detail screen to a RecruitInfoActivity. bind
 * looks each one up by id as a required view and casts it to the field's type, and unbind clears
 * all seven.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qf.ytreal.R;

public class RecruitInfoActivity$$ViewBinder<T extends RecruitInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The tvTitle field is bound from tv_title_info, not from an id that matches its name; the
    // message string names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_info, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
    target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
    view = finder.findRequiredView(source, R.id.tv_workPost, "field 'tvWorkPost'");
    target.tvWorkPost = finder.castView(view, R.id.tv_workPost, "field 'tvWorkPost'");
    view = finder.findRequiredView(source, R.id.tv_requirement, "field 'tvRequirement'");
    target.tvRequirement = finder.castView(view, R.id.tv_requirement, "field 'tvRequirement'");
    view = finder.findRequiredView(source, R.id.tv_workAddress, "field 'tvWorkAddress'");
    target.tvWorkAddress = finder.castView(view, R.id.tv_workAddress, "field 'tvWorkAddress'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
  }

  /**
   * Each field set in bind is cleared here so the activity no longer references those views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSalary = null;
    target.tvWorkPost = null;
    target.tvRequirement = null;
    target.tvWorkAddress = null;
    target.tvContent = null;
    target.tvLabel = null;
  }
}
