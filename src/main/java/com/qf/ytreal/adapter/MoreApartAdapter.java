/*
 * Supplies ListView rows for apartment-type listings, each with a photo, the type name and area,
 * and labelled down-payment and monthly-payment figures. getView reuses a recycled row when one is
 * passed in and otherwise inflates list_item_more_apart. It then refills every field from the
 * MoreApart at that position. The list is held by reference, so changes to it appear after the
 * host calls notifyDataSetChanged.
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
import com.qf.ytreal.ui.model.MoreApart;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class MoreApartAdapter extends BaseAdapter {
    private Context context;
    private List<MoreApart> mMoreApartList;
    private LayoutInflater layoutInflater;

    public MoreApartAdapter(Context context, List<MoreApart> mMoreApartList) {
        this.context = context;
        this.mMoreApartList = mMoreApartList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mMoreApartList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMoreApartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row, so its views are refilled instead of a new row
        // being inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_more_apart, null);
        }

        ImageView iv_pic = LViewHolder.get(convertView, R.id.iv_pic);
        TextView tv_apartment = LViewHolder.get(convertView, R.id.tv_apartment);
        TextView tv_payment = LViewHolder.get(convertView, R.id.tv_payment);
        TextView tv_monthpay = LViewHolder.get(convertView, R.id.tv_monthpay);

        MoreApart entiy = mMoreApartList.get(position);
        // With no image name the row shows the placeholder background; otherwise the photo is
        // loaded from the host prefix plus the name.
        if (TextUtils.isEmpty(entiy.getImgName())) {
            iv_pic.setBackgroundResource(R.drawable.img_n_list);
            // An empty address makes the loader clear a reused row's photo and drop its pending load.
            LImageLoaderUtils.getInstance().displayFillImage(context, null, iv_pic);
        } else {
            // The prefix and the name are joined with no separator added, so a name such as
            // "/a.jpg" yields the prefix followed directly by "/a.jpg".
            LImageLoaderUtils.getInstance().displayFillImage(context, "http://house.example" + entiy.getImgName(), iv_pic);
        }

        // Type and area are joined by two spaces; string concatenation prints a null value as
        // "null".
        tv_apartment.setText(entiy.getApartmentTypeName() + "  " + entiy.getApartmentArea());
        // Each figure follows a fixed label prefix and is shown exactly as the model returns it,
        // with no number formatting.
        tv_payment.setText("参考首付：" + entiy.getFirstPayment());
        tv_monthpay.setText("参考月供：" + entiy.getMonthPayment());
        return convertView;
    }
}
