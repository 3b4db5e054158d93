/*
 * Searches houses of three kinds (new, second-hand, rental) by keyword and shows the results page
 * by page in a pull-to-refresh list. The kind is picked in a shared popup that reports back
 * through onHouseSearchSure into houType. getJSONObject builds the request for that kind.
 * getHouseList posts it, appends a non-empty reply to the matching list and adapter, drops the
 * other kinds' adapters and records the shown kind in currentTp. dataInit resets paging to page 1
 * and empties the lists before a fresh search. A pull-up appends the next page unless the kind has
 * changed, and item clicks open the detail screen for the row's kind.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.MainNewHouseAdapter;
import com.qf.ytreal.adapter.MainSecHouseAdapter;
import com.qf.ytreal.adapter.TentHouseAdapter;
import com.qf.ytreal.custom.view.HouseSearchPopupWindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.MainNewHouse;
import com.qf.ytreal.ui.model.MainSecHouse;
import com.qf.ytreal.ui.model.NewHouSeaEntity;
import com.qf.ytreal.ui.model.NewHouseListModel;
import com.qf.ytreal.ui.model.SecHouSeaEntiy;
import com.qf.ytreal.ui.model.SecHouseListModel;
import com.qf.ytreal.ui.model.TentHouSeaEntity;
import com.qf.ytreal.ui.model.TentHouse;
import com.qf.ytreal.ui.model.TentHouseListModel;
import com.qf.ytreal.utils.LUserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchHouseActivity extends BaseFragmentActivity implements View.OnClickListener,
		HouseSearchPopupWindow.OnHouseSearchListener,
		PullToRefreshBase.OnRefreshListener2<ListView>,
		AdapterView.OnItemClickListener {

	@Bind(R.id.layout_back)
	RelativeLayout layoutBack;
	@Bind(R.id.tv_house_show)
	TextView tvHouseShow;
	@Bind(R.id.layout_hou_type)
	RelativeLayout layoutHouType;
	@Bind(R.id.et_keyword)
	EditText etKeyword;
	@Bind(R.id.tv_search)
	TextView tvSearch;
	@Bind(R.id.pull_to_refresh_lv)
	PullToRefreshListView pullToRefreshLv;

	/**
	 * houType is the kind chosen in the popup: "0" new, "1" second-hand, any other value rental.
	 * currentTp is the kind of the last reply handled, so the two differ after a new pick until
	 * the next reply arrives.
	 */
	private String houType = "0", currentTp = "0";

	private final int PAGESIZE = 10;
	/**
	 * Pages start at 1 and advance only after a reply with at least one item. Example: page 1
	 * returns 10 items, so page becomes 2 and the next pull-up asks for page 2.
	 */
	private int page = 1;

	private NewHouSeaEntity mNewHouSeaEntity;
	private SecHouSeaEntiy mSecHouSeaEntiy;
	private TentHouSeaEntity mTentHouSeaEntity;
	private ListView mListView;

	/**
	 * The adapter stays null until the first non-empty reply of its kind; it is then built over
	 * the list below and set on the ListView, and later pages only notify it.
	 */
	private MainNewHouseAdapter mMainNewHouseAdapter = null;
	private List<MainNewHouse> mMainNewHouseList = new ArrayList<>();

	private MainSecHouseAdapter mMainSecHouseAdapter = null;
	private List<MainSecHouse> mMainSecHouseList = new ArrayList<>();

	private TentHouseAdapter mTentHouseAdapter = null;
	private List<TentHouse> mTentHouseList = new ArrayList<>();

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_search_hou);
	}

	@Override
	public void findViewById() {
		ButterKnife.bind(this);
		// mListView is the inner ListView of the pull-to-refresh widget; adapters, item clicks and
		// setAdapter all go through it.
		mListView = pullToRefreshLv.getRefreshableView();
		pullToRefreshLv.setOnRefreshListener(this);
		// BOTH lets a pull-down reload from page 1 and a pull-up fetch the next page.
		pullToRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
		// The first load runs at once with the default kind "0" and page 1.
		getHouseList();
	}

	@Override
	public void setListener() {
		layoutBack.setOnClickListener(this);
		layoutHouType.setOnClickListener(this);
		// The popup is a shared instance, so this screen registers itself as its listener here and
		// releases it in onDestroy.
		HouseSearchPopupWindow.getInstance().setOnHouseSearchListener(this);
		tvSearch.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
	}

	@Override
	protected boolean isTitleView() {
		return false;
	}

	@Override
	public void onHouseSearchDis() {

	}

	@Override
	public void onHouseSearchShow() {

	}

	@Override
	public void onHouseSearchSure(String type) {
		if (type.equals("0")) {
			tvHouseShow.setText("新房");
		} else if (type.equals("1")) {
			tvHouseShow.setText("二手房");
		} else {
			tvHouseShow.setText("租房");
		}
		// Picking a kind does not reload the list; the new kind takes effect on the next search
		// click or pull.
		houType = type;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_back:
				finishActivity();
				break;
			// A search click discards all loaded rows and restarts at page 1 with the current
			// keyword and kind.
			case R.id.tv_search:
				dataInit();
				getHouseList();
				break;
			case R.id.layout_hou_type:
				HouseSearchPopupWindow.getInstance().showPopueWindow(this, layoutHouType, houType);
				break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		dataInit();
		getHouseList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// If the kind changed since the last reply, paging restarts so that page N of the new kind
		// is not appended after rows of another kind.
		if (!houType.equals(currentTp)) {
			dataInit();
		}
		getHouseList();
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		// Each branch picks the action path and request entity for the kind. The trimmed keyword
		// is the only filter taken from the screen; every price, area and list filter is sent as
		// zero or empty.
		if (houType.equals("0")) {
			mJson.put("action", "housing/search");
			mNewHouSeaEntity = new NewHouSeaEntity();
			mNewHouSeaEntity.setKeyWord(etKeyword.getText().toString().trim());
			mNewHouSeaEntity.setMinPrice(0L);
			mNewHouSeaEntity.setMaxPrice(0L);
			mNewHouSeaEntity.setAreaLevel(0L);
			mNewHouSeaEntity.setAreaList(new ArrayList<>());
			mNewHouSeaEntity.setApartmentTypeList(new ArrayList<>());
			mNewHouSeaEntity.setBuildTypeList(new ArrayList<>());
			mNewHouSeaEntity.setDecorationList(new ArrayList<>());
			// isHot is "1" when a user is stored and "0" otherwise.
			mNewHouSeaEntity.setIsHot(LUserUtil.getInstance().getUser(this) == null ? "0" : "1");
			mJson.put("json", gson.toJson(mNewHouSeaEntity));
		} else if (houType.equals("1")) {
			mJson.put("action", "apartment/search");
			mSecHouSeaEntiy = new SecHouSeaEntiy();
			mSecHouSeaEntiy.setKeyword(etKeyword.getText().toString().trim());
			mSecHouSeaEntiy.setMaxArea(0L);
			mSecHouSeaEntiy.setMinArea(0L);
			mSecHouSeaEntiy.setAreaLevel(0L);
			mSecHouSeaEntiy.setAreaList(new ArrayList<>());
			mSecHouSeaEntiy.setMaxPrice(0L);
			mSecHouSeaEntiy.setMinPrice(0L);
			mSecHouSeaEntiy.setApartmentTypeList(new ArrayList<>());
			mSecHouSeaEntiy.setLabelList(new ArrayList<>());
			mSecHouSeaEntiy.setFloor(0L);
			mSecHouSeaEntiy.setDirectionList(new ArrayList<>());
			mSecHouSeaEntiy.setDecorationList(new ArrayList<>());
			mJson.put("json", gson.toJson(mSecHouSeaEntiy));
		} else {
			mJson.put("action", "apartment/api/rent/search");
			mTentHouSeaEntity = new TentHouSeaEntity();
			mTentHouSeaEntity.setKeyword(etKeyword.getText().toString().trim());
			mTentHouSeaEntity.setAreaLevel(0L);
			mTentHouSeaEntity.setAreaList(new ArrayList<>());
			mTentHouSeaEntity.setApartmentTypeList(new ArrayList<>());
			mTentHouSeaEntity.setMinPrice(0L);
			mTentHouSeaEntity.setMaxPrice(0L);
			mTentHouSeaEntity.setDecorationList(new ArrayList<>());
			mTentHouSeaEntity.setFloor(0L);
			mTentHouSeaEntity.setIsWhole(0L);
			mJson.put("json", gson.toJson(mTentHouSeaEntity));
		}
		// page and pageSize sit in the outer object beside the serialized "json", so paging works
		// the same way for all three kinds.
		mJson.put("page", page);
		mJson.put("pageSize", PAGESIZE);
		System.out.println("mJson===" + gson.toJson(mJson));
		return mJson;
	}

	/**
	 * 获取房源列表
	 */
	private void getHouseList() {
		// The reply is read as the type it was asked for, even if another type is picked meanwhile.
		final String tp = houType;
		// The dialog opens before posting; the failure path, every success path and the outer
		// catch each dismiss it and end the refresh animation.
		customProDialog.showProDialog("正在加载...");
		try {
			postDataTask(getJSONObject(), new AjaxCallBack<String>() {

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					onBaseFailure(null);
					customProDialog.dismiss();
					pullToRefreshLv.onRefreshComplete();
				}

				@SuppressWarnings("unchecked")
				@Override
				public void onSuccess(String t) {
					try {
						if (tp.equals("0")) {
							NewHouseListModel entiy = fromJosn(t, null, NewHouseListModel.class);
							// For new houses, code 200 or 2 counts as success, while the rental
							// branch accepts only 200. An empty reply shows a toast and returns
							// early, leaving page, currentTp and the other adapters unchanged.
							if (entiy.message == 200 || entiy.message == 2) {
								if (entiy.getData() == null || entiy.getData().size() == 0) {
									customProDialog.dismiss();
									pullToRefreshLv.onRefreshComplete();
									Toast.makeText(SearchHouseActivity.this, "无数据！",
											Toast.LENGTH_SHORT).show();
									return;
								}
								// New rows are appended to what is already loaded, so pages
								// accumulate: two full pages give 20 rows.
								mMainNewHouseList.addAll(entiy.getData());
								if (mMainNewHouseAdapter == null) {
									mMainNewHouseAdapter = new MainNewHouseAdapter(SearchHouseActivity.this, mMainNewHouseList, "");
									mListView.setAdapter(mMainNewHouseAdapter);
								} else {
									mMainNewHouseAdapter.notifyDataSetChanged();
								}
								if (entiy.getData() != null && entiy.getData().size() != 0)
									page++;
							}

							// Clearing and nulling the other kinds' adapters empties their lists
							// and forces a fresh adapter and setAdapter when that kind is loaded
							// again.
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
							// currentTp is set even when the reply code is not accepted, as long
							// as no exception occurred first.
							currentTp = "0";
						} else if (tp.equals("1")) {
							SecHouseListModel entiy = fromJosn(t, null, SecHouseListModel.class);
							if (entiy.message == 200 || entiy.message == 2) {
								if (entiy.getData() == null || entiy.getData().size() == 0) {
									customProDialog.dismiss();
									pullToRefreshLv.onRefreshComplete();
									Toast.makeText(SearchHouseActivity.this, "无数据！",
											Toast.LENGTH_SHORT).show();
									return;
								}
								mMainSecHouseList.addAll(entiy.getData());
								if (mMainSecHouseAdapter == null) {
									mMainSecHouseAdapter = new MainSecHouseAdapter(SearchHouseActivity.this, mMainSecHouseList, "");
									mListView.setAdapter(mMainSecHouseAdapter);
								} else {
									mMainSecHouseAdapter.notifyDataSetChanged();
								}
								if (entiy.getData() != null && entiy.getData().size() != 0)
									page++;
							}

							if (mMainNewHouseAdapter != null) {
								mMainNewHouseList.clear();
								mMainNewHouseAdapter.notifyDataSetChanged();
								mMainNewHouseAdapter = null;
							}
							if (mTentHouseAdapter != null) {
								mTentHouseList.clear();
								mTentHouseAdapter.notifyDataSetChanged();
								mTentHouseAdapter = null;
							}
							currentTp = "1";
						} else {
							TentHouseListModel entiy = fromJosn(t, null, TentHouseListModel.class);
							// Rental replies accept only code 200, unlike the other two kinds.
							if (entiy.message == 200) {
								if (entiy.getData() == null || entiy.getData().size() == 0) {
									customProDialog.dismiss();
									pullToRefreshLv.onRefreshComplete();
									Toast.makeText(SearchHouseActivity.this, "无数据！",
											Toast.LENGTH_SHORT).show();
									return;
								}
								mTentHouseList.addAll(entiy.getData());
								if (mTentHouseAdapter == null) {
									mTentHouseAdapter = new TentHouseAdapter(SearchHouseActivity.this, mTentHouseList);
									mListView.setAdapter(mTentHouseAdapter);
								} else {
									mTentHouseAdapter.notifyDataSetChanged();
								}
								if (entiy.getData() != null && entiy.getData().size() != 0)
									page++;
							}

							if (mMainNewHouseAdapter != null) {
								mMainNewHouseList.clear();
								mMainNewHouseAdapter.notifyDataSetChanged();
								mMainNewHouseAdapter = null;
							}
							if (mMainSecHouseAdapter != null) {
								mMainSecHouseList.clear();
								mMainSecHouseAdapter.notifyDataSetChanged();
								mMainSecHouseAdapter = null;
							}
							currentTp = "2";
						}
					} catch (Exception e) {
						// A parse or handling error is only printed; the dismiss and
						// refresh-complete calls below still run.
						e.printStackTrace();
					}
					customProDialog.dismiss();
					pullToRefreshLv.onRefreshComplete();
				}
			});
		} catch (Exception e) {
			// This catch covers an exception from building the request or posting it, so the
			// dialog and the refresh animation do not stay up.
			customProDialog.dismiss();
			pullToRefreshLv.onRefreshComplete();
			e.printStackTrace();
		}
	}

	/**
	 * Resets paging and empties only the lists that currently have an adapter. The list objects
	 * are kept, so a new adapter built later wraps the same instances.
	 */
	private void dataInit() {
		page = 1;
		if (mMainNewHouseAdapter != null) {
			mMainNewHouseList.clear();
			mMainNewHouseAdapter.notifyDataSetChanged();
			mMainNewHouseAdapter = null;
		}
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
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// currentTp, not houType, selects the list, because it matches the rows on screen even
		// when a different kind has been picked but not yet loaded.
		if (currentTp.equals("0")) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", "1");
			// The position is reduced by one, so position 0 is not treated as a data row. The
			// "type" value sent is "1", "2" or "3", one above the kind code.
			map.put("apartmentId", "" + mMainNewHouseList.get(position - 1).getId());
			jumpActivity(HouseDetailsActivity.class, false, map);
		} else if (currentTp.equals("1")) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", "2");
			map.put("apartmentId", "" + mMainSecHouseList.get(position - 1).getId());
			jumpActivity(HouseDetailsActivity.class, false, map);
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", "3");
			map.put("apartmentId", "" + mTentHouseList.get(position - 1).getId());
			jumpActivity(HouseDetailsActivity.class, false, map);
		}
	}

	@Override
	protected void onDestroy() {
		// The shared popup is released before the activity is torn down, dropping this screen as
		// its listener.
		HouseSearchPopupWindow.release();
		super.onDestroy();
	}
}
