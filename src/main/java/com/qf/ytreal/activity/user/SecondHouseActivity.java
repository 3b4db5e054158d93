/*
 * Shows a paged list of second-hand houses inside a pull-to-refresh scroll view, with four filter
 * headers for area, price, type and more. Filter choices come back through callbacks from shared
 * popup windows and are stored in fields; each choice resets paging and reloads. getJSONObject
 * builds the search request from those fields plus page and PAGESIZE, and getSecHouseList posts
 * it. Each non-empty page is appended to mMainSecHouseList and advances page. A pull-down clears
 * every filter and the list, and a pull-up fetches the next page. Options for area, type and more
 * are fetched from the server on the first header tap and cached behind the isShow flags, while
 * price options are built locally.
 */
package com.qf.ytreal.activity.user;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.qf.ytreal.adapter.MainSecHouseAdapter;
import com.qf.ytreal.custom.view.HouseAreaPopupWindow;
import com.qf.ytreal.custom.view.HousePertySecPopupWindow;
import com.qf.ytreal.custom.view.HousePricePopupWindow;
import com.qf.ytreal.custom.view.HouseTypePopupWindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AreaInfoModel;
import com.qf.ytreal.ui.model.HouseDirect;
import com.qf.ytreal.ui.model.HousePertySecModel;
import com.qf.ytreal.ui.model.HousePertySecUser;
import com.qf.ytreal.ui.model.HousePriceInfo;
import com.qf.ytreal.ui.model.HouseTypeModel;
import com.qf.ytreal.ui.model.MainSecHouse;
import com.qf.ytreal.ui.model.SecHouSeaEntiy;
import com.qf.ytreal.ui.model.SecHouseListModel;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房
 */
public class SecondHouseActivity extends BaseFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>,
        HouseAreaPopupWindow.OnHouseAreaListener,HousePricePopupWindow.OnHousePriceListener,HouseTypePopupWindow.OnHouseTypeListener,
        HousePertySecPopupWindow.OnHousePertySecListener, AdapterView.OnItemClickListener{

    @Bind(R.id.lv_sec_house)
    ListView lvSecHouse;
    @Bind(R.id.pull_to_refresh_sv)
    PullToRefreshScrollView pullToRefreshSv;
    /**
     * Holds the next page to request. It starts at 1, goes up by one after each non-empty page,
     * and goes back to 1 in dataInit. Example: the first load asks for page 1; if that returns
     * rows, page becomes 2 and the next pull-up asks for page 2.
     */
    private int page = 1;//翻页标记
    private final int PAGESIZE = 10;//当前页显示条数
    /**
     * Stays null until the first non-empty page arrives. dataInit sets it back to null, so the
     * next successful load creates a new adapter and calls setAdapter again instead of only
     * notifying.
     */
    private MainSecHouseAdapter mMainSecHouseAdapter = null;
    /**
     * Collects the rows of every loaded page in order. The adapter is built over this same list,
     * so onItemClick can index it with the clicked position.
     */
    private List<MainSecHouse> mMainSecHouseList = new ArrayList<>();
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.iv_area)
    ImageView ivArea;
    @Bind(R.id.layout_area)
    RelativeLayout layoutArea;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.layout_price)
    RelativeLayout layoutPrice;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.layout_type)
    RelativeLayout layoutType;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.layout_more)
    RelativeLayout layoutMore;

    /**
     * 二手房数据交换实体
     */
    private SecHouSeaEntiy mSecHouSeaEntiy;
    /**
     * 初始化页面
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sec_house);
    }

    /**
     * 初始化控件
     */
    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("二手房");
        lvSecHouse.setFocusable(false);
        pullToRefreshSv.setOnRefreshListener(this);
        // BOTH turns on pull-down and pull-up, which arrive at onPullDownToRefresh and
        // onPullUpToRefresh.
        pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
        // Loads page 1 with every filter at its default value.
        getSecHouseList();
    }

    /**
     * Each flag turns true once that popup has been given its option list. Later taps then open
     * the popup with null instead of fetching again. dataInit(true) sets all four back to false,
     * so after a pull-down the options are fetched or rebuilt again.
     */
    private boolean isShowArea = false;//标记浮动框是否已经获取到数据源(区域)
    private boolean isShowPrice = false;//标记浮动框是否已经获取到数据源(价格)
    private boolean isShowType = false;//标记浮动框是否已经获取到数据源(户型)
    private boolean isShowPerty = false;//标记浮动框是否已经获取到数据源(更多)

    /**
     * 设置监听
     */
    @Override
    public void setListener() {
        layoutArea.setOnClickListener(this);
        // Each popup is reached through getInstance(), so this activity is set as the listener on
        // that shared instance rather than on a popup it creates itself.
        HouseAreaPopupWindow.getInstance().setOnHouseAreaListener(this);
        layoutPrice.setOnClickListener(this);
        HousePricePopupWindow.getInstance().setOnHousePriceListener(this);
        layoutType.setOnClickListener(this);
        HouseTypePopupWindow.getInstance().setOnHouseTypeListener(this);
        layoutMore.setOnClickListener(this);
        HousePertySecPopupWindow.getInstance().setOnHousePertySecListener(this);
        lvSecHouse.setOnItemClickListener(this);
    }

    /**
     * item点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");//二手房
        // The position indexes mMainSecHouseList directly because the adapter is built over that
        // list. The id is sent as a string.
        map.put("apartmentId", mMainSecHouseList.get(position).getId() + "");
        jumpActivity(HouseDetailsActivity.class, false, map);
    }

    /**
     * 区域选择框消失监听
     */
    @Override
    public void onHouseAreaDis() {
        // Puts back the header's plain grey text and normal arrow when the area popup closes;
        // onHouseAreaShow sets the green text and pressed arrow. The price, type and more headers
        // use the same pair of callbacks.
        tvArea.setTextColor(Color.parseColor("#333333"));
        ivArea.setImageResource(R.drawable.list_btn_n);
    }

    /**
     * 区域选择框显示监听
     */
    @Override
    public void onHouseAreaShow() {
        tvArea.setTextColor(Color.parseColor("#38ad7b"));
        ivArea.setImageResource(R.drawable.list_btn_pre);
    }

    /**
     * 0 means no area filter, 1 means areaList holds one district id, and 2 means it holds
     * business-area ids.
     */
    private long areaLevel = 0;//区域级别
    private List<String> areaList = new ArrayList<>();//区+商圈数据
    /**
     * 区域选择后执行
     * @param areaId
     * @param streetIds
     */
    @Override
    public void onHouseAreaSure(long areaId, List<Long> streetIds) {
        areaList.clear();
        // Example: areaId -1 gives level 0 and an empty list. areaId 5 with no streets gives level
        // 1 and the list ["5"]. areaId 5 with streets 11 and 12 gives level 2 and the list
        // ["11","12"]; the district id itself is then not sent.
        areaLevel = areaId == -1 ? 0 : streetIds.size() == 0 ? 1 : 2;
        if(areaLevel == 1){//区
            areaList.add(areaId + "");
        } else if(areaLevel == 2) {//商圈
            for(long streetId : streetIds){
                areaList.add(streetId + "");
            }
        }
        // false keeps the other filters, so choices add up: picking a price after an area sends
        // both. Only page and the loaded rows are reset before the reload.
        dataInit(false);//数据初始化
        getSecHouseList();//地点点击后筛选数据
    }

    /**
     * 价格选择框消失监听
     */
    @Override
    public void onHousePriceDis() {
        tvPrice.setTextColor(Color.parseColor("#333333"));
        ivPrice.setImageResource(R.drawable.list_btn_n);
    }

    /**
     * 价格选择框显示监听
     */
    @Override
    public void onHousePriceShow() {
        tvPrice.setTextColor(Color.parseColor("#38ad7b"));
        ivPrice.setImageResource(R.drawable.list_btn_pre);
    }
    /**
     * Both bounds at 0 match the "不限" option built in onClick, and this is also the default that
     * dataInit(true) restores.
     */
    private long minPrice = 0;//最小价格
    private long maxPrice = 0;//最大价格
    /**
     * Filled once, on the first tap on the price header; later taps pass null to the popup
     * instead.
     */
    private List<HousePriceInfo> mHousePriceInfoList = new ArrayList<>();
    /**
     * 价格选择后执行
     * @param minPri
     * @param maxPri
     */
    @Override
    public void onHousePriceSure(long minPri, long maxPri) {
        minPrice = minPri;
        maxPrice = maxPri;
        // Like the other Sure callbacks, this resets to page 1 and empties the current rows before
        // fetching, so filtered results replace the old list instead of being appended to it.
        dataInit(false);//数据初始化
        getSecHouseList();//点击后筛选数据
    }

    /**
     * 户型选择框消失监听
     */
    @Override
    public void onHouseTypeDis() {
        tvType.setTextColor(Color.parseColor("#333333"));
        ivType.setImageResource(R.drawable.list_btn_n);
    }

    /**
     * 户型选择框显示监听
     */
    @Override
    public void onHouseTypeShow() {
        tvType.setTextColor(Color.parseColor("#38ad7b"));
        ivType.setImageResource(R.drawable.list_btn_pre);
    }

    private List<String> apartmentTypeList = new ArrayList<>();//户型
    private List<String> labelList = new ArrayList<>();//标签
    /**
     * 户型选择后执行
     * @param typeList
     */
    @Override
    public void onHouseTypeSure(List<String> typeList) {
        // The list is cleared and refilled instead of reassigned, so it stays the same object that
        // getJSONObject passes to the search entity.
        apartmentTypeList.clear();
        apartmentTypeList.addAll(typeList);
        dataInit(false);//数据初始化
        getSecHouseList();//点击后筛选数据
    }

    /**
     * 更多选择框消失监听
     */
    @Override
    public void onHousePertyDis() {
        tvMore.setTextColor(Color.parseColor("#333333"));
        ivMore.setImageResource(R.drawable.list_btn_n);
    }

    /**
     * 更多选择框显示监听
     */
    @Override
    public void onHousePertyShow() {
        tvMore.setTextColor(Color.parseColor("#38ad7b"));
        ivMore.setImageResource(R.drawable.list_btn_pre);
    }

    /**
     * 0 means no floor filter. Otherwise it holds the first floor id picked in the more popup.
     */
    private long floor = 0;//楼层
    private List<String> directionList = new ArrayList<>();//朝向
    private List<String> decorationList = new ArrayList<>();//装修
    /**
     * 更多选择后执行
     * @param directions
     * @param decorations
     * @param floorIds
     */
    @Override
    public void onHousePertySure(List<String> directions, List<String> decorations, List<String> floorIds) {
        // The direction, decoration and floor selections each replace their earlier values.
        floor = floorIds.isEmpty() ? 0 : Long.parseLong(floorIds.get(0));
        directionList.clear();
        directionList.addAll(directions);
        decorationList.clear();
        decorationList.addAll(decorations);
        dataInit(false);//数据初始化
        getSecHouseList();//点击后筛选数据
    }

    /**
     * 下拉刷新
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // true also clears every filter and the four isShow flags, so a pull-down shows the
        // unfiltered list again and the popup options are loaded again on the next tap.
        dataInit(true);
        getSecHouseList();
    }

    /**
     * 向上加载
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // No reset happens here, so the current page is requested with the current filters and its
        // rows are appended. After an empty response page is not advanced, so the next pull-up
        // asks for the same page again.
        getSecHouseList();
    }

    /**
     * 点击事件处理
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back:
                finishActivity();
                break;
            case R.id.layout_area:
                // Each header first closes the other three popups if they are showing, so opening
                // one filter closes any other that is open.
                if (HousePricePopupWindow.getInstance().isShowing()) {
                    HousePricePopupWindow.getInstance().dismiss();
                }
                if (HouseTypePopupWindow.getInstance().isShowing()) {
                    HouseTypePopupWindow.getInstance().dismiss();
                }
                if (HousePertySecPopupWindow.getInstance().isShowing()) {
                    HousePertySecPopupWindow.getInstance().dismiss();
                }
                // Before the area options have loaded, getArea fetches them and opens the popup
                // when they arrive. After that, the popup opens with null instead of a list.
                if(!isShowArea){
                    getArea();
                } else {
                    HouseAreaPopupWindow.getInstance().showPopueWindow(this, layoutArea, null);
                }
                break;
            case R.id.layout_price:
                if (HouseAreaPopupWindow.getInstance().isShowing()) {
                    HouseAreaPopupWindow.getInstance().dismiss();
                }
                if (HouseTypePopupWindow.getInstance().isShowing()) {
                    HouseTypePopupWindow.getInstance().dismiss();
                }
                if (HousePertySecPopupWindow.getInstance().isShowing()) {
                    HousePertySecPopupWindow.getInstance().dismiss();
                }
                if(!isShowPrice){
                    mHousePriceInfoList.clear();
                    // The price options are built locally with no request, so the flag is set as
                    // soon as the popup has been handed the list. The first entry, 0 to 0, is the
                    // unlimited choice.
                    mHousePriceInfoList.add(new HousePriceInfo(0, 0, "不限"));
                    mHousePriceInfoList.add(new HousePriceInfo(0, 30, "30万以下"));
                    mHousePriceInfoList.add(new HousePriceInfo(30, 40, "30 - 40万"));
                    mHousePriceInfoList.add(new HousePriceInfo(40, 50, "40 - 50万"));
                    mHousePriceInfoList.add(new HousePriceInfo(50, 60, "50 - 60万"));
                    mHousePriceInfoList.add(new HousePriceInfo(60, 80, "60 - 80万"));
                    mHousePriceInfoList.add(new HousePriceInfo(80, 100, "80 - 100万"));
                    mHousePriceInfoList.add(new HousePriceInfo(100, 120, "100 - 120万"));
                    mHousePriceInfoList.add(new HousePriceInfo(120, 150, "120 - 150万"));
                    HousePricePopupWindow.getInstance().showPopueWindow(this, layoutPrice, mHousePriceInfoList);
                    isShowPrice = true;
                } else {
                    HousePricePopupWindow.getInstance().showPopueWindow(this, layoutPrice, null);
                }
                break;
            case R.id.layout_type:
                if (HousePricePopupWindow.getInstance().isShowing()) {
                    HousePricePopupWindow.getInstance().dismiss();
                }
                if (HouseAreaPopupWindow.getInstance().isShowing()) {
                    HouseAreaPopupWindow.getInstance().dismiss();
                }
                if (HousePertySecPopupWindow.getInstance().isShowing()) {
                    HousePertySecPopupWindow.getInstance().dismiss();
                }
                // Works like the area case: getType loads the options the first time, and later
                // taps open the popup with null.
                if(!isShowType){
                    getType();
                } else {
                    HouseTypePopupWindow.getInstance().showPopueWindow(this, layoutType,null);
                }
                break;
            case R.id.layout_more:
                if (HouseAreaPopupWindow.getInstance().isShowing()) {
                    HouseAreaPopupWindow.getInstance().dismiss();
                }
                if (HousePricePopupWindow.getInstance().isShowing()) {
                    HousePricePopupWindow.getInstance().dismiss();
                }
                if (HouseTypePopupWindow.getInstance().isShowing()) {
                    HouseTypePopupWindow.getInstance().dismiss();
                }
                // Works like the area case: getPerty loads and builds the sections the first time,
                // and later taps open the popup with null.
                if(!isShowPerty){
                    getPerty();
                } else {
                    HousePertySecPopupWindow.getInstance().showPopueWindow(this, layoutMore, null);
                }
                break;
        }
    }

    /**
     * 获取请求json
     * @return
     * @throws JSONException
     */
    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/search");
        // A new entity is built on every call from the current filter fields. Keyword and the area
        // bounds are always sent empty or 0 from this screen.
        mSecHouSeaEntiy = new SecHouSeaEntiy();
        mSecHouSeaEntiy.setKeyword("");//关键字
        mSecHouSeaEntiy.setMaxArea(0);//最大面积
        mSecHouSeaEntiy.setMinArea(0);//最小面积
        mSecHouSeaEntiy.setAreaLevel(areaLevel);//区域级别
        mSecHouSeaEntiy.setAreaList(areaList);//区域id
        mSecHouSeaEntiy.setMaxPrice(maxPrice);//最大价格
        mSecHouSeaEntiy.setMinPrice(minPrice);//最小价格
        mSecHouSeaEntiy.setApartmentTypeList(apartmentTypeList);//户型
        mSecHouSeaEntiy.setLabelList(labelList);//标签
        mSecHouSeaEntiy.setFloor(floor);//楼层
        mSecHouSeaEntiy.setDirectionList(directionList);//朝向
        mSecHouSeaEntiy.setDecorationList(decorationList);//装修
        // The filter entity is turned into a JSON string right here and nested under "json", so
        // later changes to the filter lists don't alter a request already built. page and pageSize
        // sit beside it at the top level.
        mJson.put("json", gson.toJson(mSecHouSeaEntiy));
        mJson.put("page", page);
        mJson.put("pageSize", PAGESIZE);
        System.out.println("mJson===" + gson.toJson(mJson));
        return mJson;
    }

    /**
     * 获取数据
     */
    private void getSecHouseList(){
        // The progress dialog is dismissed on every exit path below: failure, empty data, parse
        // error, the normal end of onSuccess, and the outer catch when building or posting the
        // request throws. The refresh indicator is completed on the same paths.
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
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
                        SecHouseListModel entiy = fromJosn(t, null, SecHouseListModel.class);
                        // Only message codes 200 and 2 count as success. Any other code leaves the
                        // list and page unchanged and falls through to the dismiss at the end.
                        if (entiy.message == 200||entiy.message == 2) {
                            if (entiy.getData() == null || entiy.getData().size() == 0) {
                                // This path returns early, so it dismisses the dialog and
                                // completes the refresh itself; the calls at the end of onSuccess
                                // are never reached from here. page is not advanced.
                                customProDialog.dismiss();
                                pullToRefreshSv.onRefreshComplete();
                                Toast.makeText(SecondHouseActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mMainSecHouseList.addAll(entiy.getData());
                            // A null adapter means this is the first page since start or since
                            // dataInit, so a new adapter is created and attached. Otherwise rows
                            // were only appended, and notifying the existing adapter is enough.
                            if (mMainSecHouseAdapter == null) {
                                mMainSecHouseAdapter = new MainSecHouseAdapter(SecondHouseActivity.this, mMainSecHouseList, "");
                                lvSecHouse.setAdapter(mMainSecHouseAdapter);
                            } else {
                                mMainSecHouseAdapter.notifyDataSetChanged();
                            }
                            // Called after every append or adapter swap, once the adapter holds
                            // the new rows.
                            LFormat.setListViewHeightBasedOnChildren(lvSecHouse);
                            if (entiy.getData() == null || entiy.getData().size() == 0) {
                                //到了最尾页
                            } else {
                                //还有数据
                                page++;
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed. Execution then continues to the dismiss
                        // and refresh-complete calls below, so the UI is never left waiting.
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
     * 数据初始化
     * @param isDataAll 是否清除所有数据
     */
    private void dataInit(boolean isDataAll){
        // Always goes back to the first page, because every caller fetches fresh results right
        // after this.
        page = 1;
        // Only a pull-down passes true. The filter callbacks pass false so that earlier choices
        // stay in effect.
        if(isDataAll){
            isShowArea = false;
            isShowPrice = false;
            isShowType = false;
            isShowPerty = false;
            minPrice = 0;
            maxPrice = 0;
            areaLevel = 0;
            floor = 0;
            areaList.clear();
            apartmentTypeList.clear();
            directionList.clear();
            decorationList.clear();
        }
        // Rows are only appended together with creating or notifying the adapter, so a null
        // adapter means the list is already empty. Otherwise the rows are cleared, the list view
        // is notified, and the adapter is dropped so the next load attaches a new one.
        if(mMainSecHouseAdapter != null) {
            mMainSecHouseList.clear();
            mMainSecHouseAdapter.notifyDataSetChanged();
            mMainSecHouseAdapter = null;
        }
    }

    /**
     * 获取请求json
     * @return
     * @throws JSONException
     */
    public JSONObject getAreaJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        // The area, type and more requests each send only an action, with no page or filters.
        mJson.put("action", "apartment/api/area/all/list");
        return mJson;
    }

    /**
     * 获取数据（区域）
     */
    private void getArea(){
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
                        System.out.println("[][]][[========" + t);
                        AreaInfoModel entiy = fromJosn(t, null, AreaInfoModel.class);
                        // isShowArea is set on any 200 response. The popup is opened only when the
                        // area list is non-empty. On failure or another code the flag stays false,
                        // so the next tap tries again.
                        if (entiy.message == 200) {
                            isShowArea = true;
                            if(entiy.getData() != null && entiy.getData().size() != 0) {
                                HouseAreaPopupWindow.getInstance().showPopueWindow(SecondHouseActivity.this, layoutArea, entiy.getData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * 获取请求json
     * @return
     * @throws JSONException
     */
    public JSONObject getTypeJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/apartmentType");
        return mJson;
    }

    /**
     * 获取数据（户型）
     */
    private void getType(){
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getTypeJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("[][]][[========" + t);
                        HouseTypeModel entiy = fromJosn(t, null, HouseTypeModel.class);
                        // The same rule as getArea: any 200 response sets the flag, and the popup
                        // opens only when the type list has entries.
                        if (entiy.message == 200) {
                            isShowType = true;
                            if(entiy.getApartmentTypeList() != null && entiy.getApartmentTypeList().size() != 0) {
                                HouseTypePopupWindow.getInstance().showPopueWindow(SecondHouseActivity.this, layoutType, entiy.getApartmentTypeList());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * 获取请求json
     * @return
     * @throws JSONException
     */
    public JSONObject getPertyJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/more/condition");
        return mJson;
    }
    /**
     * Rebuilt on each successful more-options load. It holds at most three sections, and a server
     * field that is empty adds no section.
     */
    private List<HousePertySecUser> mHousePertySecUserList = new ArrayList<>();
    /**
     * 获取数据（更多）
     */
    private void getPerty(){
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getPertyJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("[][]][[========" + t);
                        HousePertySecModel entiy = fromJosn(t, null, HousePertySecModel.class);
                        if (entiy.message == 200) {
                            isShowPerty = true;
                            // Cleared first so that a reload after a pull-down does not repeat
                            // sections.
                            mHousePertySecUserList.clear();
                            // Directions come as a plain string array and are wrapped in
                            // HouseDirect objects, none of them selected, under section type "0".
                            // Decorations go under "1" and floors under "2", passed on as
                            // received.
                            if(entiy.getDirections() != null && entiy.getDirections().length != 0) {
                                HousePertySecUser mHousePertySecUser = new HousePertySecUser();
                                mHousePertySecUser.setType("0");
                                List<HouseDirect> directions = new ArrayList<>();
                                for (int i = 0; i < entiy.getDirections().length; i++) {
                                    HouseDirect mHouseDirect = new HouseDirect();
                                    mHouseDirect.setName(entiy.getDirections()[i]);
                                    mHouseDirect.setIsSelected(false);
                                    directions.add(mHouseDirect);
                                }
                                mHousePertySecUser.setDirections(directions);
                                mHousePertySecUserList.add(mHousePertySecUser);
                            }
                            if(entiy.getDecorates() != null && entiy.getDecorates().size() != 0) {
                                HousePertySecUser mHousePertySecUser = new HousePertySecUser();
                                mHousePertySecUser.setType("1");
                                mHousePertySecUser.setDecorates(entiy.getDecorates());
                                mHousePertySecUserList.add(mHousePertySecUser);
                            }
                            if(entiy.getFloorList() != null && entiy.getFloorList().size() != 0) {
                                HousePertySecUser mHousePertySecUser = new HousePertySecUser();
                                mHousePertySecUser.setType("2");
                                mHousePertySecUser.setFloorList(entiy.getFloorList());
                                mHousePertySecUserList.add(mHousePertySecUser);
                            }
                            // Unlike area and type, this popup opens even when all three sections
                            // are empty and the list has no entries.
                            HousePertySecPopupWindow.getInstance().showPopueWindow(SecondHouseActivity.this, layoutMore, mHousePertySecUserList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * 是否需要设置标题
     *
     * @return
     */
    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The popups are shared instances. Each open one is closed before super.onDestroy so none
        // stays shown over this activity's window, and each drops this activity afterwards.
        if (HouseAreaPopupWindow.getInstance().isShowing()) {
            HouseAreaPopupWindow.getInstance().dismiss();
        }
        if (HouseTypePopupWindow.getInstance().isShowing()) {
            HouseTypePopupWindow.getInstance().dismiss();
        }
        if (HousePricePopupWindow.getInstance().isShowing()) {
            HousePricePopupWindow.getInstance().dismiss();
        }
        if (HousePertySecPopupWindow.getInstance().isShowing()) {
            HousePertySecPopupWindow.getInstance().dismiss();
        }
        HouseAreaPopupWindow.release();
        HouseTypePopupWindow.release();
        HousePricePopupWindow.release();
        HousePertySecPopupWindow.release();
        super.onDestroy();
    }

}
