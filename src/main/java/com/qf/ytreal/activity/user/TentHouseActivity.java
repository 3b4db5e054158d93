/*
 * Shows a paged list of rental homes that can be filtered by area, apartment type, price range and
 * rental way, and reloads it from the server whenever a filter changes or a refresh happens. Four
 * shared popup singletons pick the filters. Each bar tap closes the other three popups and opens
 * its own. A popup's Sure callback stores the choice in fields, calls dataInit(false) to return to
 * page 1 and empty the list, then calls getTentHouseList. That posts getJSONObject, which packs
 * every filter field with page and PAGESIZE, and a non-empty reply appends rows and advances page.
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
import com.qf.ytreal.adapter.TentHouseAdapter;
import com.qf.ytreal.custom.view.HouseAreaPopupWindow;
import com.qf.ytreal.custom.view.HousePricePopupWindow;
import com.qf.ytreal.custom.view.HouseTypePopupWindow;
import com.qf.ytreal.custom.view.HouseWayPopupWindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AreaInfoModel;
import com.qf.ytreal.ui.model.HousePriceInfo;
import com.qf.ytreal.ui.model.HouseTypeModel;
import com.qf.ytreal.ui.model.HouseWay;
import com.qf.ytreal.ui.model.TentHouSeaEntity;
import com.qf.ytreal.ui.model.TentHouse;
import com.qf.ytreal.ui.model.TentHouseListModel;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: TentHouseActivity
 * @Description: 租房
 */
public class TentHouseActivity extends BaseFragmentActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ScrollView>,
        HouseAreaPopupWindow.OnHouseAreaListener,HouseTypePopupWindow.OnHouseTypeListener,
        HousePricePopupWindow.OnHousePriceListener,HouseWayPopupWindow.OnHouseWayListener,
        AdapterView.OnItemClickListener{

    /**
     * 区域布局
     */
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.iv_area)
    ImageView ivArea;
    @Bind(R.id.layout_area)
    RelativeLayout layoutArea;

    /**
     * 户型布局
     */
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.layout_type)
    RelativeLayout layoutType;

    @Bind(R.id.tv_way)
    TextView tvWay;
    @Bind(R.id.iv_way)
    ImageView ivWay;
    @Bind(R.id.layout_way)
    RelativeLayout layoutWay;

    /**
     * 价格布局
     */
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.layout_price)
    RelativeLayout layoutPrice;

    /**
     * 租房列表
     */
    @Bind(R.id.lv_tent_house)
    ListView lvTentHouse;

    @Bind(R.id.pull_to_refresh_sv)
    PullToRefreshScrollView pullToRefreshSv;//刷新

    //搜索条件
    private TentHouSeaEntity mTentHouSeaEntity;

    /**
     * Rows asked for per page, sent as pageSize with every search.
     */
    private final int PAGESIZE = 10;
    /**
     * Starts at 1 and returns to 1 in dataInit. It rises by one after each non-empty page, so a
     * pull-up asks for the page after the last one loaded; for example, two loads of 10 rows leave
     * it at 3.
     */
    private int page = 1;//当前页码

    /**
     * Stays null until the first non-empty reply. dataInit sets it back to null so that the next
     * reply builds a new adapter and sets it on the list.
     */
    private TentHouseAdapter mTentHouseAdapter = null;
    /**
     * Collects rows across all loaded pages; onItemClick reads it by list position.
     */
    private List<TentHouse> mTentHouseList = new ArrayList<TentHouse>();

    //选择标志
    private boolean isShowArea = false;//是否已加载区域
    /**
     * Like isShowArea above, each flag records that its popup already received a list. While a
     * flag is true, a bar tap reopens that popup with null instead of fetching or rebuilding the
     * list. dataInit(true) clears all four flags.
     */
    private boolean isShowType = false;//是否已加载户型
    private boolean isShowPrice = false;
    private boolean isShowWay = false;
    //价格
    private List<HousePriceInfo> mHousePriceInfoList = new ArrayList<HousePriceInfo>();
    //方式
    private List<HouseWay> mHouseWayList = new ArrayList<HouseWay>();

    //区域
    private long areaLevel = 0;
    /**
     * Ids sent for the area filter, as strings: empty when areaLevel is 0, the single area id when
     * it is 1, and the chosen street ids when it is 2.
     */
    private List<String> areaList = new ArrayList<String>();
    //户型
    private List<String> apartmentTypeList = new ArrayList<String>();
    //价格
    private long minPrice = 0;
    /**
     * minPrice and maxPrice both 0 mean no price limit. This matches the first price option and is
     * what dataInit(true) restores.
     */
    private long maxPrice = 0;
    //装修情况
    private List<String> decorationList = new ArrayList<String>();
    /**
     * Rental way id from the way popup. It is 0 by default and after dataInit(true), which is the
     * id of the first way option.
     */
    private long isWhole;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_tent_house);
    }

    @Override
    public void findViewById() {
        // Binds the views. The @Bind fields are null before this call, so none of the lines below
        // may move above it.
        ButterKnife.bind(this);

        setLeftBtn(this);
        setViewTitle("租房");

        lvTentHouse.setFocusable(false);

        // Mode BOTH turns on both gestures: pull-down calls onPullDownToRefresh and pull-up calls
        // onPullUpToRefresh.
        pullToRefreshSv.setOnRefreshListener(this);
        //刷新模式
        pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
        //获取租房数据
        getTentHouseList();
    }

    @Override
    public void setListener() {
        layoutArea.setOnClickListener(this);
        // The popups are process-wide singletons, so this registers the activity as the listener
        // on each shared instance; onDestroy releases them.
        HouseAreaPopupWindow.getInstance().setOnHouseAreaListener(this);

        layoutType.setOnClickListener(this);
        HouseTypePopupWindow.getInstance().setOnHouseTypeListener(this);

        layoutPrice.setOnClickListener(this);
        HousePricePopupWindow.getInstance().setOnHousePriceListener(this);

        layoutWay.setOnClickListener(this);
        HouseWayPopupWindow.getInstance().setOnHouseWayListener(this);

        lvTentHouse.setOnItemClickListener(this);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    /**
     *区域消失
     */
    @Override
    public void onHouseAreaDis() {
        // The Dis and Show callbacks of each popup only switch its bar's text colour and arrow
        // image between the idle and the highlighted look.
        tvArea.setTextColor(Color.parseColor("#333333"));
        ivArea.setImageResource(R.drawable.list_btn_n);
    }

    /**
     *点击显示区域
     */
    @Override
    public void onHouseAreaShow() {
        tvArea.setTextColor(Color.parseColor("#38ad7b"));
        ivArea.setImageResource(R.drawable.list_btn_pre);
    }

    /**
     *区域确定操作
     * @param areaId
     * @param streetIds
     */
    @Override
    public void onHouseAreaSure(long areaId, List<Long> streetIds) {
        //区域参数集合赋值
        areaList.clear();
        //区域级别
        areaLevel = (areaId == -1) ? 0 : ((streetIds.size() == 0) ? 1 : 2);
        // areaId -1 gives level 0 and an empty list. An area with no streets gives level 1 and
        // that id; otherwise the level is 2 and the street ids are sent. For example, areaId 5
        // with streets 11 and 12 sends level 2 and ["11","12"], while areaId 5 with no streets
        // sends level 1 and ["5"]. streetIds is read only when areaId is not -1, and must then be
        // non-null.
        if (areaLevel == 1){
            //区域
            areaList.add("" + areaId);
        }else if (areaLevel == 2){
            //街道
            for (long id : streetIds){
                areaList.add("" + id);
            }
        }
        // Resets to page 1 and empties the shown list before searching, so the filtered results
        // replace the old rows instead of following them. The same two calls end every Sure
        // callback.
        dataInit(false);
        getTentHouseList();
    }

    /**
     *户型消失
     */
    @Override
    public void onHouseTypeDis() {
        tvType.setTextColor(Color.parseColor("#333333"));
        ivType.setImageResource(R.drawable.list_btn_n);

    }

    /**
     *点击户型显示
     */
    @Override
    public void onHouseTypeShow() {
        tvType.setTextColor(Color.parseColor("#38ad7b"));
        ivType.setImageResource(R.drawable.list_btn_pre);
    }

    /**
     *更新户型
     * @param typeList
     */
    @Override
    public void onHouseTypeSure(List<String> typeList) {
        // Cleared first so that the chosen types replace the previous choice rather than add to
        // it.
        apartmentTypeList.clear();
        apartmentTypeList.addAll(typeList);
        dataInit(false);
        getTentHouseList();
    }

    /**
     *价格消失
     */
    @Override
    public void onHousePriceDis() {
        tvPrice.setTextColor(Color.parseColor("#333333"));
        ivPrice.setImageResource(R.drawable.list_btn_n);
    }

    /**
     *点击显示价格
     */
    @Override
    public void onHousePriceShow() {
        tvPrice.setTextColor(Color.parseColor("#38ad7b"));
        ivPrice.setImageResource(R.drawable.list_btn_pre);
    }

    /**
     * 更新价格
     * @param minPri
     * @param maxPri
     */
    @Override
    public void onHousePriceSure(long minPri, long maxPri) {
        minPrice = minPri;
        maxPrice = maxPri;
        dataInit(false);
        getTentHouseList();
    }

    /**
     *出租方式消失
     */
    @Override
    public void onHouseWayDis() {
        tvWay.setTextColor(Color.parseColor("#333333"));
        ivWay.setImageResource(R.drawable.list_btn_n);
    }

    /**
     *点击出租方式显示
     */
    @Override
    public void onHouseWayShow() {
        tvWay.setTextColor(Color.parseColor("#38ad7b"));
        ivWay.setImageResource(R.drawable.list_btn_pre);
    }

    /**
     * 更新出租方式
     * @param id
     */
    @Override
    public void onHouseWaySure(long id) {
        isWhole = id;
        dataInit(false);
        getTentHouseList();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down clears every filter, the flags and the shown list, then reloads page 1 with no
        // filters. Because the flags are cleared, the next tap on each bar fetches or rebuilds
        // that popup's list.
        dataInit(true);
        getTentHouseList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-up keeps the filters and the loaded rows and asks for the current page, which
        // already points past the last page loaded.
        getTentHouseList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back:
                finishActivity();
                break;

            case R.id.layout_area://区域
                // Only one filter popup stays open: the other three are closed before this one is
                // shown. Each of the other bars follows the same pattern.
                if (HouseTypePopupWindow.getInstance().isShowing()){
                    HouseTypePopupWindow.getInstance().dismiss();
                }
                if (HousePricePopupWindow.getInstance().isShowing()){
                    HousePricePopupWindow.getInstance().dismiss();
                }

                if (HouseWayPopupWindow.getInstance().isShowing()){
                    HouseWayPopupWindow.getInstance().dismiss();
                }

                // The first tap fetches the areas from the server, and the popup appears once they
                // arrive. Later taps reopen it with null.
                if (isShowArea){
                    HouseAreaPopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutArea, null);
                }else {
                    getArea();
                }
                break;

            case R.id.layout_type://户型
                if (HouseAreaPopupWindow.getInstance().isShowing()){
                    HouseAreaPopupWindow.getInstance().dismiss();
                }
                if (HousePricePopupWindow.getInstance().isShowing()){
                    HousePricePopupWindow.getInstance().dismiss();
                }

                if (HouseWayPopupWindow.getInstance().isShowing()){
                    HouseWayPopupWindow.getInstance().dismiss();
                }

                if (isShowType){
                    HouseTypePopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutType, null);
                }else {
                    getType();
                }
                break;

            case R.id.layout_price://价格
                if (HouseAreaPopupWindow.getInstance().isShowing()){
                    HouseAreaPopupWindow.getInstance().dismiss();
                }
                if (HouseTypePopupWindow.getInstance().isShowing()){
                    HouseTypePopupWindow.getInstance().dismiss();
                }

                if (HouseWayPopupWindow.getInstance().isShowing()){
                    HouseWayPopupWindow.getInstance().dismiss();
                }

                if (isShowPrice){
                    HousePricePopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutPrice, null);
                }else {
                    // The price options are fixed in the client. Each holds a minimum, a maximum
                    // and a label. The first option, 0 to 0, means no limit, and the last uses
                    // 999999 as its upper bound. The list is cleared first because dataInit(true)
                    // can send a tap down this branch again.
                    mHousePriceInfoList.clear();
                    mHousePriceInfoList.add(new HousePriceInfo(0, 0, "不限"));
                    mHousePriceInfoList.add(new HousePriceInfo(0, 500, "500以下"));
                    mHousePriceInfoList.add(new HousePriceInfo(500, 800, "500 - 800元"));
                    mHousePriceInfoList.add(new HousePriceInfo(800, 1000, "800 - 1000元"));
                    mHousePriceInfoList.add(new HousePriceInfo(1000, 1500, "1000 - 1500元"));
                    mHousePriceInfoList.add(new HousePriceInfo(1500, 2000, "1500 - 2000元"));
                    mHousePriceInfoList.add(new HousePriceInfo(2000, 3000, "2000 - 3000元"));
                    mHousePriceInfoList.add(new HousePriceInfo(3000, 5000, "3000 - 5000元"));
                    mHousePriceInfoList.add(new HousePriceInfo(5000, 999999, "5000元以上"));
                    HousePricePopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutPrice, mHousePriceInfoList);
                    isShowPrice = true;
                }
                break;

            case R.id.layout_way://出租方式
                if (HouseAreaPopupWindow.getInstance().isShowing()){
                    HouseAreaPopupWindow.getInstance().dismiss();
                }
                if (HouseTypePopupWindow.getInstance().isShowing()){
                    HouseTypePopupWindow.getInstance().dismiss();
                }

                if (HousePricePopupWindow.getInstance().isShowing()){
                    HousePricePopupWindow.getInstance().dismiss();
                }

                if (isShowWay){
                    HouseWayPopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutWay, null);
                }else {
                    // Fixed rental way options with ids 0, 1 and 2, the first meaning no
                    // restriction. They are rebuilt the same way as the price list.
                    mHouseWayList.clear();
                    mHouseWayList.add(new HouseWay("不限", 0, false));
                    mHouseWayList.add(new HouseWay("整租", 1, false));
                    mHouseWayList.add(new HouseWay("合租", 2, false));
                    HouseWayPopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutWay, mHouseWayList);
                    isShowWay = true;
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "3");
        // position indexes mTentHouseList, which matches the list rows because the adapter was
        // built over that same list. The row's id is sent as a string under apartmentId, together
        // with type "3", to the details screen.
        map.put("apartmentId", "" + mTentHouseList.get(position).getId());
        jumpActivity(HouseDetailsActivity.class, false, map);
    }

    @Override
    protected void onDestroy() {
        // The popups are shared, so any that is still showing is closed before this activity goes
        // away, and each drops this activity afterwards.
        if (HouseAreaPopupWindow.getInstance().isShowing()){
            HouseAreaPopupWindow.getInstance().dismiss();
        }
        if (HouseTypePopupWindow.getInstance().isShowing()){
            HouseTypePopupWindow.getInstance().dismiss();
        }
        if (HousePricePopupWindow.getInstance().isShowing()){
            HousePricePopupWindow.getInstance().dismiss();
        }
        if (HouseWayPopupWindow.getInstance().isShowing()){
            HouseWayPopupWindow.getInstance().dismiss();
        }
        HouseAreaPopupWindow.release();
        HouseTypePopupWindow.release();
        HousePricePopupWindow.release();
        HouseWayPopupWindow.release();
        super.onDestroy();
    }

    //区域
    public JSONObject getAreaJSONObject() throws JSONException{
        // The request body for the area list holds only the action path.
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/area/all/list");
        return mJson;
    }
    private void getArea(){
        // The loading dialog is dismissed on every exit: in onFailure, after the success handling
        // whatever it throws, and in the outer catch when building or posting the request throws.
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getAreaJSONObject(), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo,
                                      String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();

                }

                @Override
                public void onSuccess(String t) {
                    try {

                        AreaInfoModel entiy = fromJosn(t, null,
                                AreaInfoModel.class);

                        // Only message 200 counts as success. The flag is set even when the list
                        // is empty, but the popup is shown only for a non-empty list.
                        if (entiy.message == 200) {
                            isShowArea = true;
                            if (entiy.getData() != null && entiy.getData().size() != 0){
                                HouseAreaPopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutArea, entiy.getData());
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

    //户型
    public JSONObject getTypeJSONObject() throws JSONException{
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/apartmentType");
        return mJson;
    }
    private void getType(){
        // Same flow as getArea, but for apartment types: it reads getApartmentTypeList and sets
        // isShowType.
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getTypeJSONObject(), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo,
                                      String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();

                }

                @Override
                public void onSuccess(String t) {
                    try {

                        HouseTypeModel entiy = fromJosn(t, null,
                                HouseTypeModel.class);

                        if (entiy.message == 200) {
                            isShowType = true;
                            if (entiy.getApartmentTypeList() != null && entiy.getApartmentTypeList().size() != 0){
                                HouseTypePopupWindow.getInstance().showPopueWindow(TentHouseActivity.this, layoutType, entiy.getApartmentTypeList());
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



    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Builds a new search entity from the current filter fields on every call, serialises it
        // with gson under the json key, and adds page and PAGESIZE. keyword is always empty and
        // floor is always 0. For example, page 2 with no filters sends areaLevel 0, empty lists,
        // prices 0 and isWhole 0.
        JSONObject mJson = new JSONObject();
        mJson.put("action", "apartment/api/rent/search");
        mTentHouSeaEntity = new TentHouSeaEntity();
        mTentHouSeaEntity.setKeyword("");
        mTentHouSeaEntity.setAreaLevel(areaLevel);
        mTentHouSeaEntity.setAreaList(areaList);
        mTentHouSeaEntity.setApartmentTypeList(apartmentTypeList);
        mTentHouSeaEntity.setMinPrice(minPrice);
        mTentHouSeaEntity.setMaxPrice(maxPrice);
        mTentHouSeaEntity.setDecorationList(decorationList);
        mTentHouSeaEntity.setFloor(0);
        mTentHouSeaEntity.setIsWhole(isWhole);
        mJson.put("json", gson.toJson(mTentHouSeaEntity));
        mJson.put("page", page);
        mJson.put("pageSize", PAGESIZE);
        System.out.println("mJson====" + mJson.toString());
        return mJson;
    }

    private void getTentHouseList(){
        // This load can start from a pull gesture, so onFailure and every success path stop the
        // refresh header as well as the dialog.
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo,
                                      String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                    pullToRefreshSv.onRefreshComplete();
                }

                @Override
                public void onSuccess(String t) {
                    try {

                        TentHouseListModel entiy = fromJosn(t, null,
                                TentHouseListModel.class);

                        if (entiy.message == 200) {
                            // An empty reply leaves the list and page unchanged and only shows a
                            // toast. After a pull-up, this is how reaching the end of the pages
                            // appears.
                            if (entiy.getData() == null || entiy.getData().size() == 0){
                                customProDialog.dismiss();
                                pullToRefreshSv.onRefreshComplete();
                                Toast.makeText(TentHouseActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Rows are appended. Since dataInit empties the list before a filter
                            // load, that load shows only its own rows.
                            mTentHouseList.addAll(entiy.getData());
                            // A null adapter means either the first load or a reset by dataInit,
                            // so a new adapter is made over the same list. Otherwise the existing
                            // adapter is told that the list grew.
                            if (mTentHouseAdapter == null){
                                mTentHouseAdapter = new TentHouseAdapter(TentHouseActivity.this,mTentHouseList);
                                lvTentHouse.setAdapter(mTentHouseAdapter);
                            }else {
                                mTentHouseAdapter.notifyDataSetChanged();
                            }
                            LFormat.setListViewHeightBasedOnChildren(lvTentHouse);
                            if (entiy.getData() != null && entiy.getData().size() != 0){//自增页码
                                // The page advances only after rows arrive, so a failed or empty
                                // load retries the same page next time.
                                page ++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse error or an unexpected body is reported the same way as a
                        // network failure.
                        onBaseFailure(null);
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
     * 对首页数据进行处理
     */
    private void dataInit(boolean isFilterInit){
        // Every caller goes back to the first page. Passing true also clears every filter and the
        // four flags.
        page = 1;//首页
        if (isFilterInit){//刷新清空筛选条件
            isShowArea = false;
            isShowPrice = false;
            isShowType = false;
            isShowWay = false;
            minPrice = 0;
            maxPrice = 0;
            areaLevel = 0;
            isWhole = 0;
            areaList.clear();
            apartmentTypeList.clear();
        }
        // Only when an adapter exists are the rows cleared and the adapter notified before it is
        // dropped; getTentHouseList then builds a new one. Rows are added only in the branch that
        // also creates the adapter, so while it is null the list is already empty.
        if (mTentHouseAdapter != null){//刷新展示数据
            mTentHouseList.clear();
            mTentHouseAdapter.notifyDataSetChanged();
            mTentHouseAdapter = null;
        }
    }
}
