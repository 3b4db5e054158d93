/*
 * Lists customers in three tabs, each with its own list, adapter and RecyclerView inside one
 * pull-to-refresh scroll view; flag (1 to 3) names the shown tab and page the page to request. Tab
 * 1 loads at start and tabs 2 and 3 on their first click; pulling down clears and reloads the
 * shown tab, while pulling up appends its next page. Each reply is appended to the list of the tab
 * that sent the request, and that tab's adapter is created or refreshed. Edits open
 * EditSourceActivity and come back through EventBus onto row pos of the shown tab.
 */
package com.qf.ytreal.activity.agent;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.ManagerPassengerAdapter;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.custom.view.CustomHintDialog;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.ManagerPassengerEntity;
import com.qf.ytreal.utils.CL;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

//客源管理
public class ManagerPassengerActivity extends BaseFragmentActivity {


    /**
     * The three tab labels. Their text colour marks the selected tab, and a click on any of them
     * goes to onViewClicked.
     */
    @Bind(R.id.tv_new_house)
    TextView tvNewHouse;
    @Bind(R.id.tv_two_house)
    TextView tvTwoHouse;
    @Bind(R.id.tv_zufang)
    TextView tvZufang;
    /**
     * The underline under the selected tab, which MyOnClickListener slides between thirds of the
     * screen.
     */
    private ImageView ivBottomLine;
    private int bottomLineWidth;
    /**
     * Left margin, set in initLine, that centres the underline bitmap inside one third of the
     * screen width.
     */
    private int offset = 0;
    /**
     * Tab index, 0 to 2, where the underline currently sits; MyOnClickListener animates from it
     * and then overwrites it.
     */
    private int currIndex = 0;
    /**
     * Width of one tab in pixels, a third of the screen width; tab index i starts at position_one
     * * i.
     */
    private int position_one;
    /**
     * Shown tab, 1 to 3. It picks the list, adapter and RecyclerView everywhere, and it is sent as
     * customerType.
     */
    private int flag = 1;
    /**
     * Page number for the next request. It is shared by all tabs, so each load path sets it before
     * calling loadNetData.
     */
    private int page = 1;
    @Bind(R.id.recycler_manager_one)
    RecyclerView recycler_manager_one;
    @Bind(R.id.recycler_manager_tow)
    RecyclerView recycler_manager_two;
    @Bind(R.id.recycler_manager_three)
    RecyclerView recycler_manager_three;
    @Bind(R.id.pull_scroll)
    PullToRefreshScrollView pull_scroll;


    /**
     * Created on the first reply with message 200 for their tab, so each stays null until then.
     */
    private ManagerPassengerAdapter adapter_one;
    private ManagerPassengerAdapter adapter_two;
    private ManagerPassengerAdapter adapter_three;

    //标记是否第一次点击
    private boolean isFirstTwo = true;
    private boolean isFirstThree = true;
    //用于存放数据
    private List<ManagerPassengerEntity.DataBean> dataOne = new ArrayList<>();
    private List<ManagerPassengerEntity.DataBean> dataTwo = new ArrayList<>();
    private List<ManagerPassengerEntity.DataBean> dataThree = new ArrayList<>();
    //用于传递修改数据时使用
    private int pos;

    @Override
    public void setContentView() {
        // Order matters: the layout must be set before ButterKnife.bind and initLine look up
        // views, and views must be bound before the tab colours, RecyclerViews and the first load
        // touch them.
        setContentView(R.layout.activity_manager_passenger);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Registered here so onEventMainThread receives the edited customer; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        initLine();
        initTabColor();
        // initTabColor turns all three labels black, then tab 1 is highlighted to match the
        // starting flag of 1.
        tvNewHouse.setTextColor(getResources().getColor(R.color.title_text));
        initView();
        // The first load asks for tab 1, page 1, which are the initial values of flag and page.
        loadNetData();
    }

    private void loadNetData() {
        // The progress dialog and the pull-to-refresh spinner are closed on every way out:
        // success, parse error, network failure or a JSON build error.
        customProDialog.showProDialog("正在加载...");
        final int type = flag;
        try {
            // getJSONObject reads flag and page now, so later changes to them do not alter this
            // request.
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    try {
                        CL.json(s);
                        ManagerPassengerEntity entity = fromJosn(s, null, ManagerPassengerEntity.class);
                        // A null entity or a message other than 200 adds nothing, but the dialog
                        // and spinner are still closed below.
                        if (entity != null) {
                            if (entity.getMessage() == 200) {
                                // type is the tab that asked, whichever tab is shown when the
                                // reply arrives.
                                if (type == 1) {
                                    // Rows are appended, not replaced; the pull-down handler
                                    // empties the list first when a fresh first page is wanted.
                                    dataOne.addAll(entity.getData());
                                    initAdapterOne();
                                } else if (type == 2) {
                                    dataTwo.addAll(entity.getData());
                                    initAdapterTwo();
                                } else if (type == 3) {
                                    dataThree.addAll(entity.getData());
                                    initAdapterThree();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the logging, parsing or adapter steps is reported
                        // through onBaseFailure, and execution then falls through to close the
                        // dialog and spinner.
                        e.printStackTrace();
                        onBaseFailure(null);
                    }

                    customProDialog.dismiss();
                    pull_scroll.onRefreshComplete();
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    customProDialog.dismiss();
                    pull_scroll.onRefreshComplete();
                    // A failed request leaves all three lists as they were.
                    onBaseFailure(null);
                    CL.i(strMsg);
                }
            });
        } catch (JSONException e) {
            // Building the request body failed, so nothing was sent; only the dialog and spinner
            // are closed, with no failure report.
            e.printStackTrace();
            customProDialog.dismiss();
            pull_scroll.onRefreshComplete();
        }
    }

    private void initView() {
        // Each tab has its own vertical list, and all three sit in the same scroll view; only the
        // list for the shown tab is visible, starting with tab 1.
        recycler_manager_one.setHasFixedSize(true);
        recycler_manager_one.setLayoutManager(new LinearLayoutManager(this));
        recycler_manager_two.setHasFixedSize(true);
        recycler_manager_two.setLayoutManager(new LinearLayoutManager(this));
        recycler_manager_three.setHasFixedSize(true);
        recycler_manager_three.setLayoutManager(new LinearLayoutManager(this));
        recycler_manager_one.setVisibility(View.VISIBLE);
        recycler_manager_two.setVisibility(View.GONE);
        recycler_manager_three.setVisibility(View.GONE);

        // BOTH enables pull-down to reload and pull-up to fetch more, and both act on the tab
        // named by flag.
        pull_scroll.setMode(PullToRefreshBase.Mode.BOTH);
        pull_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (flag ==1) {
                    // Clearing and notifying before the request keeps the adapter in step with the
                    // emptied list while the first page loads.
                    dataOne.clear();
                    if (adapter_one != null) adapter_one.notifyDataSetChanged();
                    // page goes back to 1 so the reload starts from the first page.
                    page = 1;
                    loadNetData();
                }else if (flag == 2) {
                    dataTwo.clear();
                    if (adapter_two != null) adapter_two.notifyDataSetChanged();
                    page = 1;
                    loadNetData();
                }else if (flag == 3) {
                    dataThree.clear();
                    if (adapter_three != null) adapter_three.notifyDataSetChanged();
                    page = 1;
                    loadNetData();
                }
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page of the shown tab: one past the pages its list already holds.
                page = ((flag == 1 ? dataOne : flag == 2 ? dataTwo : dataThree).size() + 19) / 20 + 1;
                // With 20 rows per page, 0 rows gives page 1, 20 rows gives 39 / 20 + 1 = 2, and
                // 45 rows gives 64 / 20 + 1 = 4. Deriving it from the list size keeps one tab from
                // using another tab's page count, and the 20 must match pageSize in getJSONObject.
                loadNetData();
            }
        });
    }

    private void initAdapterOne() {
        // The adapter is built once over dataOne; later calls only notify it of the rows appended
        // to dataOne.
        if (adapter_one == null) {
            adapter_one = new ManagerPassengerAdapter(dataOne, R.layout.list_item_manager_passenger);
        } else {
            adapter_one.notifyDataSetChanged();
        }
        // setAdapter and both listener setups run again on every reply for this tab.
        recycler_manager_one.setAdapter(adapter_one);

        adapter_one.setOnEdit(new ManagerPassengerAdapter.OnEdit() {
            @Override
            public void click(int position) {
                // pos remembers the row, so onEventMainThread can write the edited values back to
                // it.
                pos = position;
                startEdit(dataOne.get(position));
            }
        });

        adapter_one.setOnPlayPhoneNumber(new ManagerPassengerAdapter.OnPlayPhoneNumber() {
            @Override
            public void click(final int position) {
                // The dialog title shows the number, and the call starts only when the user
                // confirms.
                final CustomHintDialog play = new CustomHintDialog(ManagerPassengerActivity.this);
                play.setTxtTitle("   致电咨询?\n" + dataOne.get(position).getPhoneNumber());
                play.setText_sure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play.dismiss();
                        Intent intent = new Intent(
                                Intent.ACTION_CALL, Uri.parse("tel:"
                                + dataOne.get(position).getPhoneNumber()));
                        // Without CALL_PHONE granted, the dialog just closes and no call is
                        // placed; no permission is requested here.
                        if (ActivityCompat.checkSelfPermission(ManagerPassengerActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }
                });
                play.show();
            }
        });

    }

    /** Opens the edit screen with the customer of the current tab (flag). */
    private void startEdit(ManagerPassengerEntity.DataBean dataBean) {
        Intent intent = new Intent(ManagerPassengerActivity.this, EditSourceActivity.class);

        // type carries flag, which the edit screen shows as the category.
        intent.putExtra("type",flag);
        intent.putExtra("id",dataBean.getId());
        intent.putExtra("name",dataBean.getCustomerName());
        intent.putExtra("phone",dataBean.getPhoneNumber());
        intent.putExtra("meters",dataBean.getNeedArea());
        intent.putExtra("price",dataBean.getPrice());
        intent.putExtra("floor",dataBean.getFloor());
        intent.putExtra("payment",dataBean.getFirstPay());
        intent.putExtra("decorate",dataBean.getDecoration());
        intent.putExtra("demand",dataBean.getAssets());
        intent.putExtra("area",dataBean.getAreaName());
        intent.putExtra("describe",dataBean.getInfo());
        intent.putExtra("style",dataBean.getPayMethod());
        startActivity(intent);
    }

    /**
     * Same steps as initAdapterOne for tab 2, using dataTwo, adapter_two and recycler_manager_two.
     */
    private void initAdapterTwo() {
        if (adapter_two == null) {
            adapter_two = new ManagerPassengerAdapter(dataTwo, R.layout.list_item_manager_passenger);
        } else {
            adapter_two.notifyDataSetChanged();
        }
        recycler_manager_two.setAdapter(adapter_two);

        adapter_two.setOnEdit(new ManagerPassengerAdapter.OnEdit() {
            @Override
            public void click(int position) {
                pos = position;
                startEdit(dataTwo.get(position));
            }
        });

        adapter_two.setOnPlayPhoneNumber(new ManagerPassengerAdapter.OnPlayPhoneNumber() {
            @Override
            public void click(final int position) {
                final CustomHintDialog play = new CustomHintDialog(ManagerPassengerActivity.this);
                play.setTxtTitle("   致电咨询?\n" + dataTwo.get(position).getPhoneNumber());
                play.setText_sure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play.dismiss();
                        Intent intent = new Intent(
                                Intent.ACTION_CALL, Uri.parse("tel:"
                                + dataTwo.get(position).getPhoneNumber()));
                        if (ActivityCompat.checkSelfPermission(ManagerPassengerActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }
                });
                play.show();
            }
        });

    }

    /**
     * Same pattern as initAdapterOne, bound to dataThree.
     */
    private void initAdapterThree() {

        if (adapter_three == null) {
            adapter_three = new ManagerPassengerAdapter(dataThree, R.layout.list_item_manager_passenger);
        } else {
            adapter_three.notifyDataSetChanged();
        }

        recycler_manager_three.setAdapter(adapter_three);

        adapter_three.setOnEdit(new ManagerPassengerAdapter.OnEdit() {
            @Override
            public void click(int position) {
                pos = position;
                startEdit(dataThree.get(position));
            }
        });
        adapter_three.setOnPlayPhoneNumber(new ManagerPassengerAdapter.OnPlayPhoneNumber() {
            @Override
            public void click(final int position) {
                final CustomHintDialog play = new CustomHintDialog(ManagerPassengerActivity.this);
                play.setTxtTitle("   致电咨询?\n" + dataThree.get(position).getPhoneNumber());
                play.setText_sure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play.dismiss();
                        Intent intent = new Intent(
                                Intent.ACTION_CALL, Uri.parse("tel:"
                                + dataThree.get(position).getPhoneNumber()));
                        if (ActivityCompat.checkSelfPermission(ManagerPassengerActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }
                });
                play.show();
            }
        });
    }


    /**
     * Resets all three labels to black; callers then colour the selected one with title_text.
     */
    private void initTabColor() {
        tvNewHouse.setTextColor(getResources().getColor(R.color.black));
        tvTwoHouse.setTextColor(getResources().getColor(R.color.black));
        tvZufang.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void findViewById() {
        // The title bar's left button closes this screen through finishActivity.
        this.setLeftBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        this.setViewTitle("客源管理");
    }

    @Override
    public void setListener() {

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Request body for the customer list. customerType is the tab number, 1 to 3, and pageSize
        // 20 is the page length that onPullUpToRefresh divides by.
        JSONObject mJson = new JSONObject();
        mJson.put("action", "agent/api/customer/list");
        mJson.put("customerType", flag);
        mJson.put("page", page);
        mJson.put("pageSize", 20);
        return mJson;
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }


    @OnClick({R.id.tv_new_house, R.id.tv_two_house, R.id.tv_zufang})
    public void onViewClicked(View view) {
        // Each case sets flag, shows only that tab's list, recolours the labels and slides the
        // underline to tab index flag - 1.
        switch (view.getId()) {
            case R.id.tv_new_house:
                flag = 1;
                recycler_manager_one.setVisibility(View.VISIBLE);
                recycler_manager_two.setVisibility(View.GONE);
                recycler_manager_three.setVisibility(View.GONE);
                initTabColor();
                tvNewHouse.setTextColor(getResources().getColor(R.color.title_text));
                // Constructing MyOnClickListener is what runs the underline animation; the object
                // is not set on any view. Tab 1 needs no load here because setContentView already
                // loaded it.
                new MyOnClickListener(0);
                break;
            case R.id.tv_two_house:
                flag =2;
                recycler_manager_one.setVisibility(View.GONE);
                recycler_manager_two.setVisibility(View.VISIBLE);
                recycler_manager_three.setVisibility(View.GONE);
                initTabColor();
                tvTwoHouse.setTextColor(getResources().getColor(R.color.title_text));
                new MyOnClickListener(1);
                // Tab 2 loads only on its first selection. Later clicks show the rows already kept
                // in dataTwo, and fresh data then comes only from pull-to-refresh.
                if (isFirstTwo) {
                    // page is reset because it may still hold a later page number from another
                    // tab.
                    page = 1;
                    loadNetData();
                    isFirstTwo = false;
                }

                break;
            case R.id.tv_zufang:
                flag = 3;
                recycler_manager_one.setVisibility(View.GONE);
                recycler_manager_two.setVisibility(View.GONE);
                recycler_manager_three.setVisibility(View.VISIBLE);
                initTabColor();
                tvZufang.setTextColor(getResources().getColor(R.color.title_text));
                new MyOnClickListener(2);
                // Same first-visit load as tab 2, for tab 3.
                if (isFirstThree) {
                    page = 1;
                    loadNetData();
                    isFirstThree = false;
                }

                break;
        }
    }

    /**
     * The constructor slides ivBottomLine from the current tab to tab i over 300 ms and records i
     * in currIndex. For example, with position_one 360, moving from tab 0 to tab 2 translates from
     * x 0 to x 720, and fillAfter keeps the line there after the animation ends.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
            Animation animation = new TranslateAnimation(
                    position_one * currIndex, position_one * i, 0, 0);
            currIndex = i;
            animation.setFillAfter(true);
            animation.setDuration(300);
            ivBottomLine.startAnimation(animation);
        }

        @Override
        public void onClick(View v) {

        }
    }

    // 初始化动画
    private void initLine() {
        ivBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.tab_tag_selected);
        // The selected-tab bitmap's width sets where the underline sits inside a tab.
        bottomLineWidth = bitmap.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;
        // For example, a 1080-pixel-wide screen and a 120-pixel bitmap give offset (360 - 120) / 2
        // = 120 and position_one 360, so the line starts centred under the first third.
        offset = (int) ((screenW / 3.0 - bottomLineWidth) / 2);
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // The matrix shifts the image by offset inside the ImageView; the animations then move the
        // drawn view by multiples of position_one.
        ivBottomLine.setImageMatrix(matrix);
        position_one = (int) (screenW / 3.0);
    }

    //修改数据时，返回过来的数据
    public void onEventMainThread(ManagerPassengerEntity.DataBean dataBean) {

        // The row edited is row pos of the tab shown (flag), even when the category was changed.
        int type = flag;
        // Copies the edited fields onto the existing row object, leaving its id as it was, and
        // redraws only that row. The adapter for the shown tab must exist and pos must be inside
        // its list, or get(pos) or the notify call fails.
        if (type == 1) {
            dataOne.get(pos).setType(dataBean.getType());
            dataOne.get(pos).setInfo(dataBean.getInfo());
            dataOne.get(pos).setFloor(dataBean.getFloor());
            dataOne.get(pos).setAreaName(dataBean.getAreaName());
            dataOne.get(pos).setPayMethod(dataBean.getPayMethod());
            dataOne.get(pos).setAssets(dataBean.getAssets());
            dataOne.get(pos).setDecoration(dataBean.getDecoration());
            dataOne.get(pos).setFirstPay(dataBean.getFirstPay());
            dataOne.get(pos).setPrice(dataBean.getPrice());
            dataOne.get(pos).setNeedArea(dataBean.getNeedArea());
            dataOne.get(pos).setIsWhole(dataBean.getIsWhole());
            dataOne.get(pos).setPhoneNumber(dataBean.getPhoneNumber());
            dataOne.get(pos).setCustomerName(dataBean.getCustomerName());
            adapter_one.notifyItemChanged(pos);
        } else if (type == 2) {
            dataTwo.get(pos).setType(dataBean.getType());
            dataTwo.get(pos).setInfo(dataBean.getInfo());
            dataTwo.get(pos).setFloor(dataBean.getFloor());
            dataTwo.get(pos).setAreaName(dataBean.getAreaName());
            dataTwo.get(pos).setPayMethod(dataBean.getPayMethod());
            dataTwo.get(pos).setAssets(dataBean.getAssets());
            dataTwo.get(pos).setDecoration(dataBean.getDecoration());
            dataTwo.get(pos).setFirstPay(dataBean.getFirstPay());
            dataTwo.get(pos).setPrice(dataBean.getPrice());
            dataTwo.get(pos).setNeedArea(dataBean.getNeedArea());
            dataTwo.get(pos).setIsWhole(dataBean.getIsWhole());
            dataTwo.get(pos).setPhoneNumber(dataBean.getPhoneNumber());
            dataTwo.get(pos).setCustomerName(dataBean.getCustomerName());
            adapter_two.notifyItemChanged(pos);
        } else if (type == 3) {
            dataThree.get(pos).setType(dataBean.getType());
            dataThree.get(pos).setInfo(dataBean.getInfo());
            dataThree.get(pos).setFloor(dataBean.getFloor());
            dataThree.get(pos).setAreaName(dataBean.getAreaName());
            dataThree.get(pos).setPayMethod(dataBean.getPayMethod());
            dataThree.get(pos).setAssets(dataBean.getAssets());
            dataThree.get(pos).setDecoration(dataBean.getDecoration());
            dataThree.get(pos).setFirstPay(dataBean.getFirstPay());
            dataThree.get(pos).setPrice(dataBean.getPrice());
            dataThree.get(pos).setNeedArea(dataBean.getNeedArea());
            dataThree.get(pos).setIsWhole(dataBean.getIsWhole());
            dataThree.get(pos).setPhoneNumber(dataBean.getPhoneNumber());
            dataThree.get(pos).setCustomerName(dataBean.getCustomerName());
            adapter_three.notifyItemChanged(pos);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in setContentView, so the finished activity stops receiving edit
        // events.
        EventBus.getDefault().unregister(this);
    }
}
