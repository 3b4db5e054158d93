/*
 * Binds six views of the gallery layout into the fields of a ShowImageViewActivity and clears them
 * again on unbind. Each view is found with findRequiredView, so a layout that lacks one of these
 * ids makes binding fail, with the quoted field name in the error. castView then converts each
 * view to the type of the field it is stored in.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class ShowImageViewActivity$$ViewBinder<T extends ShowImageViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
        target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
        view = finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
        target.layoutLeft = finder.castView(view, R.id.layout_left, "field 'layoutLeft'");
        view = finder.findRequiredView(source, R.id.tv_meters, "field 'tvMeters'");
        target.tvMeters = finder.castView(view, R.id.tv_meters, "field 'tvMeters'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
        target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
    }

    /**
     * Nulls the same six fields that bind sets, so the activity holds no view references after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.tvType = null;
        target.tvFirst = null;
        target.layoutLeft = null;
        target.tvMeters = null;
        target.tvMonth = null;
        target.layoutRight = null;
    }
}
