/*
 * ListView adapter for FloorNews items. Each row contains two alternative layouts: one with a
 * picture, title and time, used when the item has an image name, and a text-only one with its own
 * title and time views. getView chooses between them for each item and hides the other.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.FloorNews;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class FloorNewsAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Held by reference; row count and content follow this list.
     */
    private List<FloorNews> mFloorNewsList;
    private Context context;

    public FloorNewsAdapter(Context context, List<FloorNews> mFloorNewsList) {
        this.context = context;
        this.mFloorNewsList = mFloorNewsList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mFloorNewsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFloorNewsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Both layouts come from this single inflated row, so recycled views can serve either
            // kind of item.
            convertView = layoutInflater.inflate(R.layout.list_item_floor_news, null);
        }
        RelativeLayout layout_floor1 = LViewHolder.get(convertView, R.id.layout_floor1);
        ImageView iv_pic = LViewHolder.get(convertView, R.id.iv_pic);
        TextView tv_title = LViewHolder.get(convertView, R.id.tv_title);
        TextView tv_time = LViewHolder.get(convertView, R.id.tv_time);

        RelativeLayout layout_floor2 = LViewHolder.get(convertView, R.id.layout_floor2);
        TextView tv_title2 = LViewHolder.get(convertView, R.id.tv_title2);
        TextView tv_time2 = LViewHolder.get(convertView, R.id.tv_time2);

        FloorNews entiy = mFloorNewsList.get(position);
        // An empty or null image name picks the text-only layout. Both visibilities are set in
        // each branch because a recycled row may still show the other layout.
        if (TextUtils.isEmpty(entiy.getImgName())) {
            layout_floor1.setVisibility(View.GONE);
            layout_floor2.setVisibility(View.VISIBLE);
            tv_title2.setText(TextUtils.isEmpty(entiy.getTitle()) ? "" : entiy.getTitle());
            tv_time2.setText(TextUtils.isEmpty(entiy.getCreateTime()) ? "" : entiy.getCreateTime());
        } else {
            layout_floor1.setVisibility(View.VISIBLE);
            layout_floor2.setVisibility(View.GONE);
            // The image name is appended to the fixed host prefix and the picture is loaded to
            // fill the view.
            LImageLoaderUtils.getInstance().displayFillView(context, "http://house-api.example" + entiy.getImgName(), iv_pic);
            tv_title.setText(TextUtils.isEmpty(entiy.getTitle()) ? "" : entiy.getTitle());
            tv_time.setText(TextUtils.isEmpty(entiy.getCreateTime()) ? "" : entiy.getCreateTime());
        }
        return convertView;
    }

}
