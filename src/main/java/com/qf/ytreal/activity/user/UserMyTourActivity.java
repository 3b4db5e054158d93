/*
 * Shows the user's viewing tours page by page in a list placed inside a pull-to-refresh scroll
 * view. findViewById binds the views, sets the title, hides the list container and loads the first
 * page. A pull-down calls dataInit to reset the page counter and the list, then reloads; a pull-up
 * loads the next page. getUserMyTour posts the JSON built by getJSONObject and appends each
 * non-empty page to mUserMyTourList, which the adapter shares. Every outcome dismisses the
 * progress dialog and ends the refresh animation.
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
import com.qf.ytreal.adapter.UserMyTourAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.UserMyTour;
import com.qf.ytreal.ui.model.UserMyTourModel;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMyTourActivity extends BaseFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    @Bind(R.id.lv_tour)
    ListView lvTour;
    @Bind(R.id.layout_tour)
    LinearLayout layoutTour;
    @Bind(R.id.pull_to_refresh_sv)
    PullToRefreshScrollView pullToRefreshSv;

    /**
     * The adapter holds this same list object, so addAll followed by notifyDataSetChanged is
     * enough to show new rows.
     */
    private List<UserMyTour> mUserMyTourList = new ArrayList<UserMyTour>();
    private UserMyTourAdapter mUserMyTourAdapter = null;
    private final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives, so
     * after two loaded pages it is 3.
     */
    private int page = 1;

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_tour);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("我的看房团");

        pullToRefreshSv.setOnRefreshListener(this);
        // BOTH turns on pull-down (reload from page 1) and pull-up (load the next page).
        pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);

        // The list container stays hidden until the first non-empty page is shown.
        layoutTour.setVisibility(View.GONE);
        getUserMyTour();
    }

    @Override
    public void setListener() {

    }

    /**
     * dataInit must run first so the request goes out with page 1 and the results replace the old
     * rows rather than being appended to them.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        dataInit();
        getUserMyTour();
    }

    /**
     * Requests the current value of page; it is not incremented here because onSuccess already did
     * that after the last page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getUserMyTour();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back layout is the only id handled; it closes the activity.
            case R.id.layout_back:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 我的看房团
     */
    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/visitTeam/list");
        // page and PAGESIZE together select the slice, e.g. page 2 with size 10 asks for the
        // second group of ten.
        mJson.put("page", page);
        mJson.put("pageSize", PAGESIZE);
        return mJson;
    }

    private void getUserMyTour() {
        customProDialog.showProDialog("正在加载...");

        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Failure ends the loading state the same way success does, so the spinner and
                    // the pull gesture never stay active.
                    onBaseFailure(null);
                    customProDialog.dismiss();
                    pullToRefreshSv.onRefreshComplete();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("[][]][[========" + t);
                        UserMyTourModel entiy = fromJosn(t, null, UserMyTourModel.class);
                        // Only a message of 200 counts as success; any other value leaves the list
                        // and page unchanged and falls through to the cleanup below.
                        if (entiy.message == 200) {
                            // An empty page shows a toast and does not advance page, so a later
                            // pull-up asks for the same page again. The early return skips the
                            // cleanup at the end, which is why the dialog and refresh are ended
                            // here.
                            if (entiy.getData() == null || entiy.getData().size() == 0) {
                                customProDialog.dismiss();
                                pullToRefreshSv.onRefreshComplete();
                                Toast.makeText(UserMyTourActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            mUserMyTourList.addAll(entiy.getData());
                            layoutTour.setVisibility(View.VISIBLE);
                            // The adapter is built once around the shared list; after dataInit
                            // sets it to null, the next success builds a new one.
                            if (mUserMyTourAdapter == null) {
                                mUserMyTourAdapter = new UserMyTourAdapter(UserMyTourActivity.this,
                                        mUserMyTourList);
                                lvTour.setAdapter(mUserMyTourAdapter);
                            } else {
                                mUserMyTourAdapter.notifyDataSetChanged();
                            }
                            LFormat.setListViewHeightBasedOnChildren(lvTour);
                            // The empty case has already returned, so page always advances at this
                            // point.
                            if (entiy.getData() != null && entiy.getData().size() != 0) page++;
                        }
                    } catch (Exception e) {
                        // A parse or binding error is only printed; the cleanup below still runs.
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                    pullToRefreshSv.onRefreshComplete();
                }
            });
        } catch (Exception e) {
            // Reached when building the JSON or posting the request throws, so no callback will
            // arrive to end the loading state.
            customProDialog.dismiss();
            pullToRefreshSv.onRefreshComplete();
            e.printStackTrace();
        }

    }

    // 数据初始化
    private void dataInit() {
        // Rows only exist once an adapter exists, because the adapter is created in the same
        // success that adds the first rows. Clearing under this check therefore empties every
        // shown row before the adapter is dropped.
        page = 1;
        if (mUserMyTourAdapter != null) {
            mUserMyTourList.clear();
            mUserMyTourAdapter.notifyDataSetChanged();
            mUserMyTourAdapter = null;
        }
        layoutTour.setVisibility(View.GONE);
    }

}
