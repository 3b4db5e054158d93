/*
 * Shows the user's agents as a paged list inside a pull-to-refresh scroll view, loaded from a
 * server action. findViewById binds the views, hides the list container and fetches the first
 * page. Pulling down resets paging and clears the list before fetching, while pulling up fetches
 * the next page. Each fetch posts the JSON from getJSONObject, and on success it appends rows to a
 * list shared with the adapter, advances page and resizes the list. The loading dialog and refresh
 * indicator are closed in both callbacks and when the request throws.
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
import com.qf.ytreal.adapter.AgentAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.UserMyAgent;
import com.qf.ytreal.ui.model.UserMyAgentModel;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMyAgentActivity extends BaseFragmentActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ScrollView> {
    @Bind(R.id.lv_my_agent)
    ListView lvMyAgent;
    @Bind(R.id.layout_my_agent)
    LinearLayout layoutMyAgent;
    @Bind(R.id.pull_to_refresh_sv)
    PullToRefreshScrollView pullToRefreshSv;
    /**
     * Backs the adapter, so rows pile up across pages until dataInit clears them.
     */
    private List<UserMyAgent> mUserMyAgentList = new ArrayList<>();
    private AgentAdapter mAgentAdapter = null;
    private final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1. It goes up only after a non-empty page arrives, and
     * dataInit sets it back to 1.
     */
    private int page = 1;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_agent);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("我的管家");
        pullToRefreshSv.setOnRefreshListener(this);
        // BOTH turns on the pull-down (refresh) and pull-up (load more) callbacks.
        pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
        // The container stays hidden until a page with rows arrives.
        layoutMyAgent.setVisibility(View.GONE);
        getUserMyAgent();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // dataInit must run first so the request asks for page 1 and the old rows are dropped.
        dataInit();
        getUserMyAgent();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Sends the current page without resetting, so new rows are added after those already
        // shown.
        getUserMyAgent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Example: after two pages have loaded, page is 3, so the request carries page 3 with
        // pageSize 10.
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/favor/manager/list");
        mJson.put("page", page);
        mJson.put("pageSize", PAGESIZE);
        return mJson;
    }


    private void getUserMyAgent() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable throwable, int errorNo, String strMsg) {
                    super.onFailure(throwable, errorNo, strMsg);
                    // page is left unchanged, so a retry asks for the same page.
                    onBaseFailure(null);
                    customProDialog.dismiss();
                    pullToRefreshSv.onRefreshComplete();
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        System.out.println("[][]][[========"+result);
                        UserMyAgentModel entiy = fromJosn(result, null, UserMyAgentModel.class);
                        // Any other message skips the data and falls through to the dismissal
                        // below.
                        if (entiy.message == 200) {
                            // An empty page stops loading, shows a toast and returns without
                            // moving page, so the next pull-up asks for the same page again.
                            if (entiy.getData() == null || entiy.getData().size() == 0) {
                                customProDialog.dismiss();
                                pullToRefreshSv.onRefreshComplete();
                                Toast.makeText(UserMyAgentActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mUserMyAgentList.addAll(entiy.getData());
                            layoutMyAgent.setVisibility(View.VISIBLE);
                            // The adapter is made once. dataInit sets it to null, so after a
                            // pull-down a new adapter is set on the list.
                            if (mAgentAdapter == null) {
                                mAgentAdapter = new AgentAdapter(UserMyAgentActivity.this, mUserMyAgentList);
                                lvMyAgent.setAdapter(mAgentAdapter);
                            } else {
                                mAgentAdapter.notifyDataSetChanged();
                            }
                            LFormat.setListViewHeightBasedOnChildren(lvMyAgent);
                            // Reached only with a non-empty page. Example: after page 1 loads,
                            // page becomes 2 for the next pull-up.
                            if (entiy.getData() != null && entiy.getData().size() != 0) {
                                page++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse or UI errors are reported, then loading is still cleared below.
                        onBaseFailure(null);
                    }
                    customProDialog.dismiss();
                    pullToRefreshSv.onRefreshComplete();
                }
            });
        } catch (Exception e) {
            // Reached when building the JSON or posting throws, so no callback will clear loading.
            customProDialog.dismiss();
            pullToRefreshSv.onRefreshComplete();
           e.printStackTrace();
        }
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    /**
     * Clears the list only when an adapter exists, which is whenever rows were added. It notifies
     * the adapter before dropping it so the shown list empties.
     */
    private void dataInit() {
        page = 1;
        if (mAgentAdapter != null) {
            mUserMyAgentList.clear();
            mAgentAdapter.notifyDataSetChanged();
            mAgentAdapter = null;
        }
        layoutMyAgent.setVisibility(View.GONE);
    }
}
