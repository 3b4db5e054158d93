/*
 * Lists the agent's rental listings page by page and lets the user filter them, mark one as
 * rented, edit it or delete it. Each of the four filter rows opens a drop-down popup. Picking an
 * entry rewrites the shared filter fields (status, areaId, netStyle, countF), resets page to 1,
 * clears adapterData and reloads. Pull-down starts again at page 1 and pull-up asks for the next
 * page, with getJSONObject turning the current fields into the list request. Area choices come
 * from a single getArea request made at start-up.
 */
package com.qf.ytreal.activity.agent;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.ManagerRentingAdapter;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.custom.view.CustomHintDialog;
import com.qf.ytreal.custom.view.ManagerRentingPopupwindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AreaModel;
import com.qf.ytreal.ui.model.ManagerRentEntity;
import com.qf.ytreal.utils.CL;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerRentingActivity extends BaseFragmentActivity implements View.OnClickListener {

    //查看状态 已租或未租
    @Bind(R.id.text_state)
    TextView textState;

    //查看状态 已租或未租
    @Bind(R.id.relative_state)
    RelativeLayout relativeState;
    //查看区域
    @Bind(R.id.text_area)
    TextView textArea;

    //查看区域
    @Bind(R.id.relative_area)
    RelativeLayout relativeArea;

    //支付方式 不限或者押一付三 季付 半年付 年付
    @Bind(R.id.text_style)
    TextView textStyle;

    //支付方式 不限或者押一付三 季付 半年付 年付
    @Bind(R.id.relative_style)
    RelativeLayout relativeStyle;
    //厅室 一室到五室
    @Bind(R.id.text_tingshi)
    TextView textTingshi;

    //厅室 一室到五室
    @Bind(R.id.relative_tingshi)
    RelativeLayout relativeTingshi;


    /**
     * Labels for the popup being built; cleared and refilled on every filter tap, then handed to
     * the popup.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Parallel to list for the area popup only: index i in both refers to the same level-3 area,
     * so a picked position maps back to its id.
     */
    private ArrayList<AreaModel.DataBean> listID = new ArrayList<>();
    /**
     * Every area returned by getArea, all levels; filled by the start-up request and read on each
     * area tap.
     */
    private List<AreaModel.DataBean> data = new ArrayList<>();
    /**
     * Rows shown in the recycler; cleared before a page-1 load and appended to one page at a time.
     */
    private List<ManagerRentEntity.DataBean> adapterData = new ArrayList<>();
    /**
     * Page number sent with the list request, starting at 1; raised on pull-up and lowered again
     * when that load fails.
     */
    private int page = 1;
    /**
     * Stays "10" until a status is picked; once set, it only changes between "8" and "9".
     */
    private String status = "10";//状态 8未租 9已租 10全部
    /**
     * Replaced only by picking an area; no entry clears it again.
     */
    private String areaId = "";//区
    private ManagerRentingPopupwindow popupwindow;
    /**
     * Null until the first popup pick; org.json's put removes the key for a null value, so
     * requests before then carry no payMethod.
     */
    private String netStyle;//请求的付款方式
    /**
     * "1" to "5", taken from the room label.
     */
    private String countF = "";//几室 数字

    @Override
    @OnClick({R.id.relative_state, R.id.relative_area, R.id.relative_style, R.id
            .relative_tingshi})
    public void onClick(View v) {
        // Each case refills the shared list and opens the popup with the TextView to relabel and a
        // flag. Only flag "2" is read later, to look up the area id.
        switch (v.getId()) {
            case R.id.relative_state://已租
                list.clear();
                list.add("已租");
                list.add("未租");
                showPop(list, textState, "1");
                break;
            case R.id.relative_area://区域
                list.clear();
                listID.clear();
                // Areas are not there yet if getArea is still running, failed, or returned none; a
                // toast is shown instead of an empty popup.
                if (data == null || data.size() <= 0) {
                    Toast.makeText(this, "暂无区域", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keeps level-3 entries only. With data [level 2 A, level 3 B, level 3 C], list
                // becomes [B, C] and position 1 maps to C.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getLevel() == 3) {
                        list.add(data.get(i).getAreaName());
                        listID.add(data.get(i));
                    }
                }
                showPop(list, textArea, "2");
                break;
            case R.id.relative_tingshi://厅室
                list.clear();
                list.add("一室");
                list.add("两室");
                list.add("三室");
                list.add("四室");
                list.add("五室");
                showPop(list, textTingshi, "3");
                break;
            case R.id.relative_style://付款方式
                list.clear();
                list.add("不限");
                list.add("押一付三");
                list.add("季付");
                list.add("半年付");
                list.add("年付");
                showPop(list, textStyle, "3");
                break;
        }
    }

    /**
     * Builds a new popup on each call and anchors it 3 px below layout_main. On a pick, the
     * callback works out all filters again from the labels now shown, not only the one that was
     * tapped.
     */
    private void showPop(ArrayList<String> list, TextView textView, final String flag) {
        popupwindow = new ManagerRentingPopupwindow(this, list, textView);
        popupwindow.showAsDropDown(layout_main, 0, 3);
        popupwindow.nAdapter();
        popupwindow.setOutsideTouchable(true);
        popupwindow.setClick(new ManagerRentingPopupwindow.OnPosClick() {
            @Override
            public void click(int pos) {
                // "已租" gives status "9" and "未租" gives "8"; any other label leaves status as it
                // was.
                if (textState.getText().toString().equals("已租")) {
                    status = "9";
                } else if (textState.getText().toString().equals("未租")) {
                    status = "8";
                }
                // The room label becomes its count, e.g. "三室" gives "3"; countF is kept if no
                // label matches.
                if (textTingshi.getText().toString().equals("一室")) {
                    countF = "1";
                } else if (textTingshi.getText().toString().equals("两室")) {
                    countF = "2";
                } else if (textTingshi.getText().toString().equals("三室")) {
                    countF = "3";
                } else if (textTingshi.getText().toString().equals("四室")) {
                    countF = "4";
                } else if (textTingshi.getText().toString().equals("五室")) {
                    countF = "5";
                }
                // The payment label is sent as its own text. "不限" and the "方式" placeholder set in
                // findViewById both become "", e.g. "季付" is sent as "季付".
                netStyle = textStyle.getText().toString();
                if (netStyle.equals("不限")) {
                    netStyle = "";
                }
                if (netStyle.equals("方式")) {
                    netStyle = "";
                }
                // Only the area popup fills listID, so only flag "2" may index it; pos 0 takes the
                // first level-3 area's id.
                if (flag.equals("2")) {
                    areaId = "" + listID.get(pos).getId();
                }
                // A changed filter starts again from page 1 with an empty list, so rows from the
                // old filters are not mixed in.
                page = 1;
                adapterData.clear();
                loadNetData();
            }
        });
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }



    //所有的区域与商圈
    private void getArea() {
        // Appends the areas to data only when message is 200 and the list is non-empty; otherwise
        // data stays empty and the area row shows "暂无区域".
        customProDialog.showProDialog("正在加载...");

        try {
            postDataTask(getAreaJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        AreaModel entiy = fromJosn(t, null, AreaModel.class);
                        if (entiy.getMessage() == 200) {
                            if (entiy.getData() != null && entiy.getData().size() != 0) {
                                data.addAll(entiy.getData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        customProDialog.dismiss();
                    }
                    customProDialog.dismiss();
                }
            });
        } catch (Exception e) {
            customProDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * The area request carries only its action.
     */
    public JSONObject getAreaJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/area/all/list");
        return mJson;
    }
    @Bind(R.id.layout_main)
    LinearLayout layout_main;
    @Bind(R.id.recycler_manager_renting)
    RecyclerView recyclerManagerRenting;
    @Bind(R.id.pull_manager)
    PullToRefreshScrollView pull_manager;
    private ManagerRentingAdapter adapter;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_manager_renting);
        MyApplication.getInstance().addActivity(this);
        // Views must be bound before the two requests start, because their callbacks use
        // pull_manager and the recycler. Both requests share customProDialog, so whichever
        // finishes first dismisses it.
        ButterKnife.bind(this);
        loadNetData();
        getArea();
    }

    //加载租房列表
    private void loadNetData() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    try {
                        // Every outcome below ends by redrawing the list, so a failed load still
                        // shows the rows already held.
                        CL.json(s);
                        ManagerRentEntity entity = fromJosn(s, null, ManagerRentEntity.class);
                        // 200 appends this page. Any other code redraws with the rows already
                        // loaded and shows "暂无数据"; the page asked for is not held, so page goes
                        // back and the next pull-up asks it again.
                        if (entity.getMessage() == 200) {
                            adapterData.addAll(entity.getData());
                            initRecycler();
                        } else if (entity.getMessage() == 5) {
                            page--;
                            initRecycler();
                            Toast.makeText(ManagerRentingActivity.this, "暂无数据", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            page--;
                            initRecycler();
                            Toast.makeText(ManagerRentingActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed is handled like a failed page: page goes
                        // back and the base failure handling runs.
                        e.printStackTrace();
                        page--;
                        initRecycler();
                        onBaseFailure(null);
                    }
                    // Dismissed on every reply path so the spinner and the pull indicator both
                    // stop, whether the page loaded or not.
                    customProDialog.dismiss();
                    pull_manager.onRefreshComplete();
                }
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // A network failure rolls page back, e.g. a pull-up that moved page from 2 to
                    // 3 returns it to 2, so the next pull-up asks for 3 again.
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    page--;
                    initRecycler();
                    customProDialog.dismiss();
                    pull_manager.onRefreshComplete();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            customProDialog.dismiss();
            pull_manager.onRefreshComplete();
        }
    }

    /**
     * Runs after every list response, including failures. The layout manager and adapter are set
     * again each time, and the three row callbacks are registered again.
     */
    private void initRecycler() {
        recyclerManagerRenting.setHasFixedSize(true);
        recyclerManagerRenting.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from adapterData on the first call; later calls notify it that the
        // rows changed.
        if (adapter == null) {
            adapter = new ManagerRentingAdapter(adapterData, R.layout.list_item_manager);
        } else {
            adapter.notifyDataSetChanged();
        }
        recyclerManagerRenting.setAdapter(adapter);
        //编辑
        adapter.setEdit(new ManagerRentingAdapter.OnEdit() {
            @Override
            public void onClick(final int pos) {
                int id = adapterData.get(pos).getId();
                //传id过去
                Intent intent = new Intent(ManagerRentingActivity.this,
                        EditSendHouseActivity.class);
                // The listing id is passed as a String extra named "id".
                intent.putExtra("id", "" + id);
                startActivity(intent);
            }
        });
        //已出租
        adapter.setRent(new ManagerRentingAdapter.OnRent() {
            @Override
            public void onClick(final int pos) {
                final CustomHintDialog rent = new CustomHintDialog(ManagerRentingActivity.this);
                rent.setTxtTitle("房屋已经出租?");
                rent.setText_sure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent and the row is shown as status 9 at once, without
                        // waiting for the reply.
                        rent.dismiss();
                        //执行出租房屋的网络请求
                        deleteRent(pos, "agent/sell/apartment");
                        adapterData.get(pos).setStatus(9);
                        adapter.notifyItemChanged(pos);
                    }
                });
                rent.show();
            }
        });
        //删除
        adapter.setDelete(new ManagerRentingAdapter.OnDelete() {
            @Override
            public void onClick(final int pos) {
                final CustomHintDialog delete = new CustomHintDialog(ManagerRentingActivity.this);
                delete.setTxtTitle("删除租房信息??");
                delete.setText_sure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete.dismiss();
                        // deleteRent reads the row's id at pos while it builds the request, before
                        // it returns. The row must be removed only after that, or the request
                        // would carry the next row's id.
                        deleteRent(pos, "agent/delete/apartment");
                        adapterData.remove(pos);
                        adapter.notifyDataSetChanged();
                    }
                });
                delete.show();
            }
        });
    }

    /**
     * Request for one listing action, e.g. action "agent/delete/apartment" with apartmentId taken
     * from the row at pos.
     */
    public JSONObject deleteJson(int pos, String action) throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", action);
        mJson.put("apartmentId", adapterData.get(pos).getId());
        return mJson;
    }

    /**
     * Used by both the rented and the delete actions. A "成功" toast appears only when message is
     * 200; other codes just close the spinner.
     */
    private void deleteRent(int pos, String action) {
        customProDialog.showProDialog("正在删除...");
        try {
            postDataTask(deleteJson(pos, action), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    try {
                        if (new JSONObject(s).getInt("message") == 200) {
                            Toast.makeText(ManagerRentingActivity.this, "成功", Toast
                                    .LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        customProDialog.dismiss();
                    }
                    customProDialog.dismiss();
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            customProDialog.dismiss();
        }
    }

    @Override
    public void findViewById() {
        setViewTitle("管理租房");
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // The placeholder "方式" is the label showPop maps back to an empty payment method.
        textStyle.setText("方式");
    }

    @Override
    public void setListener() {
        // BOTH turns on pull-down to reload and pull-up to page forward.
        pull_manager.setMode(PullToRefreshBase.Mode.BOTH);
        pull_manager.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts again at page 1 with the same filters and an empty list.
                page = 1;
                adapterData.clear();
                loadNetData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up moves page forward first; loadNetData moves it back if that page fails.
                page++;
                loadNetData();
            }
        });
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/get/apartment/list");
        mJson.put("apartmentType", "2");
        mJson.put("status", status);//状态 8未租 9已租 10全部
        mJson.put("areaId", areaId);//区
        mJson.put("payMethod", netStyle);//付款方式
        mJson.put("countF", countF);//几室
        mJson.put("page", page);
        mJson.put("pageSize", "20");
        return mJson;
    }
}
