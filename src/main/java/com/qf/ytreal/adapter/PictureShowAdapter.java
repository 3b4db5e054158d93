/*
 * Fills a list of square photo cells, each sized to a third of the screen width and loaded with
 * Glide from the host prefix plus the BigImg image name. The screen width is read once when the
 * adapter is built and is reused for every cell. A recycled cell is resized and reloaded on each
 * call, so it never keeps the previous item's picture.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.BigImg;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class PictureShowAdapter extends BaseAdapter {
    private Context context;
    private List<BigImg> mBigImgList;
    private LayoutInflater layoutInflater;
    /**
     * Width of the display in pixels, taken from the display metrics at construction time.
     */
    private float screenWidth;

    public PictureShowAdapter(Context context, List<BigImg> mBigImgList) {
        this.context = context;
        this.mBigImgList = mBigImgList;
        layoutInflater = LayoutInflater.from(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return mBigImgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBigImgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_picture_show, null);
        }

        ImageView iv_pic = LViewHolder.get(convertView, R.id.iv_pic);
        BigImg entiy = mBigImgList.get(position);
        // square cells, three per screen width
        ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
        // The cast to int happens before the division, so integer division truncates: 1080 px
        // gives 360, and 1081 px also gives 360.
        layoutParams.width = (int) screenWidth / 3;
        layoutParams.height = layoutParams.width;
        // Assigning the params back makes the view pick up the changed width and height.
        iv_pic.setLayoutParams(layoutParams);

        // Center-crop fills the square without distortion. The default picture shows while loading
        // and also on failure. High priority asks Glide to serve these loads ahead of
        // lower-priority requests.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .priority(Priority.HIGH);
        // Glide ties the request to the context's lifecycle and replaces any earlier request aimed
        // at the same ImageView, so a late image from a recycled cell's old item is not shown.
        Glide.with(context)
                .load("http://house.example" + entiy.getImgName())
                .apply(options)
                .into(iv_pic);
        return convertView;
    }
}
