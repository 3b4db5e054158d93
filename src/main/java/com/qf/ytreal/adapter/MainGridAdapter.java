/*
 * Supplies the cells of a menu grid, each showing a MenuListModel's icon and name. The models
 * carry the drawable id directly, so the cell needs no lookup.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.MenuListModel;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class MainGridAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<MenuListModel> mMenuListModelList;
	
	public MainGridAdapter(Context context,
			List<MenuListModel> mMenuListModelList) {
		super();
		this.context = context;
		this.mMenuListModelList = mMenuListModelList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mMenuListModelList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMenuListModelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position,  View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Reused cells get both the icon and the title set again below, so nothing from an
			// earlier item remains.
			convertView=layoutInflater.inflate(R.layout.gird_main_menu, null);
		}
		ImageView main_menu_image=LViewHolder.get(convertView, R.id.main_menu_image);
		TextView main_menu_title=LViewHolder.get(convertView, R.id.main_menu_title);
		MenuListModel entiy = mMenuListModelList.get(position);
		// getDrawableId is used as a drawable resource id, so it must name a drawable that exists.
		main_menu_image.setImageResource(entiy.getDrawableId());
		main_menu_title.setText(entiy.getMenuName());
		return convertView;
	}

}
