/*
 * Shows the user's followed or favourited houses in three tabs (new, second-hand, rental) inside a
 * pull-to-refresh scroll view. findViewById reads the intent's type to pick the title, selects the
 * first tab and starts the first load. A tab click or a pull-down calls dataInit to empty the
 * lists and drop the adapters, then calls getUserMyAttention. That method posts a request built
 * from LDBUtil ids for the current tab, and on success it parses that tab's model, appends the
 * rows and creates or refreshes the tab's adapter. favorType ties these steps together: it picks
 * the request, the parsing branch and the list that onItemClick reads.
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
import com.qf.ytreal.adapter.MainNewHouseAdapter;
import com.qf.ytreal.adapter.MainSecHouseAdapter;
import com.qf.ytreal.adapter.TentHouseAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.MainNewHouse;
import com.qf.ytreal.ui.model.MainSecHouse;
import com.qf.ytreal.ui.model.SecHouseListModel;
import com.qf.ytreal.ui.model.TentHouse;
import com.qf.ytreal.ui.model.TentHouseListModel;
import com.qf.ytreal.ui.model.UserNewHouseModel;
import com.qf.ytreal.utils.LDBUtil;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的关注或者收藏
 */
public class UserMyAttentionActivity extends BaseFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>, AdapterView.OnItemClickListener {

    /**
     * ButterKnife.bind in findViewById fills these views. Each tab is a layout with a label and an
     * underline view, and lvUser inside layoutLv shows whichever adapter was attached last.
     */
    @Bind(R.id.tv_new_house)
    TextView tvNewHouse;
    @Bind(R.id.view_new_line)
    View viewNewLine;
    @Bind(R.id.layout_new_house)
    RelativeLayout layoutNewHouse;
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
     * Each tab has one list and one adapter. A null adapter means the next successful load must
     * create one and attach it to lvUser, and dataInit leaves all three adapters null.
     */
    private List<MainNewHouse> mMainNewHouseList = new ArrayList<>();
    private MainNewHouseAdapter mMainNewHouseAdapter = null;

    private List<MainSecHouse> mMainSecHouseList = new ArrayList<>();
    private MainSecHouseAdapter mMainSecHouseAdapter = null;

    private List<TentHouse> mTentHouseList = new ArrayList<>();
    private TentHouseAdapter mTentHouseAdapter = null;

    private String title;
    private int favorType = 0;//0：新房  2：二手房  3：租房

    /**
     * Set from the intent extra in findViewById, or -1 when the extra is absent. It picks the
     * title and is passed unchanged to every LDBUtil.getHouse lookup.
     */
    private int type = -1;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_attent);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
        }
        // Only type 8 gives the title 我的关注 (my follows). Any other value, including the default
        // -1, gives 我的收藏 (my favourites).
        if (type == 8) {
            title = "我的关注";
        } else {
            title = "我的收藏";
        }
        setViewTitle(title);

        pullToRefreshSv.setOnRefreshListener(this);
        pullToRefreshSv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The list area stays hidden until a load returns at least one row.
        layoutLv.setVisibility(View.GONE);
        // The start state matches the new-house tab: tab 0 is highlighted and favorType is 0, so
        // the first request asks for new houses.
        changeTabIndex(0);
        favorType = 0;
        getUserMyAttention(favorType);
    }

    @Override
    public void setListener() {
        layoutNewHouse.setOnClickListener(this);
        layoutSecHouse.setOnClickListener(this);
        layoutTentHouse.setOnClickListener(this);
        lvUser.setOnItemClickListener(this);
    }

    /**
     * A pull-down reloads the current tab from scratch. dataInit must run first because onSuccess
     * appends with addAll, so without it the fetched rows would follow the old ones instead of
     * replacing them.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        dataInit();
        getUserMyAttention(favorType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    /**
     * The tab index passed to changeTabIndex (0, 1, 2) differs from favorType (0, 2, 3), so each
     * tab case sets both, clears the data and reloads. For example, tapping the rental tab gives
     * changeTabIndex(2) and favorType 3, which getMyAttenJSONObject maps to the 999 lookup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
            case R.id.layout_new_house:
                changeTabIndex(0);
                favorType = 0;
                dataInit();
                getUserMyAttention(favorType);
                break;
            case R.id.layout_sec_house:
                changeTabIndex(1);
                favorType = 2;
                dataInit();
                getUserMyAttention(favorType);
                break;
            case R.id.layout_tent_house:
                changeTabIndex(2);
                favorType = 3;
                dataInit();
                getUserMyAttention(favorType);

                break;
        }
    }

    /**
     * The chosen label gets #535353 text and a visible underline, while the other two get #999999
     * and hidden underlines. Values outside 0–2 change nothing.
     */
    private void changeTabIndex(int item) {
        switch (item) {
            case 0:
                tvNewHouse.setTextColor(Color.parseColor("#535353"));
                viewNewLine.setVisibility(View.VISIBLE);
                tvSecHouse.setTextColor(Color.parseColor("#999999"));
                viewSecLine.setVisibility(View.GONE);
                tvTentHouse.setTextColor(Color.parseColor("#999999"));
                viewTentLine.setVisibility(View.GONE);
                break;
            case 1:
                tvNewHouse.setTextColor(Color.parseColor("#999999"));
                viewNewLine.setVisibility(View.GONE);
                tvSecHouse.setTextColor(Color.parseColor("#535353"));
                viewSecLine.setVisibility(View.VISIBLE);
                tvTentHouse.setTextColor(Color.parseColor("#999999"));
                viewTentLine.setVisibility(View.GONE);
                break;
            case 2:
                tvNewHouse.setTextColor(Color.parseColor("#999999"));
                viewNewLine.setVisibility(View.GONE);
                tvSecHouse.setTextColor(Color.parseColor("#999999"));
                viewSecLine.setVisibility(View.GONE);
                tvTentHouse.setTextColor(Color.parseColor("#535353"));
                viewTentLine.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Opens HouseDetailsActivity for the tapped row. The detail type string 1, 2 or 3 comes from
     * favorType, and the row's id comes from the current tab's list. position indexes that list
     * directly, which relies on lvUser showing the adapter built over that same list. A favorType
     * other than 0, 2 or 3 opens nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (favorType) {
            case 0:
                Map<String, Object> params0 = new HashMap<String, Object>();
                params0.put("type", "1");
                params0.put("apartmentId", "" + mMainNewHouseList.get(position).getId());
                jumpActivity(HouseDetailsActivity.class, false, params0);
                break;
            case 2:
                Map<String, Object> params1 = new HashMap<String, Object>();
                params1.put("type", "2");
                params1.put("apartmentId", "" + mMainSecHouseList.get(position).getId());
                jumpActivity(HouseDetailsActivity.class, false, params1);
                break;
            case 3:
                Map<String, Object> params3 = new HashMap<String, Object>();
                params3.put("type", "3");
                params3.put("apartmentId", "" + mTentHouseList.get(position).getId());
                jumpActivity(HouseDetailsActivity.class, false, params3);
                break;
        }
    }

    /**
     * Index 0 uses the housing info action, and any other index uses the apartment list action.
     * ids always comes from LDBUtil.getHouse with the activity's type and a code chosen by index:
     * 0 gives 9, 2 gives 99, and any other value, such as the rental tab's 3, gives 999.
     */
    public JSONObject getMyAttenJSONObject(int index) throws JSONException {
        JSONObject mJson = new JSONObject();
        if (index == 0) {
            mJson.put("action", "housing/api/housing/info/v");
            mJson.put("ids", LDBUtil.getInstance().getHouse(this, type, 9));
        } else {
            mJson.put("action", "apartment/api/apartment/list/v");
            if (index == 2) {
                mJson.put("ids", LDBUtil.getInstance().getHouse(this, type, 99));
            } else {
                mJson.put("ids", LDBUtil.getInstance().getHouse(this, type, 999));
            }
        }
        return mJson;
    }

    /**
     * 我的关注或收藏
     */
    private void getUserMyAttention(final int favorType) {
        // Shows a loading dialog, then posts the request built for favorType, and every exit path
        // below dismisses the dialog and ends the refresh. The callback captures the parameter,
        // not the field, so each response is parsed for the tab that was current when the request
        // was made.
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getMyAttenJSONObject(favorType), new AjaxCallBack<String>() {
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
                        // favorType 0 and 2 are checked explicitly, and any other value is parsed
                        // as a rental list.
                        if (favorType == 0) {
                            UserNewHouseModel entiy = fromJosn(t, null, UserNewHouseModel.class);
                            // Only message 200 updates the screen. Any other code falls through to
                            // the cleanup at the end, with the list area still hidden.
                            if (entiy.message == 200) {
                                // An empty or missing data list stops here with a 无数据 (no data)
                                // toast. The early return skips the shared cleanup, so the dialog
                                // and refresh are cleared here as well.
                                if (entiy.getData() == null || entiy.getData().size() == 0) {
                                    customProDialog.dismiss();
                                    pullToRefreshSv.onRefreshComplete();
                                    Toast.makeText(UserMyAttentionActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Rows are appended, so a reload relies on dataInit having emptied
                                // the list first.
                                mMainNewHouseList.addAll(entiy.getData());
                                layoutLv.setVisibility(View.VISIBLE);
                                // After dataInit the adapter is null, so a fresh adapter over the
                                // same list is attached. It also replaces any other tab's adapter
                                // on lvUser.
                                if (mMainNewHouseAdapter == null) {
                                    mMainNewHouseAdapter = new MainNewHouseAdapter(UserMyAttentionActivity.this, mMainNewHouseList, "");
                                    lvUser.setAdapter(mMainNewHouseAdapter);
                                } else {
                                    mMainNewHouseAdapter.notifyDataSetChanged();
                                }
                                // Called after every change to the rows of lvUser, including the
                                // first time the adapter is attached.
                                LFormat.setListViewHeightBasedOnChildren(lvUser);
                            }
                        } else if (favorType == 2) {
                            SecHouseListModel entiy = fromJosn(t, null, SecHouseListModel.class);
                            if (entiy.message == 200) {
                                if (entiy.getData() == null || entiy.getData().size() == 0) {
                                    customProDialog.dismiss();
                                    pullToRefreshSv.onRefreshComplete();
                                    Toast.makeText(UserMyAttentionActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mMainSecHouseList.addAll(entiy.getData());
                                layoutLv.setVisibility(View.VISIBLE);
                                if (mMainSecHouseAdapter == null) {
                                    mMainSecHouseAdapter = new MainSecHouseAdapter(UserMyAttentionActivity.this, mMainSecHouseList, "");
                                    lvUser.setAdapter(mMainSecHouseAdapter);
                                } else {
                                    mMainSecHouseAdapter.notifyDataSetChanged();
                                }
                                LFormat.setListViewHeightBasedOnChildren(lvUser);
                            }
                        } else {
                            TentHouseListModel entiy = fromJosn(t, null, TentHouseListModel.class);
                            if (entiy.message == 200) {
                                if (entiy.getData() == null || entiy.getData().size() == 0) {
                                    customProDialog.dismiss();
                                    pullToRefreshSv.onRefreshComplete();
                                    Toast.makeText(UserMyAttentionActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mTentHouseList.addAll(entiy.getData());
                                layoutLv.setVisibility(View.VISIBLE);
                                if (mTentHouseAdapter == null) {
                                    mTentHouseAdapter = new TentHouseAdapter(UserMyAttentionActivity.this, mTentHouseList);
                                    lvUser.setAdapter(mTentHouseAdapter);
                                } else {
                                    mTentHouseAdapter.notifyDataSetChanged();
                                }
                                LFormat.setListViewHeightBasedOnChildren(lvUser);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customProDialog.dismiss();
                    pullToRefreshSv.onRefreshComplete();
                }
            });
        } catch (Exception e) {
            customProDialog.dismiss();
            pullToRefreshSv.onRefreshComplete();
            e.printStackTrace();
        }
    }

    /**
     * Empties each tab's list that has an adapter, notifies that adapter, drops it, and then hides
     * the list area. A list whose adapter is already null is left alone, since an adapter exists
     * only after a load has added rows.
     */
    private void dataInit() {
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
        layoutLv.setVisibility(View.GONE);
    }
}
