/*
 * Supplies ListView rows for rental listings. Each row shows a photo, title, apartment type,
 * whole-or-shared label, address, rent and creation time from a TentHouse. getView reuses the row
 * it is given or inflates list_tent_house. It then rewrites the image and every text field, so
 * nothing carries over from the item a recycled row showed before. Null or empty text values are
 * shown as blank.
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
import com.qf.ytreal.ui.model.TentHouse;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class TentHouseAdapter extends BaseAdapter {
    private Context context;
    private List<TentHouse> mTentHouseList;
    private LayoutInflater layoutInflater;

    public TentHouseAdapter(Context context, List<TentHouse> mTentHouseList) {
        this.context = context;
        this.mTentHouseList = mTentHouseList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mTentHouseList.size();
    }

    @Override
    public Object getItem(int i) {
        return mTentHouseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when listings are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_tent_house, null);
        }

        ImageView iv_pic = LViewHolder.get(view, R.id.iv_pic);
        TextView tv_name = LViewHolder.get(view, R.id.tv_name);
        TextView tv_room = LViewHolder.get(view, R.id.tv_room);
        TextView tv_type = LViewHolder.get(view, R.id.tv_type);
        TextView tv_place = LViewHolder.get(view, R.id.tv_place);
        TextView tv_money = LViewHolder.get(view, R.id.tv_money);
        TextView tv_time = LViewHolder.get(view, R.id.tv_time);

        TentHouse entiy = mTentHouseList.get(i);
        // A listing with no head image shows the placeholder background; otherwise its photo is
        // loaded from the host prefix plus the name.
        if (TextUtils.isEmpty(entiy.getImgHead())) {
            iv_pic.setBackgroundResource(R.drawable.img_n_list);
            // An empty address makes the loader clear a reused row's photo and drop its pending load.
            LImageLoaderUtils.getInstance().displayFillImage(context, null, iv_pic);
        } else {
            // The prefix and the stored head image name are joined directly, so any path separator
            // must come from the name.
            LImageLoaderUtils.getInstance().displayFillImage(context, "http://house.example" + entiy.getImgHead(), iv_pic);
        }

        tv_name.setText(TextUtils.isEmpty(entiy.getTitle()) ? "" : entiy.getTitle());
        tv_room.setText(TextUtils.isEmpty(entiy.getApartmentType()) ? "" : entiy.getApartmentType());
        // getIsWhole() returning 0 selects the first label; any other value, such as 1 or -1,
        // selects the second.
        tv_type.setText(entiy.getIsWhole() == 0 ? "合租" : "整租");
        tv_place.setText(TextUtils.isEmpty(entiy.getAddress()) ? "" : entiy.getAddress());
        // Rent and creation time are shown as the stored strings, with no currency or date
        // formatting applied.
        tv_money.setText(TextUtils.isEmpty(entiy.getRentPrice()) ? "" : entiy.getRentPrice());
        tv_time.setText(TextUtils.isEmpty(entiy.getCreateTime()) ? "" : entiy.getCreateTime());

        return view;
    }
}
