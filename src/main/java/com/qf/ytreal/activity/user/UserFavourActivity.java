/*
 * Shows the user's benefits as one paged list of MainNewHouse rows inside a pull-to-refresh scroll
 * view. findViewById hides the list and loads page 1. Pull-down resets through dataInit and
 * reloads, while pull-up requests the next page and appends it. getUserFav posts the body from
 * getJSONObject, which reads the shared page, and fills mMainNewHouseList and its adapter from the
 * parsed UserMyFavourModel.
 */
package com.qf.ytreal.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.MainNewHouseAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.MainNewHouse;
import com.qf.ytreal.ui.model.UserMyFavourModel;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的优惠
 */
public class UserFavourActivity extends BaseFragmentActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
	@Bind(R.id.lv_fav)
	ListView lvFav;
	@Bind(R.id.layout_fav)
	LinearLayout layoutFav;
	@Bind(R.id.pull_to_refresh_sv)
	PullToRefreshScrollView pullToRefreshSv;

	private final int PAGESIZE = 10;
	/**
	 * Next page to request. It starts at 1, rises after each non-empty reply and is reset by
	 * dataInit.
	 */
	private int page = 1;
	private List<MainNewHouse> mMainNewHouseList = new ArrayList<MainNewHouse>();
	private MainNewHouseAdapter mMainNewHouseAdapter = null;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_user_fav);
	}

	@Override
	public void findViewById() {
		ButterKnife.bind(this);
		setLeftBtn(this);
		setViewTitle("我的优惠");
		pullToRefreshSv.setOnRefreshListener(this);
		pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
		// Hidden until a reply with at least one row arrives.
		layoutFav.setVisibility(View.GONE);
		getUserFav();
	}

	@Override
	public void setListener() {
	}

	@Override
	protected boolean isTitleView() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击返回按钮
			case R.id.layout_back:
				finishActivity();
				break;
			default:
				break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Resetting first makes the reload start at page 1 and replace the rows.
		dataInit();
		getUserFav();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Uses the current page, so the new rows are appended.
		getUserFav();
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "customer/api/benefit");
		// Read at call time, so the third load sends page 3 with pageSize 10.
		mJson.put("page", page);
		mJson.put("pageSize", PAGESIZE);
		return mJson;
	}

	/**
	 * 我的优惠
	 * */
	private void getUserFav() {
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
						UserMyFavourModel entiy = fromJosn(t, null,UserMyFavourModel.class);
						// Non-200 codes change nothing and fall through to the cleanup.
						if (entiy.message == 200) {
							// An empty page closes dialog and refresh here, since the return skips
							// the shared cleanup, and leaves page unchanged, so a later pull-up
							// asks for the same page.
							if (entiy.getData() == null || entiy.getData().size() == 0) {
								customProDialog.dismiss();
								pullToRefreshSv.onRefreshComplete();
								Toast.makeText(UserFavourActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
								return;
							} else {
								mMainNewHouseList.addAll(entiy.getData());
							}
							layoutFav.setVisibility(View.VISIBLE);
							// The adapter is built once on the shared list; after dataInit nulls
							// it, the next reply builds a new one and sets it on lvFav.
							if (mMainNewHouseAdapter == null) {
								mMainNewHouseAdapter = new MainNewHouseAdapter(UserFavourActivity.this, mMainNewHouseList, "");
								lvFav.setAdapter(mMainNewHouseAdapter);
							} else {
								mMainNewHouseAdapter.notifyDataSetChanged();
							}
							LFormat.setListViewHeightBasedOnChildren(lvFav);
							if (entiy.getData() != null && entiy.getData().size() != 0) {
								page++;
							}

						}
					} catch (Exception e) {
						// Parse errors are printed, and the cleanup below still runs.
						e.printStackTrace();
					}
					customProDialog.dismiss();
					pullToRefreshSv.onRefreshComplete();
				}
			});
		} catch (Exception e) {
			// Reached if building the body or starting the post throws; no callback follows, so
			// cleanup is done here.
			customProDialog.dismiss();
			pullToRefreshSv.onRefreshComplete();
			e.printStackTrace();
		}
	}

	/**
	 * Empties the list only when its adapter exists, then drops the adapter so the next reply sets
	 * a fresh one, and hides the list until rows arrive.
	 */
	private void dataInit() {
		page = 1;
		if (mMainNewHouseAdapter != null) {
			mMainNewHouseList.clear();
			mMainNewHouseAdapter.notifyDataSetChanged();
			mMainNewHouseAdapter = null;
		}
		layoutFav.setVisibility(View.GONE);
	}
}
