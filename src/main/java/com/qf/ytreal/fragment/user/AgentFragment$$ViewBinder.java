/*
 * Connects the three view fields of AgentFragment to views in its inflated layout, and clears them
 * again. AgentFragment.viewInit triggers the binding and onDestroyView triggers the clearing.
 */
package com.qf.ytreal.fragment.user;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;

public class AgentFragment$$ViewBinder<T extends AgentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent. castView
        // does the same when the view has the wrong type.
        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
        target.pullToRefreshSv = finder.castView(view, R.id.pull_to_refresh_sv, "field 'pullToRefreshSv'");
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.pullToRefreshSv = null;
        target.viewLine = null;
    }
}
