/*
 * Supplies the cells of a grid of decoration choices, one cell per HouseDecorate, each drawn as a
 * tag whose background and text colour show whether that choice is selected. HousePertySecAdapter
 * builds one for each decoration section of its nested grids. The list is held by reference, so a
 * change to an item's selected flag shows once the grid redraws.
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
import com.qf.ytreal.ui.model.HouseDecorate;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HousePertyDecorateAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<HouseDecorate> decorateList;
	
	
	public HousePertyDecorateAdapter(Context context, List<HouseDecorate> decorateList) {
		super();
		this.context = context;
		this.decorateList = decorateList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return decorateList.size();
	}

	@Override
	public Object getItem(int position) {
		return decorateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, and both branches below restyle it, so no styling
		// from its previous item carries over.
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.list_house_perty, null);
		}
		TextView tv_perty=LViewHolder.get(convertView, R.id.tv_perty);
		HouseDecorate entiy = decorateList.get(position);
		// Selection comes only from the model item; the adapter keeps no selection state of its
		// own.
		if (entiy.isSelected()) {
			tv_perty.setBackgroundResource(R.drawable.shape_perty_green);
			tv_perty.setTextColor(Color.parseColor("#38ad7b"));
		}else {
			tv_perty.setBackgroundResource(R.drawable.shape_perty_n);
			tv_perty.setTextColor(Color.parseColor("#545454"));
		}
		// The tag shows getSignName, not a name field, for decorations.
		tv_perty.setText(entiy.getSignName());
		return convertView;
	}

}
