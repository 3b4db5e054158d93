/*
 * Fills the viewpager field of MessageFragment from its layout, throwing if the id is missing or
 * the view is not that type, and sets the field back to null on unbind.
 */
package com.qf.ytreal.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.custom.view.MyViewPager;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
    }
}
