/*
 * Feeds a ListView of second-hand listings from a list of MainSecHouse, using one layout for every
 * row. Each call reuses the recycled row or inflates list_main_sec_house, then overwrites every
 * field from the item at that position, so no earlier item's values linger. The image address
 * joins a fixed host, the imgHeadPath given at construction and the item's image name. An empty
 * image name shows the bundled placeholder instead.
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
import com.qf.ytreal.ui.model.MainSecHouse;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class MainSecHouseAdapter extends BaseAdapter {

	private List<MainSecHouse> mMainSecHouseList;
	// 界面加载器
	private LayoutInflater layoutInflater;
	private Context context;
	private String imgHeadPath;

	public MainSecHouseAdapter(Context context,
			List<MainSecHouse> mMainSecHouseList, String imgHeadPath) {
		this.context = context;
		this.mMainSecHouseList = mMainSecHouseList;
		this.imgHeadPath = imgHeadPath;
		this.layoutInflater = LayoutInflater.from(context);
	}

	// 列表上的数据量
	@Override
	public int getCount() {
		// The list is held by reference and must be non-null; callers refresh with
		// notifyDataSetChanged after changing it.
		return mMainSecHouseList.size();
	}

	// 获取每一项数据
	@Override
	public Object getItem(int i) {
		return mMainSecHouseList.get(i);
	}

	// 获取每一项的id
	@Override
	public long getItemId(int i) {
		// The position serves as the id, so ids are not stable across inserts or removals.
		return i;
	}

	// 实现以view形式展示列表中的每一项
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			view = layoutInflater.inflate(R.layout.list_main_sec_house, null);
		}
		ImageView iv_pic = LViewHolder.get(view, R.id.iv_pic);
		TextView tv_name = LViewHolder.get(view, R.id.tv_name);
		TextView tv_area = LViewHolder.get(view, R.id.tv_area);
		TextView tv_acr = LViewHolder.get(view, R.id.tv_acr);
		TextView tv_style = LViewHolder.get(view, R.id.tv_style);
		TextView tv_money = LViewHolder.get(view, R.id.tv_money);
		final MainSecHouse entiy = mMainSecHouseList.get(i);
		if (TextUtils.isEmpty(entiy.getImgHead())) {
			iv_pic.setImageResource(R.drawable.img_n_list);
		} else {
			LImageLoaderUtils.getInstance().displayImage(context,
					"http://house.example" + imgHeadPath + entiy.getImgHead(),
					iv_pic);
		}
		tv_name.setText(TextUtils.isEmpty(entiy.getTitle()) ? "" : entiy
				.getTitle());
		tv_area.setText(TextUtils.isEmpty(entiy.getAreaName()) ? "" : entiy
				.getAreaName());
		// Units are added only when a value is present: area "89" shows "89m²" and sum price "120"
		// shows "120万", while an empty value leaves the field blank.
		tv_acr.setText(TextUtils.isEmpty(entiy.getArea()) ? "" : entiy
				.getArea() + "m²");
		tv_style.setText(TextUtils.isEmpty(entiy.getApartmentType()) ? ""
				: entiy.getApartmentType());
		tv_money.setText(TextUtils.isEmpty(entiy.getSumPrice()) ? "" : entiy
				.getSumPrice() + "万");
		return view;
	}

}
