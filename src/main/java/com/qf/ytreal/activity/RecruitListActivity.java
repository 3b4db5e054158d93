/*
 * Shows a paged list of job postings from the server in a pull-to-refresh list, and opens a detail
 * screen for a tapped entry. findViewById binds the views, enables both refresh directions and
 * loads the first page. Pulling up loads the next page. Pulling down first resets paging and the
 * list through dataInit. getRecruit posts the request that getJSONObject builds from the shared
 * page counter, appends the results to mRecruitList, and advances page only after a successful,
 * non-empty reply.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.RecruitAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.Recruit;
import com.qf.ytreal.ui.model.RecruitModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘列表
 */
public class RecruitListActivity extends BaseFragmentActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		AdapterView.OnItemClickListener {

	private ListView mListView;
	private List<Recruit> mRecruitList = new ArrayList<Recruit>();
	private RecruitAdapter mRecruitAdapter = null;

	@Bind(R.id.pull_to_refresh_lv)
	PullToRefreshListView pullToRefreshLv;

	/**
	 * page is 1-based and names the next page to request; PAGESIZE asks for 10 items per request.
	 */
	private int page = 1, PAGESIZE = 10;

	public void setContentView() {
		setContentView(R.layout.activity_recruit);
	}

	public void findViewById() {
		ButterKnife.bind(this);
		setLeftBtn(this);
		setViewTitle("招聘");
		pullToRefreshLv.setOnRefreshListener(this);
		// 设置刷新的模式
		pullToRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
		// The adapter and the item click listener attach to this inner ListView, not to the
		// pull-to-refresh wrapper.
		mListView = pullToRefreshLv.getRefreshableView();
		getRecruit();
	}

	public void setListener() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	protected boolean isTitleView() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			finishActivity();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Positions are offset by one from mRecruitList, so position 1 maps to the first job at
		// index 0.
		map.put("recruit", mRecruitList.get(position - 1));
		jumpActivity(RecruitInfoActivity.class, false, map);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting first makes this request fetch page 1 and replace the old rows instead of
		// appending to them.
		dataInit();
		getRecruit();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		getRecruit();
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "news/api/job/list");
		mJson.put("page", page);
		mJson.put("pageSize", PAGESIZE);
		return mJson;
	}

	/**
	 * 获取招聘
	 */
	private void getRecruit() {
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

				@Override
				public void onSuccess(String t) {
					try {
						RecruitModel entiy = fromJosn(t, null,
								RecruitModel.class);
						// Only code 200 updates the list; any other code just clears the dialog
						// and refresh state below.
						if (entiy.message == 200) {
							// An empty page leaves page unchanged, so a later pull-up requests the
							// same page again.
							if (entiy.getData() == null
									|| entiy.getData().size() == 0) {
								customProDialog.dismiss();
								pullToRefreshLv.onRefreshComplete();
								Toast.makeText(RecruitListActivity.this,
										"无数据！", Toast.LENGTH_SHORT).show();
								return;
							}
							mRecruitList.addAll(entiy.getData());
							// The adapter is null on the first load and after dataInit, so one is
							// created here; otherwise the shared list has already grown and only
							// needs a notify.
							if (mRecruitAdapter == null) {
								mRecruitAdapter = new RecruitAdapter(
										RecruitListActivity.this, mRecruitList);
								mListView.setAdapter(mRecruitAdapter);
							} else {
								mRecruitAdapter.notifyDataSetChanged();
							}
							// After page 1 returns 10 items, page becomes 2, so the next pull-up
							// requests page 2.
							if (entiy.getData() != null
									&& entiy.getData().size() != 0) {
								page++;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Parse errors are caught above, so the dialog and refresh indicator are still
					// cleared here.
					customProDialog.dismiss();
					pullToRefreshLv.onRefreshComplete();
				}

			});
		} catch (Exception e) {
			// If building the request throws, the callback never runs, so the loading state is
			// cleared here instead.
			customProDialog.dismiss();
			pullToRefreshLv.onRefreshComplete();
			e.printStackTrace();
		}
	}

	/**
	 * 重新配置数据信息
	 * */
	private void dataInit() {
		page = 1;
		// Notifying before the adapter is dropped empties the visible list while the new request
		// runs; the null adapter makes the next success create a fresh one.
		if (mRecruitAdapter != null) {
			mRecruitList.clear();
			mRecruitAdapter.notifyDataSetChanged();
			mRecruitAdapter = null;
		}
	}
}
