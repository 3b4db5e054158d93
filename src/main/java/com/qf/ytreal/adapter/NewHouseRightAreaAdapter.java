/*
 * Supplies ListView rows of area names, each with a check icon. Each AreaInfo's isSelected flag
 * chooses both the text color and whether the icon is checked or unchecked. Every bind rewrites
 * the text, the color and the icon, so no state leaks from the item a recycled row showed before.
 * Each row reads only its own flag, so any number of items can appear selected at once.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.AreaInfo;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class NewHouseRightAreaAdapter extends BaseAdapter {
    private Context context;
    private List<AreaInfo> mAreaRightList;
    private LayoutInflater layoutInflater;

    public NewHouseRightAreaAdapter(Context context, List<AreaInfo> mAreaRightList) {
        this.context = context;
        this.mAreaRightList = mAreaRightList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mAreaRightList.size();
    }

    @Override
    public Object getItem(int i) {
        return mAreaRightList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_newh_right_area, null);
        }

        TextView tv_right_area = LViewHolder.get(view, R.id.tv_right_area);
        ImageView iv_check = LViewHolder.get(view, R.id.iv_check);

        AreaInfo entiy = mAreaRightList.get(i);
        // A selected item gets the highlight color and the pressed checkbox drawable; any other
        // item gets the neutral color and the unchecked drawable.
        if (entiy.isSelected()) {
            tv_right_area.setTextColor(Color.parseColor("#38ad7b"));
            iv_check.setImageResource(R.drawable.btn_checkbox_pre);
        } else {
            tv_right_area.setTextColor(Color.parseColor("#555555"));
            iv_check.setImageResource(R.drawable.btn_checkbox_n);
        }

        tv_right_area.setText(entiy.getAreaName());
        return view;
    }
}
