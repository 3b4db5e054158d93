/*
 * Wires UserFavourActivity's three annotated fields to the views with matching ids in a source,
 * failing with the quoted field name when a view is missing or of the wrong type.
 */
package com.qf.ytreal.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class UserFavourActivity$$ViewBinder<T extends com.qf.ytreal.activity.user.UserFavourActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv_fav, "field 'lvFav'");
		target.lvFav = finder.castView(view, R.id.lv_fav, "field 'lvFav'");
		view = finder.findRequiredView(source, R.id.layout_fav, "field 'layoutFav'");
		target.layoutFav = finder.castView(view, R.id.layout_fav, "field 'layoutFav'");
		view = finder.findRequiredView(source, R.id.pull_to_refresh_sv,
				"field 'pullToRefreshSv'");
		target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv,
				"field 'pullToRefreshSv'");
	}

	@Override
	public void unbind(T target) {
		// Nulls each field set in bind, so the activity no longer refers to the views.
		target.lvFav = null;
		target.layoutFav = null;
		target.pullToRefreshSv = null;
	}
}
