/*
 * Lists the property filter sections; each row has a label and a nested MyGridView of choices. The
 * row's type string decides both which child adapter fills the grid and which listener method a
 * tap reports, so the two chains of checks must stay in step. A tap goes out as the row position
 * plus the cell position, and the adapter changes no selection flags itself.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.custom.view.MyGridView;
import com.qf.ytreal.ui.model.HousePertySecUser;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HousePertySecAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<HousePertySecUser> mHousePertyUserList;
	/**
	 * Optional; while it is null, taps on choices are ignored. It is read when a tap happens, so
	 * it can be set after rows are drawn.
	 */
	private OnHousePertySecListener mOnHousePertyListener;
	
	public HousePertySecAdapter(Context context, List<HousePertySecUser> mHousePertyUserList) {
		super();
		this.context = context;
		this.mHousePertyUserList = mHousePertyUserList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mHousePertyUserList.size();
	}

	@Override
	public Object getItem(int position) {
		return mHousePertyUserList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position,  View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.list_house_perty_all, null);
		}
		final TextView tv_type=LViewHolder.get(convertView, R.id.tv_type);
		MyGridView mygridview=LViewHolder.get(convertView, R.id.mygridview);
		// Final so the click listener below can read it at tap time. A null type throws here,
		// since equals is called on it.
		final HousePertySecUser entiy = mHousePertyUserList.get(position);
		// type "0" is direction, "1" is decoration, anything else is floor
		if (entiy.getType().equals("0")) {
			tv_type.setText("朝向");
			// A new child adapter is built on every getView call around this row's own list, so a
			// recycled row never shows another row's choices.
			final HousePertyDirectAdapter mHousePertyDirectAdapter=new HousePertyDirectAdapter(context, entiy.getDirections());
			mygridview.setAdapter(mHousePertyDirectAdapter);
		}else if (entiy.getType().equals("1")) {
			tv_type.setText("装修");
			final HousePertyDecorateAdapter mHousePertyDecorateAdapter=new HousePertyDecorateAdapter(context, entiy.getDecorates());
			mygridview.setAdapter(mHousePertyDecorateAdapter);
		}else {
			tv_type.setText("楼层");
			final HousePertyFloorAdapter mHousePertyFloorAdapter=new HousePertyFloorAdapter(context, entiy.getFloorList());
			mygridview.setAdapter(mHousePertyFloorAdapter);
		}
		// Setting a new listener replaces the one left on a recycled grid, so taps always map to
		// this row's position and item.
		mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int positionSec, long id) {
				// Example: tapping the third cell in row 1 whose type is "1" calls
				// onHousePertyDecorate(1, 2).
				if (entiy.getType().equals("0")) {
					if (mOnHousePertyListener!=null) {
						mOnHousePertyListener.onHousePertyDirect(position, positionSec);
					}
				}else if (entiy.getType().equals("1")) {
					if (mOnHousePertyListener!=null) {
						mOnHousePertyListener.onHousePertyDecorate(position, positionSec);
					}
				}else {
					if (mOnHousePertyListener!=null) {
						mOnHousePertyListener.onHousePertyFloor(position, positionSec);
					}
				}
			}
		});
		
		return convertView;
	}

	/**
	 * position is the section row in the outer list; positionTr is the tapped cell in that row's
	 * nested grid.
	 */
	public interface OnHousePertySecListener{
		public void onHousePertyDirect(int position,int positionTr);
		public void onHousePertyDecorate(int position,int positionTr);
		public void onHousePertyFloor(int position,int positionTr);
	}
	
	public void setOnHousePertyListener(OnHousePertySecListener mOnHousePertyListener) {
		this.mOnHousePertyListener = mOnHousePertyListener;
	}


}
