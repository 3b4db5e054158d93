/*
 * Binds ManagerRentingActivity's layout views to its fields and sends taps on the four filter rows
 * to the activity's onClick. bind looks up eleven views by id and casts each to its field's type.
 * Every lookup is required, so bind must run after the activity's layout is in place. unbind
 * clears the same eleven fields.
 */
package com.qf.ytreal.activity.agent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class ManagerRentingActivity$$ViewBinder<T extends com.qf.ytreal.activity.agent
        .ManagerRentingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup stops binding with an error naming the field if the id is missing from
     * the layout. castView checks the found view against the field's declared type. Fields are
     * assigned in layout order and hold no state between calls.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each filter has a pair of views: the TextView shows the current choice and the
        // RelativeLayout around it takes the tap.
        view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
        target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
        view = finder.findRequiredView(source, R.id.relative_state,
                "field 'relativeState' and method 'onClick'");
        target.relativeState = finder.castView(view, R.id.relative_state, "field 'relativeState'");
        // DebouncingOnClickListener drops further taps until the current one has been handled, so
        // a double tap opens one popup, not two. All four filter rows forward to the same
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_area, "field 'textArea'");
        target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
        view = finder.findRequiredView(source, R.id.relative_area,
                "field 'relativeArea' and method 'onClick'");
        target.relativeArea = finder.castView(view, R.id.relative_area, "field 'relativeArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_style, "field 'textStyle'");
        target.textStyle = finder.castView(view, R.id.text_style, "field 'textStyle'");
        view = finder.findRequiredView(source, R.id.relative_style,
                "field 'relativeStyle' and method 'onClick'");
        target.relativeStyle = finder.castView(view, R.id.relative_style, "field 'relativeStyle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_tingshi, "field 'textTingshi'");
        target.textTingshi = finder.castView(view, R.id.text_tingshi, "field 'textTingshi'");
        view = finder.findRequiredView(source, R.id.relative_tingshi,
                "field 'relativeTingshi' and method 'onClick'");
        target.relativeTingshi = finder.castView(view, R.id.relative_tingshi,
                "field 'relativeTingshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layout_main is the anchor the filter popups drop down from. The recycler and the
        // pull-to-refresh scroll view hold the listing rows.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
        target.layout_main = finder.castView(view, R.id.layout_main, "field 'layout_main'");
        view = finder.findRequiredView(source, R.id.recycler_manager_renting,
                "field 'recyclerManagerRenting'");
        target.recyclerManagerRenting = finder.castView(view, R.id.recycler_manager_renting,
                "field 'recyclerManagerRenting'");
        view = finder.findRequiredView(source, R.id.pull_manager, "field 'pull_manager'");
        target.pull_manager = finder.castView(view, R.id.pull_manager, "field 'pull_manager'");
    }

    /**
     * Nulls every bound field so the activity stops holding its views. Click listeners set in bind
     * stay on the views and are not removed.
     */
    @Override
    public void unbind(T target) {
        target.textState = null;
        target.relativeState = null;
        target.textArea = null;
        target.relativeArea = null;
        target.textStyle = null;
        target.relativeStyle = null;
        target.textTingshi = null;
        target.relativeTingshi = null;
        target.layout_main = null;
        target.recyclerManagerRenting = null;
        target.pull_manager = null;
    }
}
