/*
 * Supplies rows for a list of MainKnow items, each with a picture area, a title and a content
 * line. The picture goes onto a RelativeLayout background instead of an ImageView, loaded through
 * LImageLoaderUtils from the fixed host plus the image path given at construction plus the item's
 * image name. A bundled drawable is used when no image name is present.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.MainKnow;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class MainKnowAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * Shared path segment inserted between the host and every item's image name.
	 */
	private String imgHeadPath;
	private List<MainKnow> mMainKnowList;
	
	
	public MainKnowAdapter(Context context, List<MainKnow> mMainKnowList,String imgHeadPath) {
		super();
		this.context = context;
		this.mMainKnowList = mMainKnowList;
		this.imgHeadPath = imgHeadPath;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mMainKnowList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMainKnowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.list_main_know, null);
		}
		// The picture area is a layout, so the image is set as its background and not as image
		// content.
		RelativeLayout layout_pic=LViewHolder.get(convertView, R.id.layout_pic);
		TextView tv_title=LViewHolder.get(convertView, R.id.tv_title);
		TextView tv_content=LViewHolder.get(convertView, R.id.tv_content);
		
		MainKnow entiy = mMainKnowList.get(position);
		// An empty or null image name sets the bundled background and skips loading.
		if (TextUtils.isEmpty(entiy.getImgHead())) {
			layout_pic.setBackgroundResource(R.drawable.img_zhishiku);
		}else {
			// displayFillView is the loader call for a layout target; displayImage is used where
			// the target is an ImageView.
			LImageLoaderUtils.getInstance().displayFillView(context, "http://www.realty.example"+imgHeadPath+entiy.getImgHead(), layout_pic);
		}
		// Title and content each fall back to "" when null or empty.
		tv_title.setText(TextUtils.isEmpty(entiy.getTitle())?"":entiy.getTitle());
		tv_content.setText(TextUtils.isEmpty(entiy.getContent())?"":entiy.getContent());
		return convertView;
	}

}
