/*
 * Connects the grid of a PictureShowActivity: bind finds the required view by id and casts it into
 * gview, and unbind sets that field back to null.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qf.ytreal.R;

public class PictureShowActivity$$ViewBinder<T extends PictureShowActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gview, "field 'gview'");
    target.gview = finder.castView(view, R.id.gview, "field 'gview'");
  }

  @Override public void unbind(T target) {
    target.gview = null;
  }
}
