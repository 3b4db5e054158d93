/*
 * Shows the user's agent list in a pull-to-refresh scroll view, fetched ten rows per page. Pulling
 * down resets paging and clears the rows through dataInit before calling getAgent, while the first
 * load and pulling up just call getAgent for the current page. getAgent posts the JSON from
 * getJSONObject. On a 200 reply it appends rows to mUserMyAgentList, which the single AgentAdapter
 * displays. page advances only when a reply carries rows.
 */
package com.qf.ytreal.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.AgentAdapter;
import com.qf.ytreal.ui.BaseFragment;
import com.qf.ytreal.ui.model.AgentListModel;
import com.qf.ytreal.ui.model.UserMyAgent;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * @see 我的代理
 */

public class AgentFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>{

	private View mView;
	/**
	 * Next page to request. getJSONObject reads it when each request is built, so it must be set
	 * before getAgent runs.
	 */
	private int page = 1;

	private final int pageSize = 10;
	@Bind(R.id.mListView)
	ListView mListView;
	@Bind(R.id.view_line)
	View viewLine;

	/**
	 * Rows from all pages loaded so far. It is empty whenever mAgentAdapter is null, because rows
	 * are only added just before an adapter is ensured, and dataInit clears both.
	 */
	private List<UserMyAgent> mUserMyAgentList = new ArrayList<>();
	private AgentAdapter mAgentAdapter = null;
	@Bind(R.id.pull_to_refresh_sv)
	PullToRefreshScrollView pullToRefreshSv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_agent, null);
		viewInit();
		return mView;
	}
	private void viewInit(){
		ButterKnife.bind(this, mView);
		setViewTitle(mView, "管家");
		pullToRefreshSv.setOnRefreshListener(this);
		pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
		// A view made again keeps the rows already loaded.
		if (mAgentAdapter != null) {
			mListView.setAdapter(mAgentAdapter);
			LFormat.setListViewHeightBasedOnChildren(mListView);
		}

	}
	@Override
	public void loadData() {
		getAgent();

	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		dataInit();
		getAgent();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		getAgent();
	}
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "agent/api/agent/list");
		mJson.put("page", page);
		mJson.put("pageSize", pageSize);
		return mJson;
	}

	/**
	 * 
	 * 获取代理列表
	 */
	private void getAgent(){
		customProDialog.showProDialog("正在加载...");

		try {
			postDataTask(getJSONObject(), new AjaxCallBack<String>(){
				@Override
				public void onFailure(Throwable t, int errorNo,
						String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					onBaseFailure(null);
					customProDialog.dismiss();
					if (pullToRefreshSv != null) {
						pullToRefreshSv.onRefreshComplete();
					}

				}
				@Override
				public void onSuccess(String t) {
					try {
						System.out.println("t====="+t);
						AgentListModel entiy = fromJosn(t, null, AgentListModel.class);
						// Any other message code leaves the rows, the adapter and page untouched.
						if(entiy.message==200){
							if(entiy.getData()!=null && entiy.getData().size()>0){
								mUserMyAgentList.addAll(entiy.getData());
							}
							// After a pull-down reset the adapter is null, so a new one is set on
							// the list instead of the old one being notified.
							if(mAgentAdapter==null){
								mAgentAdapter =new AgentAdapter(getActivity(), mUserMyAgentList);
								mListView.setAdapter(mAgentAdapter);
							}else{
								mAgentAdapter.notifyDataSetChanged();
							}
							if(mUserMyAgentList.size()==0){
								viewLine.setVisibility(View.GONE);
							}else{
								viewLine.setVisibility(View.VISIBLE);
							}
							LFormat.setListViewHeightBasedOnChildren(mListView);
							// Example: page 1 returns 10 rows, so the list holds 10 and page
							// becomes 2. If page 2 then returns none, page stays 2 and the next
							// pull-up asks for page 2 again.
							if(entiy.getData()==null || entiy.getData().size()==0){
							}else{
								page++;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// This runs even when parsing throws, so the spinner and pull indicator always
					// stop once a response arrives (the indicator only while the view is there).
					customProDialog.dismiss();
					if (pullToRefreshSv != null) {
						pullToRefreshSv.onRefreshComplete();
					}

				}
			});
		} catch (Exception e) {
			customProDialog.dismiss();
			pullToRefreshSv.onRefreshComplete();
			e.printStackTrace();
		}
	}
	/**
	 * 初始化数据
	 */
	private void dataInit() {
		// Dropping the adapter makes the next successful reply create a fresh one over the emptied
		// list.
		page = 1;
		if (mAgentAdapter != null){
			mUserMyAgentList.clear();
			mAgentAdapter.notifyDataSetChanged();
			mAgentAdapter=null;
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}
