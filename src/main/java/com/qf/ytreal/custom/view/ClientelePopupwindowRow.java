/*
 * Area list popup whose rows come from the adapter over the caller's AreaInfo list. Each bind
 * restores the row's divider before the adapter fills the row, then sets a click listener. A click
 * writes the area name into the given TextView, passes the name to the optional OnDismiss, and
 * closes the popup. The list is kept by reference, and clicks read it at the bound position. The
 * popup is 4/5 of the screen width.
 */
package com.qf.ytreal.custom.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.ClientelePopwindowRowAdapter;
import com.qf.ytreal.ui.BaseViewHolder;
import com.qf.ytreal.ui.model.AreaInfo;

import java.util.List;

/**
 * Area list popup. A pick writes the area's name into the given TextView, hands it to
 * OnDismiss.dismi and closes the popup.
 */
public class ClientelePopupwindowRow extends PopupWindow {

    /**
     * Not copied: clicks read the caller's list at the position bound when the row was shown.
     */
    private List<AreaInfo> mList;
    private TextView mTextView;
    private OnDismiss mOnDismiss;

    public ClientelePopupwindowRow(Activity activity, List<AreaInfo> list, TextView textView, OnDismiss onDismiss) {
        super(activity);
        mList = list;
        mTextView = textView;
        mOnDismiss = onDismiss;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_clientele_row, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_clientele_row);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ClientelePopwindowRowAdapter(mList, R.layout.list_item_clientele) {
            @Override
            public void onBindView(RecyclerView.ViewHolder viewHolder, final int position) {
                // The adapter only hides the divider (last row); a recycled row gets it back here.
                ((BaseViewHolder) viewHolder).get(R.id.view).setVisibility(View.VISIBLE);
                // Rows are bound after the divider is reset, so super can hide it again on the
                // last row.
                super.onBindView(viewHolder, position);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String areaName = mList.get(position).getAreaName();
                        mTextView.setText(areaName);
                        // The callback is optional; with null, the pick only updates the TextView
                        // and closes the popup.
                        if (mOnDismiss != null) {
                            mOnDismiss.dismi(areaName);
                        }
                        // Runs after the callback, so the caller receives the name before the
                        // popup goes away.
                        dismiss();
                    }
                });
            }
        });
        setContentView(view);
        // Integer maths: a 720 px wide screen gives a 576 px popup.
        setWidth(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Receives the picked area's name once per click, before the popup is dismissed.
     */
    public interface OnDismiss {
        void dismi(String areaName);
    }
}
