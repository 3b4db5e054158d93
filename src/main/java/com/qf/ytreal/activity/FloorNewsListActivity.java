/*
 * Shows a paged list of news items, for one housing when a housingId extra is passed and otherwise
 * for all news. findViewById reads that extra and fetches page 1; getJSONObject picks the list
 * action from housingId and sends page and a page size of 10; getNews posts the request, appends
 * each non-empty page to mFloorNewsList and advances page. Pulling down calls dataInit to start
 * again from page 1, and pulling up fetches the next page; tapping a row opens its detail in
 * UrlWebActivity.
 */
package com.qf.ytreal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.FloorNewsAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.FloorNews;
import com.qf.ytreal.ui.model.FloorNewsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 楼盘新闻列表
 */
public class FloorNewsListActivity extends BaseFragmentActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    @Bind(R.id.pull_to_refresh_lv)
    PullToRefreshListView pullToRefreshLv;

    private ListView mListView;
    /**
     * Backing list shared with the adapter; it grows by one page per successful load and is
     * emptied only in dataInit.
     */
    private List<FloorNews> mFloorNewsList = new ArrayList<FloorNews>();
    private FloorNewsAdapter mFloorNewsAdapter = null;
    /**
     * Next page number to request, starting at 1; it rises only after a page that returned items,
     * so after a full first page it is 2.
     */
    private int page = 1;
    private final int PAGESIZE = 10;
    //楼盘id
    private String housingId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_floor_news);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("新闻");

        pullToRefreshLv.setOnRefreshListener(this);
        // Mode BOTH enables both pull-down and pull-up, which are routed to onPullDownToRefresh
        // and onPullUpToRefresh.
        pullToRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = pullToRefreshLv.getRefreshableView();
        // housingId stays null when no extra is given, which switches getJSONObject to the
        // all-news action and leaves housingId out of the request.
        if (getIntent() != null) {
            housingId = getIntent().getStringExtra("housingId");
        }
        getNews();
    }

    @Override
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "新闻");
        // The row position is shifted by one to index mFloorNewsList, so row position 1 opens the
        // first stored item.
        map.put("url", "http://news.example/news/ap/p/news/detail?newsId=" +
                mFloorNewsList.get(position - 1).getId());
        jumpActivity(UrlWebActivity.class, false, map);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The reset must come first so the request built in getNews asks for page 1 and its
        // results do not append to the old list.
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
        if (TextUtils.isEmpty(housingId)) {
            mJson.put("action", "news/api/news/list");
        } else {
            mJson.put("action", "news/api/housing/news/list");
        }
        mJson.put("page", page);
        mJson.put("pageSize", PAGESIZE);
        if (!TextUtils.isEmpty(housingId)) {
            mJson.put("housingId", housingId);
        }
        return mJson;
    }

    /**
     * 获取新闻列表
     */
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
                        FloorNewsModel entiy = fromJosn
                                (t, null, FloorNewsModel.class);
                        // A message other than 200 leaves the list and page unchanged; the dialog
                        // and refresh state are still closed below.
                        if (entiy.message == 200) {
                            // An empty page ends loading with a toast and returns early, so page
                            // stays where it is and a later pull-up asks for the same page again.
                            if (entiy.getData() == null || entiy.getData().size() == 0) {
                                customProDialog.dismiss();
                                pullToRefreshLv.onRefreshComplete();
                                Toast.makeText(FloorNewsListActivity.this, "无数据！", Toast
                                        .LENGTH_SHORT).show();
                                return;
                            }
                            mFloorNewsList.addAll(entiy.getData());
                            // The adapter is created on the first non-empty page, including the
                            // first one after dataInit nulled it; later pages only notify it.
                            if (mFloorNewsAdapter == null) {
                                mFloorNewsAdapter = new FloorNewsAdapter
                                        (FloorNewsListActivity.this, mFloorNewsList);
                                mListView.setAdapter(mFloorNewsAdapter);
                            } else {
                                mFloorNewsAdapter.notifyDataSetChanged();
                            }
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

    /**
     * 数据初始化
     */
    private void dataInit() {
        page = 1;
        // The list can only hold items once an adapter exists, so it is cleared and the old
        // adapter told before it is dropped and rebuilt on the next load.
        if (mFloorNewsAdapter != null) {
            mFloorNewsList.clear();
            mFloorNewsAdapter.notifyDataSetChanged();
            mFloorNewsAdapter = null;
        }
    }
}
