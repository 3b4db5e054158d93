/*
 * Lists knowledge articles page by page and opens a tapped one in UrlWebActivity. getNews posts
 * the page number held in page, appends each non-empty result to mMainKnowList and advances page.
 * It creates the adapter on the first successful load and only notifies it afterwards. Pulling up
 * fetches the next page; pulling down first calls dataInit to reset page and the list, then
 * fetches page 1 again. The progress dialog and the refresh indicator are closed on every outcome
 * of a request.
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
import com.qf.ytreal.adapter.KnowLedgeAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.KnowLedgeModel;
import com.qf.ytreal.ui.model.MainKnow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowLedgeListActivity extends BaseFragmentActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    @Bind(R.id.pull_to_refresh_lv)
    PullToRefreshListView pullToRefreshLv;
    private ListView mListView;

    private List<MainKnow> mMainKnowList = new ArrayList<MainKnow>();
    private KnowLedgeAdapter mKnowLedgeAdapter = null;
    /**
     * Number of the next page to request. It starts at 1 and grows by one only after a page with
     * data arrives, so a pull-up past the end asks for the same page again.
     */
    private int page = 1;
    private final int PAGESIZE = 15;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_know_ledge);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("知识库");
        pullToRefreshLv.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, routing to onPullDownToRefresh and
        // onPullUpToRefresh; the first page is requested straight away.
        pullToRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = pullToRefreshLv.getRefreshableView();
        getNews();
    }

    @Override
    public void setListener() {
        // mListView is only set in findViewById, so this must run after it.
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", "知识库");
        // position is offset by one from mMainKnowList because PullToRefreshListView places a
        // header view above the items, so list position 1 maps to list index 0.
        map.put("url", "http://house.example" + "/news/ap/p/knowledge/detail?knowledgeId=" + mMainKnowList.get(position - 1).getId());
        jumpActivity(UrlWebActivity.class, false, map);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        dataInit();
        getNews();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        getNews();
    }
    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "news/api/knowledge/list");
        mJson.put("page", page);
        mJson.put("pageSize", PAGESIZE);
        return mJson;
    }

    private void getNews() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    System.out.println("errorNo===" + errorNo);
                    customProDialog.dismiss();
                    pullToRefreshLv.onRefreshComplete();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("[][]][[========" + t);
                        KnowLedgeModel entiy = fromJosn(t, null, KnowLedgeModel.class);
                        if (entiy.message == 200) {
                            // An empty page ends the request early without touching page or the
                            // list, so the user only sees a no-data toast.
                            if (entiy.getData() == null || entiy.getData().size() == 0) {
                                customProDialog.dismiss();
                                pullToRefreshLv.onRefreshComplete();
                                Toast.makeText(KnowLedgeListActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Items are appended, never replaced, so a pull-up keeps earlier pages
                            // on screen; only dataInit empties the list.
                            mMainKnowList.addAll(entiy.getData());
                            if (mKnowLedgeAdapter == null) {
                                mKnowLedgeAdapter = new KnowLedgeAdapter(KnowLedgeListActivity.this, mMainKnowList);
                                mListView.setAdapter(mKnowLedgeAdapter);
                            } else {
                                mKnowLedgeAdapter.notifyDataSetChanged();
                            }
                            // After page 1 arrives, page becomes 2, and the next pull-up appends
                            // page 2 below the items already shown.
                            if (entiy.getData() != null && entiy.getData().size() != 0) {
                                page++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                    pullToRefreshLv.onRefreshComplete();
                }
            });
        } catch (Exception e) {
            customProDialog.dismiss();
            pullToRefreshLv.onRefreshComplete();
            e.printStackTrace();
        }
    }

    private void dataInit() {
        page = 1;
        // Setting the adapter to null makes the next successful getNews create a fresh adapter and
        // call setAdapter; the list is cleared only when an adapter exists.
        if (mKnowLedgeAdapter != null) {
            mMainKnowList.clear();
            mKnowLedgeAdapter.notifyDataSetChanged();
            mKnowLedgeAdapter = null;
        }
    }
}
