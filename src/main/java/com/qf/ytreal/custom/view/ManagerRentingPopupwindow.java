/*
 * Shows a white, full-width popup holding a ListView of strings. The constructor inflates and
 * sizes it, and nAdapter must then be called, or the list shows no rows and ignores taps. The
 * optional OnPosClick listener receives the tapped position.
 */
package com.qf.ytreal.custom.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qf.ytreal.R;

import java.util.ArrayList;

/**
 * Drop-down filter list of the agent's listing screens. Picking item i writes its text into the
 * given TextView, then calls OnPosClick.click(i) (which reads that TextView) and closes.
 */
public class ManagerRentingPopupwindow extends PopupWindow {

    private Activity mActivity;
    private ArrayList<String> mList;
    private TextView mTextView;
    private ListView lv_manager_renting;
    private OnPosClick mOnPosClick;

    public ManagerRentingPopupwindow(Activity activity, ArrayList<String> list, TextView textView) {
        super(activity);
        mActivity = activity;
        // Copied: the caller clears and refills its list for the next filter.
        mList = new ArrayList<>(list);
        mTextView = textView;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_manager_renting, null);
        lv_manager_renting = (ListView) view.findViewById(R.id.lv_manager_renting);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable lets the popup take key events such as back.
        setFocusable(true);
    }

    //填充列表
    public void nAdapter() {
        // Each row uses the list_item_clientele layout, with the string placed in its text_price
        // view; rows come from the constructor's copy.
        lv_manager_renting.setAdapter(new ArrayAdapter<String>(mActivity, R.layout.list_item_clientele, R.id.text_price, mList));
        lv_manager_renting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is set before the callback, so the listener already sees the new value.
                mTextView.setText(mList.get(position));
                if (mOnPosClick != null) {
                    mOnPosClick.click(position);
                }
                dismiss();
            }
        });
    }

    /**
     * May be null; a tap then only sets the text and closes.
     */
    public void setClick(OnPosClick onPosClick) {
        this.mOnPosClick = onPosClick;
    }

    public interface OnPosClick {
        void click(int pos);
    }
}
