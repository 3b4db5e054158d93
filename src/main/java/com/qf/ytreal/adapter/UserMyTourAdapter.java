/*
 * Supplies ListView rows for UserMyTour records, each with a photo, housing name, title, start
 * time and address. getView reuses the row the ListView passes in or inflates list_user_my_tour.
 * It then rewrites the image and all four text fields, so a recycled row shows only the current
 * record. Null or empty text values become blank text instead of the word null.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.UserMyTour;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class UserMyTourAdapter extends BaseAdapter {
    private Context context;
    private List<UserMyTour> mUserMyTourList;
    private LayoutInflater layoutInflater;

    public UserMyTourAdapter(Context context, List<UserMyTour> mUserMyTourList) {
        this.context = context;
        this.mUserMyTourList = mUserMyTourList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mUserMyTourList.size();
    }

    @Override
    public Object getItem(int i) {
        return mUserMyTourList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when records are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_user_my_tour, null);
        }

        ImageView iv_pic = LViewHolder.get(view, R.id.iv_pic);
        TextView tv_name = LViewHolder.get(view, R.id.tv_name);
        TextView tv_content = LViewHolder.get(view, R.id.tv_content);
        TextView tv_time = LViewHolder.get(view, R.id.tv_time);
        TextView tv_place = LViewHolder.get(view, R.id.tv_place);

        UserMyTour entiy = mUserMyTourList.get(i);
        // A record with no image name shows the placeholder background; otherwise its photo is
        // loaded from the host prefix plus the name.
        if (TextUtils.isEmpty(entiy.getImgName())) {
            iv_pic.setBackgroundResource(R.drawable.img_n_list);
            // An empty address makes the loader clear a reused row's photo and drop its pending load.
            LImageLoaderUtils.getInstance().displayFillImage(context, null, iv_pic);
        } else {
            // The prefix and the image name are joined with no separator added, so a name such as
            // "/b.png" follows the prefix directly.
            LImageLoaderUtils.getInstance().displayFillImage(context, "http://house.example" + entiy.getImgName(), iv_pic);
        }

        tv_name.setText(TextUtils.isEmpty(entiy.getHousingName()) ? "" : entiy.getHousingName());
        // The record's title goes into the content view, not the name view.
        tv_content.setText(TextUtils.isEmpty(entiy.getTitle()) ? "" : entiy.getTitle());
        // The start time is shown exactly as the stored string, with no date parsing or
        // formatting.
        tv_time.setText(TextUtils.isEmpty(entiy.getStartTime()) ? "" : entiy.getStartTime());
        tv_place.setText(TextUtils.isEmpty(entiy.getAddress()) ? "" : entiy.getAddress());

        return view;
    }
}
