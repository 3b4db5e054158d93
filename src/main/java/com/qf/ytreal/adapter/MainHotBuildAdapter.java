/*
 * Supplies rows for a list of MainHotReal items, each row showing a picture and three lines of
 * text. The picture is loaded through LImageLoaderUtils from an address built from a fixed host,
 * the image path given at construction and the item's image name. A placeholder drawable is used
 * when no name is present.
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
import com.qf.ytreal.ui.model.MainHotReal;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class MainHotBuildAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * Path segment put between the fixed host and each item's image name; it is the same for every
	 * row.
	 */
	private String imgHeadPath;
	private List<MainHotReal> mMainHotRealList;
	
	public MainHotBuildAdapter(Context context,
			List<MainHotReal> mMainHotRealList,String imgHeadPath) {
		super();
		this.context = context;
		this.mMainHotRealList = mMainHotRealList;
		this.imgHeadPath = imgHeadPath;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mMainHotRealList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMainHotRealList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.list_main_hot_build, null);
		}
		// The item is read before the views so both the image choice and the texts use the same
		// entry.
		MainHotReal entiy = mMainHotRealList.get(position);
		ImageView iv_pic=LViewHolder.get(convertView, R.id.iv_pic);
		TextView tv_name=LViewHolder.get(convertView, R.id.tv_name);
		TextView tv_area=LViewHolder.get(convertView, R.id.tv_area); 
		TextView tv_place=LViewHolder.get(convertView, R.id.tv_place);
		// An empty or null image name shows the bundled placeholder and skips loading.
		if (TextUtils.isEmpty(entiy.getImgName())) {
			iv_pic.setImageResource(R.drawable.img_n_tuijian);
		}else {
			// Example: with imgHeadPath "/up/" and image name "a.jpg", the loaded address is the
			// host followed by "/up/a.jpg".
			LImageLoaderUtils.getInstance().displayImage(context, "http://www.realty.example"+imgHeadPath+entiy.getImgName(), iv_pic);
		}
		// Each text falls back to "" when null or empty, so getText1, getText2 and getText3 map to
		// name, area and place.
		tv_name.setText(TextUtils.isEmpty(entiy.getText1())?"":entiy.getText1());
		tv_area.setText(TextUtils.isEmpty(entiy.getText2())?"":entiy.getText2());
		tv_place.setText(TextUtils.isEmpty(entiy.getText3())?"":entiy.getText3());
		return convertView;
	}

}
