/*
 * Supplies rows for a list of house type options, one per HouseType. Each row shows the type's
 * label, a checkbox image and a background, all three switched together by the item's selected
 * flag. The list is held by reference, so a changed flag takes effect when the list redraws.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.HouseType;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HouseTypeAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<HouseType> mHouseTypeList;
	
	
	public HouseTypeAdapter(Context context,
			List<HouseType> mHouseTypeList) {
		super();
		this.context = context;
		this.mHouseTypeList = mHouseTypeList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mHouseTypeList.size();
	}

	@Override
	public Object getItem(int position) {
		return mHouseTypeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is passed in; every view in a reused row is reset
			// below.
			convertView=layoutInflater.inflate(R.layout.list_house_type, null);
		}
		RelativeLayout layout_type=LViewHolder.get(convertView, R.id.layout_type);
		TextView tv_house_type=LViewHolder.get(convertView, R.id.tv_house_type);
		ImageView iv_check=LViewHolder.get(convertView, R.id.iv_check);
		HouseType entiy = mHouseTypeList.get(position);
		// The checkbox image follows the flag too, with btn_checkbox_pre when selected and
		// btn_checkbox_n when not, so a recycled row never keeps a stale tick.
		if (entiy.isSelected()) {
			layout_type.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
			tv_house_type.setTextColor(Color.parseColor("#38ad7b"));
			iv_check.setImageResource(R.drawable.btn_checkbox_pre);
		}else {
			layout_type.setBackgroundColor(context.getResources().getColor(R.color.white));
			tv_house_type.setTextColor(Color.parseColor("#555555"));
			iv_check.setImageResource(R.drawable.btn_checkbox_n);
		}
		// Types show getSignName as their label.
		tv_house_type.setText(entiy.getSignName());
		return convertView;
	}

}
