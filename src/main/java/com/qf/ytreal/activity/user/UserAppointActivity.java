/*
 * Shows the user's appointments as a paged list in two tabs, each backed by its own list and
 * adapter, with appointType (2 or 3) choosing the live tab. findViewById selects the first tab and
 * loads page 1. Tab clicks and pull-down reset state through dataInit before loading, while
 * pull-up loads the next page and appends it. getUserAppoint posts the body from getJSONObject,
 * which reads the shared page and appointType, then parses the reply into the model for the
 * current type. A row click opens HouseDetailsActivity for the item at that position.
 */
package com.qf.ytreal.activity.user;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.adapter.MainSecHouseAdapter;
import com.qf.ytreal.adapter.TentHouseAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.MainSecHouse;
import com.qf.ytreal.ui.model.SecHouseListModel;
import com.qf.ytreal.ui.model.TentHouse;
import com.qf.ytreal.ui.model.TentHouseListModel;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的预约
 */
public class UserAppointActivity extends BaseFragmentActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>,
		AdapterView.OnItemClickListener {
	@Bind(R.id.tv_sec_house)
	TextView tvSecHouse;
	@Bind(R.id.view_sec_line)
	View viewSecLine;
	@Bind(R.id.layout_sec_house)
	RelativeLayout layoutSecHouse;
	@Bind(R.id.tv_tent_house)
	TextView tvTentHouse;
	@Bind(R.id.view_tent_line)
	View viewTentLine;
	@Bind(R.id.layout_tent_house)
	RelativeLayout layoutTentHouse;
	@Bind(R.id.lv_user)
	ListView lvUser;
	@Bind(R.id.layout_lv)
	LinearLayout layoutLv;
	@Bind(R.id.pull_to_refresh_sv)
	PullToRefreshScrollView pullToRefreshSv;

	/**
	 * Rows asked for per request; sent as pageSize.
	 */
	private final int PAGESIZE = 10;
	/**
	 * Next page to request. It starts at 1, rises by one after each non-empty reply and is reset
	 * to 1 by dataInit.
	 */
	private int page = 1;
	private List<MainSecHouse> mMainSecHouseList = new ArrayList<MainSecHouse>();
	private MainSecHouseAdapter mMainSecHouseAdapter = null;
	private List<TentHouse> mTentHouseList = new ArrayList<TentHouse>();
	private TentHouseAdapter mTentHouseAdapter = null;

	/**
	 * 2 selects the MainSecHouse list and SecHouseListModel, 3 the TentHouse list and
	 * TentHouseListModel; the value also goes into the request and into the details screen's type
	 * extra.
	 */
	private int appointType;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_user_appoint);
	}

	@Override
	public void findViewById() {
		// Must run before any bound field is used, since the next lines touch pullToRefreshSv and
		// layoutLv.
		ButterKnife.bind(this);
		setLeftBtn(this);
		setViewTitle("我的预约");
		pullToRefreshSv.setOnRefreshListener(this);
		// BOTH lets a pull down reload the list and a pull up fetch the next page.
		pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
		changeTabIndex(0);
		layoutLv.setVisibility(View.GONE);
		// Set before getUserAppoint because getJSONObject reads it for the first request.
		appointType = 2;
		getUserAppoint();
	}

	@Override
	public void setListener() {
		layoutSecHouse.setOnClickListener(this);
		layoutTentHouse.setOnClickListener(this);
		lvUser.setOnItemClickListener(this);
	}

	@Override
	protected boolean isTitleView() {
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the list of the current type, which backs lvUser's adapter; any other
		// appointType ignores the click.
		switch (appointType) {
			case 2:
			{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "2");
				// Concatenation with an empty string turns the id into text, e.g. id 42 becomes
				// "42".
				map.put("apartmentId", ""+mMainSecHouseList.get(position).getId());
				jumpActivity(HouseDetailsActivity.class, false, map);
			}
				break;
			case 3:
			{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "3");
				map.put("apartmentId", ""+mTentHouseList.get(position).getId());
				jumpActivity(HouseDetailsActivity.class, false, map);
			}
				break;
			default:
				break;
		}
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Resetting first puts page back to 1, so the reload replaces the rows instead of
		// appending to them.
		dataInit();
		getUserAppoint();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// No reset: the request uses the current page, so the new rows are appended.
		getUserAppoint();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击返回按钮
			case R.id.layout_back:
				finishActivity();
				break;
			case R.id.layout_sec_house:
				changeTabIndex(0);
				// appointType must change before getUserAppoint, because both the request and the
				// parsing of its reply read it.
				appointType = 2;
				dataInit();
				getUserAppoint();
				break;
			case R.id.layout_tent_house:
				changeTabIndex(1);
				appointType = 3;
				dataInit();
				getUserAppoint();
				break;
			default:
				break;
		}
	}

	/**
	 * 0 marks the first tab active (dark text, underline shown) and greys the second; 1 does the
	 * reverse; other values change nothing.
	 */
	private void changeTabIndex(int item) {
		switch (item) {
			case 0:
				tvSecHouse.setTextColor(Color.parseColor("#535353"));
				viewSecLine.setVisibility(View.VISIBLE);
				tvTentHouse.setTextColor(Color.parseColor("#999999"));
				viewTentLine.setVisibility(View.GONE);
				break;
			case 1:
				tvSecHouse.setTextColor(Color.parseColor("#999999"));
				viewSecLine.setVisibility(View.GONE);
				tvTentHouse.setTextColor(Color.parseColor("#535353"));
				viewTentLine.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {
		// Values are read at call time, so after two non-empty replies the body carries page 3,
		// pageSize 10 and the current appointType.
		JSONObject mJson = new JSONObject();
		mJson.put("action", "customer/api/appoint");
		mJson.put("appointType", appointType);
		mJson.put("page", page);
		mJson.put("pageSize", PAGESIZE);
		return mJson;
	}

	/**
	 * 我的预约
	 * */
	private void getUserAppoint() {
		// Each path below closes this dialog and ends the refresh animation, whether the post
		// throws, fails or succeeds.
		customProDialog.showProDialog("正在加载...");
		try {
			postDataTask(getJSONObject(), new AjaxCallBack<String>() {
				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					onBaseFailure(null);
					customProDialog.dismiss();
					pullToRefreshSv.onRefreshComplete();
				}

				@Override
				public void onSuccess(String t) {
					try {
						System.out.println("[][]][[========" + t);
						if (appointType == 2) {
							SecHouseListModel entiy = fromJosn(t, null,SecHouseListModel.class);
							// Only message 200 changes anything; other codes leave lists and page
							// alone and fall through to the cleanup at the end.
							if (entiy.message == 200) {
								// An empty page closes dialog and refresh here, because the return
								// skips the shared cleanup, and leaves page unchanged, so the next
								// pull-up asks for the same page.
								if (entiy.getData() == null || entiy.getData().size() == 0) {
									customProDialog.dismiss();
									pullToRefreshSv.onRefreshComplete();
									Toast.makeText(UserAppointActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
									return;
								} else {
									mMainSecHouseList.addAll(entiy.getData());
								}
								layoutLv.setVisibility(View.VISIBLE);
								// A null adapter, at first load or after dataInit, means a new one
								// is built on the shared list and set on lvUser; otherwise the
								// existing one is told the list grew.
								if (mMainSecHouseAdapter == null) {
									mMainSecHouseAdapter = new MainSecHouseAdapter(UserAppointActivity.this, mMainSecHouseList, "");
									lvUser.setAdapter(mMainSecHouseAdapter);
								} else {
									mMainSecHouseAdapter.notifyDataSetChanged();
								}
								// Runs after each change to the rows, asking LFormat to size
								// lvUser from its children.
								LFormat.setListViewHeightBasedOnChildren(lvUser);
								if (entiy.getData() != null && entiy.getData().size() != 0) {
									page++;
								}

							}
						} else {
							TentHouseListModel entiy = fromJosn(t, null,TentHouseListModel.class);
							if (entiy.message == 200) {
								if (entiy.getData() == null || entiy.getData().size() == 0) {
									customProDialog.dismiss();
									pullToRefreshSv.onRefreshComplete();
									Toast.makeText(UserAppointActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
									return;
								} else {
									mTentHouseList.addAll(entiy.getData());
								}
								layoutLv.setVisibility(View.VISIBLE);
								if (mTentHouseAdapter == null) {
									mTentHouseAdapter = new TentHouseAdapter(UserAppointActivity.this, mTentHouseList);
									lvUser.setAdapter(mTentHouseAdapter);
								} else {
									mTentHouseAdapter.notifyDataSetChanged();
								}
								LFormat.setListViewHeightBasedOnChildren(lvUser);
								if (entiy.getData() != null && entiy.getData().size() != 0) {
									page++;
								}

							}
						}
					} catch (Exception e) {
						// Parse errors are reported through onBaseFailure, then control reaches
						// the shared cleanup below.
						e.printStackTrace();
						onBaseFailure(null);
					}
					customProDialog.dismiss();
					pullToRefreshSv.onRefreshComplete();
				}
			});
		} catch (Exception e) {
			// Reached when building the body or starting the post throws; no callback will run, so
			// cleanup happens here.
			customProDialog.dismiss();
			pullToRefreshSv.onRefreshComplete();
			e.printStackTrace();
		}
	}

	/**
	 * Clears each list only when its adapter exists, then drops that adapter so the next reply
	 * builds a fresh one and sets it on lvUser. A tab switch therefore discards the other tab's
	 * rows too.
	 */
	private void dataInit() {
		page = 1;
		if (mMainSecHouseAdapter != null) {
			mMainSecHouseList.clear();
			mMainSecHouseAdapter.notifyDataSetChanged();
			mMainSecHouseAdapter = null;
		}
		if (mTentHouseAdapter != null) {
			mTentHouseList.clear();
			mTentHouseAdapter.notifyDataSetChanged();
			mTentHouseAdapter = null;
		}
		layoutLv.setVisibility(View.GONE);
	}
}
