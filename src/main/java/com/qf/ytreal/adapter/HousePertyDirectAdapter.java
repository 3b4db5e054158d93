/*
 * Supplies the cells of a grid of direction choices, one tag per HouseDirect, styled by that
 * item's selected flag. HousePertySecAdapter creates it for each row whose type is "0" and passes
 * in that row's own direction list.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.HouseDirect;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HousePertyDirectAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<HouseDirect> directions;
	
	
	public HousePertyDirectAdapter(Context context, List<HouseDirect> directions) {
		super();
		this.context = context;
		this.directions = directions;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return directions.size();
	}

	@Override
	public Object getItem(int position) {
		return directions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated only when no recycled one is offered; either way every property
		// is set again below.
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.list_house_perty, null);
		}
		// The lookup runs on every call, for new and recycled cells alike.
		TextView tv_perty=LViewHolder.get(convertView, R.id.tv_perty);
		HouseDirect entiy = directions.get(position);
		// Either branch sets both background and text colour, so a cell that was selected for one
		// item cannot stay styled that way for another.
		if (entiy.isSelected()) {
			tv_perty.setBackgroundResource(R.drawable.shape_perty_green);
			tv_perty.setTextColor(Color.parseColor("#38ad7b"));
		}else {
			tv_perty.setBackgroundResource(R.drawable.shape_perty_n);
			tv_perty.setTextColor(Color.parseColor("#545454"));
		}
		tv_perty.setText(entiy.getName());
		return convertView;
	}

}
