/*
 * Supplies ListView rows of area names and marks the selected AreaInfo with a different row
 * background and text color. Selection is stored on the AreaInfo objects themselves. To move the
 * highlight, the host changes isSelected on the items and then refreshes the adapter. Rows are
 * recycled when the ListView passes one back; otherwise list_newh_left_area is inflated.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.AreaInfo;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class NewHouseLeftAreaAdapter extends BaseAdapter {
    private Context context;
    private List<AreaInfo> mAreaLeft;
    private LayoutInflater layoutInflater;

    public NewHouseLeftAreaAdapter(Context context, List<AreaInfo> mAreaLeft) {
        this.context = context;
        this.mAreaLeft = mAreaLeft;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mAreaLeft.size();
    }

    @Override
    public Object getItem(int i) {
        return mAreaLeft.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_newh_left_area, null);
        }

        RelativeLayout layout_bg = LViewHolder.get(view, R.id.layout_bg);
        TextView tv_left_area = LViewHolder.get(view, R.id.tv_left_area);

        AreaInfo entiy = mAreaLeft.get(i);
        // Both branches set the background and the text color, so a recycled row that showed a
        // selected item loses its highlight when rebound to an unselected one.
        if (entiy.isSelected()) {
            layout_bg.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
            // Color.parseColor parses the hex string on every bind and throws
            // IllegalArgumentException if the string is malformed.
            tv_left_area.setTextColor(Color.parseColor("#38ad7b"));
        } else {
            layout_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv_left_area.setTextColor(Color.parseColor("#555555"));
        }

        tv_left_area.setText(entiy.getAreaName());
        return view;
    }
}
