/*
 * Connects seven row layouts of MineFragment to its fields and clears them on unbind. The rows
 * with ids layout_my_appoint, layout_my_favour, layout_my_agent and layout_my_tour are not bound
 * here; MineFragment looks them up itself in loadData.
 */
package com.qf.ytreal.fragment.user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws, naming the field, if the id is absent from the layout or the view is
        // not a RelativeLayout. The layout must therefore contain all seven rows.
        view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin'");
        target.layoutLogin = finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
        view = finder.findRequiredView(source, R.id.layout_my_attention, "field 'layoutMyAttention'");
        target.layoutMyAttention = finder.castView(view, R.id.layout_my_attention, "field 'layoutMyAttention'");
        view = finder.findRequiredView(source, R.id.layout_my_collect, "field 'layoutMyCollect'");
        target.layoutMyCollect = finder.castView(view, R.id.layout_my_collect, "field 'layoutMyCollect'");
        view = finder.findRequiredView(source, R.id.layout_dai, "field 'layoutDai'");
        target.layoutDai = finder.castView(view, R.id.layout_dai, "field 'layoutDai'");
        view = finder.findRequiredView(source, R.id.layout_shui, "field 'layoutShui'");
        target.layoutShui = finder.castView(view, R.id.layout_shui, "field 'layoutShui'");
        view = finder.findRequiredView(source, R.id.layout_clear, "field 'layoutClear'");
        target.layoutClear = finder.castView(view, R.id.layout_clear, "field 'layoutClear'");
        view = finder.findRequiredView(source, R.id.layout_about, "field 'layoutAbout'");
        target.layoutAbout = finder.castView(view, R.id.layout_about, "field 'layoutAbout'");
    }

    @Override
    public void unbind(T target) {
        // After this the fields stay null until the next bind, which MineFragment.viewInit
        // performs when its view is made again.
        target.layoutLogin = null;
        target.layoutMyAttention = null;
        target.layoutMyCollect = null;
        target.layoutDai = null;
        target.layoutShui = null;
        target.layoutClear = null;
        target.layoutAbout = null;
    }
}
