/*
 * Shows a paged list of appointments fetched from the server, reloading on pull-down and appending
 * the next page on pull-up. setContentView binds the views and sets up both gestures, and
 * setListener starts the first load. loadNetData posts the body from getJSONObject, which reads
 * the shared page counter. On success it appends the parsed entries to the shared data list and
 * calls initRecycler, and a tap on an entry opens HouseDetailsActivity for that entry's apartment.
 */
package com.qf.ytreal.activity.agent;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.adapter.MineAppointmentToSeeAdapter;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.MineAppointmentToSeeEntity;
import com.qf.ytreal.utils.CL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的约看界面(经纪人)
 */
public class MineAppointmentToSeeActivity extends BaseFragmentActivity {

    @Bind(R.id.recycler_appointment)
    RecyclerView recyclerAppointment;
    @Bind(R.id.pull_appointment)
    PullToRefreshScrollView pull_appointment;
    private MineAppointmentToSeeAdapter appointmentToSeeAdapter;
    /**
     * The same list object is passed to the adapter and changed in place: it is cleared on
     * pull-down and extended on each successful response, and never replaced.
     */
    private List<MineAppointmentToSeeEntity.DataBean> data = new ArrayList<>();
    /**
     * Pages are 1-based. Pull-down sets the page back to 1, and pull-up raises it before the
     * request is sent; a failed load takes it back, so the next pull-up asks that page again.
     */
    private int page = 1;


    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_appointment_to_see);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initPull();
    }

    private void initPull() {
        // BOTH turns on pull-down and pull-up, and either gesture ends in loadNetData.
        pull_appointment.setMode(PullToRefreshBase.Mode.BOTH);
        pull_appointment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                // Clearing before the request keeps the old first page from being appended a
                // second time; the adapter stays null until the first successful response creates
                // it.
                data.clear();
                if (appointmentToSeeAdapter != null) appointmentToSeeAdapter.notifyDataSetChanged();
                loadNetData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Raised before the call because getJSONObject reads page when the body is built.
                page += 1;
                loadNetData();
            }
        });
    }

    private void initRecycler() {
        recyclerAppointment.setLayoutManager(new LinearLayoutManager(this));
        recyclerAppointment.setHasFixedSize(true);
        // The adapter is built once around data and later successes only notify it, though the
        // layout manager, adapter and click listener are set again each time.
        if (appointmentToSeeAdapter == null) {
            appointmentToSeeAdapter = new MineAppointmentToSeeAdapter(data, R.layout.list_item_appointment);
        } else {
            appointmentToSeeAdapter.notifyDataSetChanged();
        }
        recyclerAppointment.setAdapter(appointmentToSeeAdapter);
        appointmentToSeeAdapter.setClick(new MineAppointmentToSeeAdapter.OnLookHouseClick() {
            @Override
            public void click(int pos) {
                Map<String, Object> params = new HashMap<>();
                params.put("type", "2");
                // pos indexes the shared data list, and the id is turned into a string.
                params.put("apartmentId", data.get(pos).getApartmentId() + "");
                jumpActivity(HouseDetailsActivity.class, false, params);
            }
        });
    }

    @Override
    public void findViewById() {
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        setViewTitle("我的约看");
    }

    @Override
    public void setListener() {
        // The first page is requested here, with page at its initial 1.
        loadNetData();
    }

    // 网络访问
    private void loadNetData() {
        // Every path below dismisses this dialog and ends the pull indicator, including a success
        // whose parse yields null.
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    CL.json(t);
                    try {
                        MineAppointmentToSeeEntity entity = fromJosn(t, null, MineAppointmentToSeeEntity.class);
                        if (entity != null) {
                            // A null entity leaves the list and the adapter as they were.
                            data.addAll(entity.getData());
                            initRecycler();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure takes the page back just as a network failure does.
                        page--;
                        customProDialog.dismiss();
                        pull_appointment.onRefreshComplete();
                    }
                    customProDialog.dismiss();
                    pull_appointment.onRefreshComplete();
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    page--;
                    customProDialog.dismiss();
                    pull_appointment.onRefreshComplete();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            customProDialog.dismiss();
            pull_appointment.onRefreshComplete();
        }
    }


    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Example: after two pull-ups from the start, the body holds this action, page 3 as a
        // number and pageSize "20" as a string.
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/api/appoint/list");
        mJson.put("page", page);
        mJson.put("pageSize", "20");
        return mJson;
    }
}
