/*
 * ListView adapter whose rows are filter sections, each with a label and a MyGridView of options.
 * A HousePertyUser of type "0" is a property-type section whose grid uses HousePertyBuildAdapter
 * over buildTypeList. Any other type is a decoration section whose grid uses
 * HousePertyDecorateAdapter over decorateList. Taps on grid items go to an optional
 * OnHousePertyListener as the section position and the option index.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.custom.view.MyGridView;
import com.qf.ytreal.ui.model.HousePertyUser;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HousePertyAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<HousePertyUser> mHousePertyUserList;
    private Context context;
    /**
     * May be null; grid taps are ignored until setOnHousePertyListener is called.
     */
    private OnHousePertyListener mOnHousePertyListener;

    public HousePertyAdapter(Context context, List<HousePertyUser> mHousePertyUserList) {
        this.context = context;
        this.mHousePertyUserList = mHousePertyUserList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mHousePertyUserList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHousePertyUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_house_perty_all, null);
        }
        TextView tv_type = LViewHolder.get(convertView, R.id.tv_type);
        MyGridView mygridview = LViewHolder.get(convertView, R.id.mygridview);

        final HousePertyUser entiy = mHousePertyUserList.get(position);
        // getType() must be non-null here. Exactly "0" means property type, and every other value,
        // including other strings, is treated as decoration.
        if (entiy.getType().equals("0")) {// 物业类型
            tv_type.setText("物业类型");
            // 将物业类型适配器
            HousePertyBuildAdapter mHousePertyBuildAdapter = new HousePertyBuildAdapter(context,
                    entiy.getBuildTypeList());
            // A fresh inner adapter is built on every bind, so the grid always reflects the
            // current state of the section's option list, including each option's selected flag.
            mygridview.setAdapter(mHousePertyBuildAdapter);
        } else {// 装修
            tv_type.setText("装修");
            // 将装修类型适配器
            HousePertyDecorateAdapter mHousePertyDecorateAdapter = new HousePertyDecorateAdapter(context,
                    entiy.getDecorateList());
            mygridview.setAdapter(mHousePertyDecorateAdapter);
        }

        // Re-registered on each bind so that a recycled row reports the section it now shows. The
        // type is checked again at tap time to choose which callback to call.
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (entiy.getType().equals("0")) {// 物业类型
                    if (mOnHousePertyListener != null) {
                        mOnHousePertyListener.onHousePertyBuild(position, i);
                    }
                } else {// 装修
                    if (mOnHousePertyListener != null) {
                        mOnHousePertyListener.onHousePertyDecorate(position, i);
                    }
                }
            }
        });
        return convertView;
    }

    public void setOnHousePertyListener(OnHousePertyListener mOnHousePertyListener) {
        this.mOnHousePertyListener = mOnHousePertyListener;
    }

    /**
     * position is the section's index in the outer list, and i is the tapped option's index within
     * that section's grid list.
     */
    public interface OnHousePertyListener {
        public void onHousePertyBuild(int position, int i);

        public void onHousePertyDecorate(int position, int i);
    }
}
