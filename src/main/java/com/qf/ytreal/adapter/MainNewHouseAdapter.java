/*
 * Feeds a ListView of new-housing projects from a list of MainNewHouse, and picks each row's
 * layout by whether LUserUtil reports a logged-in user for the context. Logged-in rows show
 * starting price, commission, average price and the contacts of the project manager and assistant.
 * Logged-out rows show area, address, starting price and average price. In both cases the image
 * address is a fixed host, then the imgHeadPath given at construction, then the item's image name.
 * The login state is read again on every getView call, so rows follow a login or logout on the
 * next redraw.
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
import com.qf.ytreal.ui.model.MainNewHouse;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LUserUtil;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class MainNewHouseAdapter extends BaseAdapter {

	private List<MainNewHouse> mMainNewHouseList;
	// 界面加载器
	private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * Path segment placed between the fixed host and each item's image name; the three are joined
	 * as plain strings, so any separator must be part of this value or of the image name.
	 */
	private String imgHeadPath;

	public MainNewHouseAdapter(Context context,
			List<MainNewHouse> mMainNewHouseList, String imgHeadPath) {
		this.context = context;
		this.mMainNewHouseList = mMainNewHouseList;
		this.imgHeadPath = imgHeadPath;
		this.layoutInflater = LayoutInflater.from(context);
	}

	// 列表上的数据量
	@Override
	public int getCount() {
		// The caller's list is held by reference, so it must be non-null, and later changes to it
		// show after notifyDataSetChanged.
		return mMainNewHouseList.size();
	}

	// 获取每一项数据
	@Override
	public Object getItem(int i) {
		return mMainNewHouseList.get(i);
	}

	// 获取每一项的id
	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return i;
	}

	// 实现以view形式展示列表中的每一项
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// A row is inflated when no recycled view is offered, or when the recycled one has the
		// other login state's layout (only the agent layout has tv_commis).
		if (view == null || (view.findViewById(R.id.tv_commis) != null) != (LUserUtil.getInstance().getUser(context) != null)) {
			//已登录时，显示经纪人的新房列表
			if (LUserUtil.getInstance().getUser(context) != null) {
				// A recycled view whose layout already matches the login state skips inflation and
				// is reused as is; only its fields are rewritten below.
				view = layoutInflater
						.inflate(R.layout.list_main_agent_new_house, null);
			}
			//未登录时显示普通新房列表
			else {
				view = layoutInflater.inflate(R.layout.list_main_new_house,
						null);
			}
		}
	
		//已登录时，显示经纪人的新房列表
		if (LUserUtil.getInstance().getUser(context) != null) {
			// Login is checked again here instead of testing the layout; the check above ensures
			// the two agree, so tv_commis and the other agent-only views exist in this branch.
			ImageView iv_pic = LViewHolder.get(view, R.id.iv_pic);
			TextView tv_name = LViewHolder.get(view, R.id.tv_name);
			TextView tv_start_price = LViewHolder.get(view,
					R.id.tv_start_price);

			TextView tv_commis = LViewHolder.get(view, R.id.tv_commis);

			TextView tv_aver = LViewHolder.get(view, R.id.tv_aver);

			TextView tv_manage = LViewHolder.get(view, R.id.tv_manage);

			TextView tv_assis = LViewHolder.get(view, R.id.tv_assis);
			final MainNewHouse entiy = mMainNewHouseList.get(i);
			// An empty or null image name shows the bundled placeholder; otherwise the loader
			// fetches host + imgHeadPath + name. For example, a path "/upload/" and a name "a.jpg"
			// end in "/upload/a.jpg".
			if (TextUtils.isEmpty(entiy.getImgHead())) {
				iv_pic.setImageResource(R.drawable.img_n_list);
			} else {
				LImageLoaderUtils.getInstance().displayImage(
						context,
						"http://house.example" + imgHeadPath
								+ entiy.getImgHead(), iv_pic);
			}
			// Each text goes through TextUtils.isEmpty, so a null model value shows as nothing
			// instead of the word "null".
			tv_name.setText(TextUtils.isEmpty(entiy.getHousingName()) ? ""
					: entiy.getHousingName());
			// The label is always written, so an item with no minimum price reads just "起价".
			tv_start_price.setText("起价"
					+ (TextUtils.isEmpty(entiy.getMinPrice()) ? "" : entiy
							.getMinPrice()));
			tv_commis.setText("佣金"
					+ (TextUtils.isEmpty(entiy.getReward()) ? "" : entiy
							.getReward()));
			tv_aver.setText("项目均价  "
					+ (TextUtils.isEmpty(entiy.getAvgPrice()) ? "" : entiy
							.getAvgPrice()));
			// Name and phone are joined by two spaces; if both are missing, only the label and the
			// spaces remain.
			tv_manage.setText("项目经理  "
					+ (TextUtils.isEmpty(entiy.getChargeName()) ? "" : entiy
							.getChargeName())
					+ "  "
					+ (TextUtils.isEmpty(entiy.getChargePhonenumber()) ? ""
							: entiy.getChargePhonenumber()));

			tv_assis.setText("项目助理  "
					+ (TextUtils.isEmpty(entiy.getAssistName()) ? "" : entiy
							.getAssistName())
					+ "  "
					+ (TextUtils.isEmpty(entiy.getAssistPhonenumber()) ? ""
							: entiy.getAssistPhonenumber())

			);
		}else {
			ImageView iv_pic = LViewHolder.get(view, R.id.iv_pic);
			TextView tv_name = LViewHolder.get(view, R.id.tv_name);
			TextView tv_area = LViewHolder.get(view,
					R.id.tv_area);
			TextView tv_adress = LViewHolder.get(view,
					R.id.tv_adress);
			TextView tv_squ = LViewHolder.get(view,
					R.id.tv_squ);
			TextView tv_aver = LViewHolder.get(view,R.id.tv_aver);
			final MainNewHouse entiy = mMainNewHouseList.get(i);
			if (TextUtils.isEmpty(entiy.getImgHead())) {
				iv_pic.setImageResource(R.drawable.img_n_list);
			} else {
				LImageLoaderUtils.getInstance().displayImage(
						context,
						"http://house.example" + imgHeadPath
								+ entiy.getImgHead(), iv_pic);
			}
			tv_name.setText(TextUtils.isEmpty(entiy.getHousingName()) ? ""
					: entiy.getHousingName());
			tv_area.setText(TextUtils.isEmpty(entiy.getAreaName()) ? ""
					: entiy.getAreaName());
			tv_adress.setText(TextUtils.isEmpty(entiy.getAddress()) ? ""
					: entiy.getAddress());

			// Here the label is inside the condition, so an empty price clears the field entirely
			// and a recycled row keeps none of the previous item's text.
			tv_squ.setText(TextUtils.isEmpty(entiy.getMinPrice()) ? ""
					: "起价"+entiy.getMinPrice());
			tv_aver.setText(TextUtils.isEmpty(entiy.getAvgPrice()) ? ""
					: "均价"+entiy.getAvgPrice());
		}
		return view;
	}

}
