/*
 * Connects ClienteleSourceActivity's view fields to the views in its layout and sends taps on some
 * of them to one handler. bind looks up each id in source, casts the view to the field's type and
 * stores it on target. Eleven of the views also get a debouncing click listener that forwards to
 * target.onViewClicked, which tells them apart by view id. unbind sets the same 23 fields back to
 * null. The ids and field names here must stay in step with the @Bind and @OnClick annotations in
 * the activity.
 */
package com.qf.ytreal.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qf.ytreal.R;

/**
 * T is bounded by the activity so that bind can assign target's package-private fields directly,
 * which works only because both classes share a package.
 */
public class ClienteleSourceActivity$$ViewBinder<T extends ClienteleSourceActivity>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Each findRequiredView call throws at once, with the quoted description naming the field, if
     * the id is absent from source, so the layout must contain all 23 ids. castView fails the same
     * way if the view is not of the field's declared type, for example if relative_classes were
     * not a RelativeLayout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup, so each listener must be attached before the next
        // findRequiredView call reassigns it.
        View view;
        view = finder.findRequiredView(source, R.id.relative_classes, "field 'relativeClasses' and method 'onViewClicked'");
        target.relativeClasses = finder.castView(view, R.id.relative_classes, "field 'relativeClasses'");
        // The listener goes on the view just found, not on the field. DebouncingOnClickListener
        // drops a tap that arrives before it has re-enabled itself after the previous one, so a
        // rapid second tap is not delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Every forwarding listener passes the clicked View unchanged, and onViewClicked
                // branches on its id. Adding a clickable view therefore needs a matching case
                // there as well as a listener here.
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener are only read or restyled by the activity and get no
        // click routing.
        view = finder.findRequiredView(source, R.id.text_classes, "field 'text_classes'");
        target.text_classes = finder.castView(view, R.id.text_classes, "field 'text_classes'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'onViewClicked'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_meter, "field 'editMeter' and method 'onViewClicked'");
        target.editMeter = finder.castView(view, R.id.edit_meter, "field 'editMeter'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice' and method 'onViewClicked'");
        target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_tier, "field 'editTier' and method 'onViewClicked'");
        target.editTier = finder.castView(view, R.id.edit_tier, "field 'editTier'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // textShoufu has no listener of its own; taps on the surrounding relative_shoufu row,
        // bound further down, open its choice popup.
        view = finder.findRequiredView(source, R.id.text_shoufu, "field 'textShoufu'");
        target.textShoufu = finder.castView(view, R.id.text_shoufu, "field 'textShoufu'");
        view = finder.findRequiredView(source, R.id.text_fitment, "field 'textFitment'");
        target.textFitment = finder.castView(view, R.id.text_fitment, "field 'textFitment'");
        view = finder.findRequiredView(source, R.id.edit_peitaoxuqiu, "field 'edit_peitaoxuqiu'");
        target.edit_peitaoxuqiu = finder.castView(view, R.id.edit_peitaoxuqiu, "field 'edit_peitaoxuqiu'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
        target.layout_main = finder.castView(view, R.id.layout_main, "field 'layout_main'");
        view = finder.findRequiredView(source, R.id.text_demand, "field 'text_demand'");
        target.text_demand = finder.castView(view, R.id.text_demand, "field 'text_demand'");
        // relative_zufangmiaoshu gets no listener; the activity only toggles its visibility.
        view = finder.findRequiredView(source, R.id.relative_zufangmiaoshu, "field 'relative_zufangmiaoshu'");
        target.relative_zufangmiaoshu = finder.castView(view, R.id.relative_zufangmiaoshu, "field 'relative_zufangmiaoshu'");
        view = finder.findRequiredView(source, R.id.relative_zufangquyu, "field 'relative_zufangquyu' and method 'onViewClicked'");
        target.relative_zufangquyu = finder.castView(view, R.id.relative_zufangquyu, "field 'relative_zufangquyu'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.relative_peitaoxuqiu, "field 'relative_peitaoxuqiu'");
        target.relative_peitaoxuqiu = finder.castView(view, R.id.relative_peitaoxuqiu, "field 'relative_peitaoxuqiu'");
        view = finder.findRequiredView(source, R.id.relative_fitment, "field 'relative_fitment' and method 'onViewClicked'");
        target.relative_fitment = finder.castView(view, R.id.relative_fitment, "field 'relative_fitment'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.relative_shoufu, "field 'relative_shoufu' and method 'onViewClicked'");
        target.relative_shoufu = finder.castView(view, R.id.relative_shoufu, "field 'relative_shoufu'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_zufangfangshi, "field 'text_zufangfangshi' and method 'onViewClicked'");
        target.text_zufangfangshi = finder.castView(view, R.id.text_zufangfangshi, "field 'text_zufangfangshi'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_zufangquyu, "field 'text_zufangquyu'");
        target.text_zufangquyu = finder.castView(view, R.id.text_zufangquyu, "field 'text_zufangquyu'");
        view = finder.findRequiredView(source, R.id.edit_zufangmiaoshu, "field 'edit_zufangmiaoshu'");
        target.edit_zufangmiaoshu = finder.castView(view, R.id.edit_zufangmiaoshu, "field 'edit_zufangmiaoshu'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
        target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
        // The save button goes through the same debounced route, and onViewClicked validates the
        // form and starts the upload from it.
        view = finder.findRequiredView(source, R.id.text_save, "field 'text_save' and method 'onViewClicked'");
        target.text_save = finder.castView(view, R.id.text_save, "field 'text_save'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Bound last, with no listener; the activity only swaps its label between the rental and
        // sale wording.
        view = finder.findRequiredView(source, R.id.text_shoufu_tyep, "field 'text_shoufu_tyep'");
        target.text_shoufu_tyep = finder.castView(view, R.id.text_shoufu_tyep, "field 'text_shoufu_tyep'");
    }

    /**
     * unbind only clears the fields. The listeners set in bind stay on their views and keep the
     * target each of them captured.
     */
    @Override
    public void unbind(T target)
    {
        // After this every listed field reads null, so activity code that touches these views must
        // not run after unbind.
        target.relativeClasses = null;
        target.text_classes = null;
        target.editName = null;
        target.editPhone = null;
        target.editMeter = null;
        target.editPrice = null;
        target.editTier = null;
        target.textShoufu = null;
        target.textFitment = null;
        target.edit_peitaoxuqiu = null;
        target.layout_main = null;
        target.text_demand = null;
        target.relative_zufangmiaoshu = null;
        target.relative_zufangquyu = null;
        target.relative_peitaoxuqiu = null;
        target.relative_fitment = null;
        target.relative_shoufu = null;
        target.text_zufangfangshi = null;
        target.text_zufangquyu = null;
        target.edit_zufangmiaoshu = null;
        target.text_price = null;
        target.text_save = null;
        target.text_shoufu_tyep = null;
    }
}
