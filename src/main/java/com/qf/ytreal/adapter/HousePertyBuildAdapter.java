package com.qf.ytreal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.HousePerty;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

/**
 * Grid adapter for the HousePerty options of one section. Each option is shown as a text chip with
 * its sign name: green background and green text when isSelected is true, neutral background and
 * grey text otherwise.
 */
public class HousePertyBuildAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, so flipping an item's selected flag and rebinding updates its chip.
     */
    private List<HousePerty> buildTypeList;
    private Context context;

    public HousePertyBuildAdapter(Context context, List<HousePerty> buildTypeList) {
        this.context = context;
        this.buildTypeList = buildTypeList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return buildTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return buildTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_house_perty, null);
        }
        TextView tv_perty = LViewHolder.get(convertView, R.id.tv_perty);
        HousePerty entiy = buildTypeList.get(position);
        // Both branches set the background and the text colour, because a recycled chip would
        // otherwise keep the styling of the option it showed before.
        if (entiy.isSelected()) {
            tv_perty.setBackgroundResource(R.drawable.shape_perty_green);
            tv_perty.setTextColor(Color.parseColor("#38ad7b"));
        } else {
            tv_perty.setBackgroundResource(R.drawable.shape_perty_n);
            tv_perty.setTextColor(Color.parseColor("#545454"));
        }
        tv_perty.setText(entiy.getSignName());
        return convertView;
    }
}
