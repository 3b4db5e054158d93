/*
 * List popup where row 0 is a grey heading that can't be picked. The popup keeps its own copy of
 * the list, so the positions bound into click listeners index that copy. Binding a row first
 * restores its divider, then lets the adapter fill it, then sets the colour and the click
 * behaviour. A pick writes the row's text into the given TextView and dismisses the popup. The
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
import com.qf.ytreal.adapter.ClientelePopwindowAdapter;
import com.qf.ytreal.ui.BaseViewHolder;

import java.util.ArrayList;

/**
 * Single-choice list popup. Item 0 is the heading (类别, 首付, ...) and can't be picked; a pick
 * writes its text into the given TextView and closes the popup, so the caller's OnDismissListener
 * reads the new value.
 */
public class ClientelePopupwindow extends PopupWindow {

    private ArrayList<String> mList;
    private TextView mTextView;

    public ClientelePopupwindow(Activity activity, ArrayList<String> list, TextView textView) {
        super(activity);
        // Copied so that later changes to the caller's list can't shift the positions bound into
        // the listeners.
        mList = new ArrayList<>(list);
        mTextView = textView;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_clientele, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_clientele);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ClientelePopwindowAdapter(mList, R.layout.list_item_clientele) {
            @Override
            public void onBindView(RecyclerView.ViewHolder viewHolder, final int position) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // The adapter only hides the divider (last row); a recycled row gets it back here.
                holder.get(R.id.view).setVisibility(View.VISIBLE);
                super.onBindView(viewHolder, position);
                TextView text_price = holder.get(R.id.text_price);
                if (position == 0) {
                    text_price.setTextColor(Color.parseColor("#888888"));
                    // A recycled row that once held an item must lose its old listener, or the
                    // heading could be picked.
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.itemView.setClickable(false);
                } else {
                    text_price.setTextColor(Color.parseColor("#333333"));
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is fixed at bind time and indexes the copy, so row 2 writes
                            // mList.get(2).
                            mTextView.setText(mList.get(position));
                            dismiss();
                        }
                    });
                }
            }
        });
        setContentView(view);
        // Integer maths: a 1080 px wide screen gives an 864 px popup.
        setWidth(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        // With a background, focus and outside touches on, a tap outside the popup closes it.
        setOutsideTouchable(true);
    }
}
