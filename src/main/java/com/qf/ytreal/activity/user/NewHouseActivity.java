/*
 * Shows a paged list of new homes in a pull-to-refresh scroll view, filtered by area, price,
 * apartment type and extra build-type and decoration options picked in four shared popup windows.
 * A header click dismisses the other popups and opens its own, fetching its options from the
 * server on first use. A confirm callback stores the chosen filter in fields, resets paging
 * through dataInit and reloads with getNewHouseList. getJSONObject packs the current filters, page
 * and page size into the search request, and a successful load appends rows, refreshes the adapter
 * and advances page. Pulling down clears every filter and reloads from page 1, pulling up fetches
 * the next page, and a row click opens the details screen.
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
import com.qf.ytreal.adapter.MainNewHouseAdapter;
import com.qf.ytreal.custom.view.HouseAreaPopupWindow;
import com.qf.ytreal.custom.view.HousePertyPopupWindow;
import com.qf.ytreal.custom.view.HousePricePopupWindow;
import com.qf.ytreal.custom.view.HouseTypePopupWindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AreaInfoModel;
import com.qf.ytreal.ui.model.HousePertyModel;
import com.qf.ytreal.ui.model.HousePertyUser;
import com.qf.ytreal.ui.model.HousePriceInfo;
import com.qf.ytreal.ui.model.HouseTypeModel;
import com.qf.ytreal.ui.model.MainNewHouse;
import com.qf.ytreal.ui.model.NewHouSeaEntity;
import com.qf.ytreal.ui.model.NewHouseListModel;
import com.qf.ytreal.utils.LFormat;
import com.qf.ytreal.utils.LUserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:新房
 */
public class NewHouseActivity extends BaseFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>, HouseAreaPopupWindow.OnHouseAreaListener, HousePricePopupWindow.OnHousePriceListener, HouseTypePopupWindow.OnHouseTypeListener, HousePertyPopupWindow.OnHousePertyListener, AdapterView.OnItemClickListener{

	@Bind(R.id.lv_new_house)
	ListView lvNewHouse;
	@Bind(R.id.pull_to_refresh_sv)
	PullToRefreshScrollView pullToRefreshSv;
	@Bind(R.id.layout_area)
	RelativeLayout layoutArea;
	@Bind(R.id.tv_area)
	TextView tvArea;
	@Bind(R.id.iv_area)
	ImageView ivArea;
	@Bind(R.id.layout_price)
	RelativeLayout layoutPrice;
	@Bind(R.id.tv_price)
	TextView tvPrice;
	@Bind(R.id.iv_price)
	ImageView ivPrice;
	@Bind(R.id.layout_type)
	RelativeLayout layoutType;
	@Bind(R.id.tv_type)
	TextView tvType;
	@Bind(R.id.iv_type)
	ImageView ivType;
	@Bind(R.id.layout_more)
	RelativeLayout layoutMore;
	@Bind(R.id.tv_more)
	TextView tvMore;
	@Bind(R.id.iv_more)
	ImageView ivMore;
	
	/**
	 * Page size sent with every search. page starts at 1, goes up by one after each load that
	 * returns rows, and goes back to 1 in dataInit.
	 */
	private final int PAGESIZE = 10;//每页
	private int page = 1;//当前页
	
	private MainNewHouseAdapter mMainNewHouseAdapter = null;
	/**
	 * Holds all rows loaded so far for the current filters and is shared with the adapter, so a
	 * clicked row's position indexes straight into it.
	 */
	private List<MainNewHouse> mMainNewHouseList = new ArrayList<>();//搜索条件查询到的全部数据
	
	/**
	 * Each isShow flag records that its popup's options are already loaded. While it is false, a
	 * click fetches or builds the options; once it is true, later clicks reopen the popup with
	 * null instead of a list. A pull-down resets all four flags.
	 */
	private boolean isShowArea = false;//判断地区是否展现
	private boolean isShowPrice = false;//判断一手价是否展现
	private boolean isShowType = false;//判断户型是否展现
	private boolean isShowPerty = false;//判断更多是否展现
	
	//获取总价数据
	private List<HousePriceInfo> mHousePriceInfoList = new ArrayList<>();
	
	/**
	 * 0 for both is the default, and it is also the pair carried by the first price option;
	 * onHousePriceSure copies the chosen pair here.
	 */
	private long minPrice = 0;//最小价格
	private long maxPrice = 0;//最大价格
	private long areaLevel = 0;//区位等级（0：不限、1：行政区、2：商圈）
	private List<String> areaList = new ArrayList<>();//所选区位的id
	private List<String> apartmentTypeList = new ArrayList<>();//户型
	private List<String> buildTypeList = new ArrayList<>();//类型
	private List<String> decorationList = new ArrayList<>();//装修情况
	
	private List<HousePertyUser> mHousePertyUserList = new ArrayList<>();//数据展现
	private NewHouSeaEntity mNewHouSeaEntity;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_new_house);
	}

	@Override
	public void findViewById() {
		// Binding must come first, because every line after it reads a bound field. The first page
		// is then requested with all filters at their defaults.
		ButterKnife.bind(this);
		setLeftBtn(this);
		setViewTitle("新房");
		lvNewHouse.setFocusable(false);
		pullToRefreshSv.setOnRefreshListener(this);
		pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
		//获取新房上拉加载列表
		getNewHouseList();
	}

	@Override
	public void setListener() {
		//地区
		layoutArea.setOnClickListener(this);
		// The popups are shared instances from getInstance, so this activity registers itself as
		// each one's listener; onDestroy later releases them.
		HouseAreaPopupWindow.getInstance().setOnHouseAreaListener(this);
		//一手价
		layoutPrice.setOnClickListener(this);
		HousePricePopupWindow.getInstance().setOnHousePriceListener(this);
		//户型
		layoutType.setOnClickListener(this);
		HouseTypePopupWindow.getInstance().setOnHouseTypeListener(this);
		//更多
		layoutMore.setOnClickListener(this);
		HousePertyPopupWindow.getInstance().setOnHousePertyListener(this);
		
		lvNewHouse.setOnItemClickListener(this);
	}
	
	/**
	 * Each Dis/Show pair restores or highlights one header's text colour and arrow icon as its
	 * popup closes or opens.
	 */
	@Override
	public void onHouseAreaDis() {
		tvArea.setTextColor(Color.parseColor("#333333"));
		ivArea.setImageResource(R.drawable.list_btn_n);
	}

	@Override
	public void onHouseAreaShow() {
		tvArea.setTextColor(Color.parseColor("#38ad7b"));
		ivArea.setImageResource(R.drawable.list_btn_pre);
	}

	@Override
	public void onHouseAreaSure(long areaId, List<Long> streetIds) {
		// The list is cleared first, so a new choice replaces the old one. An areaId of -1 gives
		// level 0 with no ids, an empty street list gives level 1 with just the area id, and
		// otherwise level 2 takes the street ids. For example, areaId 5 with streets [11, 12]
		// gives level 2 and areaList ["11", "12"]. streetIds is read only when areaId is not -1.
		areaList.clear();
		areaLevel = areaId == -1 ? 0 : ( streetIds.size() == 0 ? 1 : 2);
		if(areaLevel == 1){//行政区
			areaList.add("" + areaId);
		}else if(areaLevel == 2){//商圈
			for (long id : streetIds) {
				areaList.add("" + id);
			}
		}
		//数据初始化
		dataInit(false);
		//获取新房上拉加载列表
		getNewHouseList();
	}

	@Override
	public void onHousePriceDis() {
		tvPrice.setTextColor(Color.parseColor("#333333"));
		ivPrice.setImageResource(R.drawable.list_btn_n);
	}

	@Override
	public void onHousePriceShow() {
		tvPrice.setTextColor(Color.parseColor("#38ad7b"));
		ivPrice.setImageResource(R.drawable.list_btn_pre);
	}

	@Override
	public void onHousePriceSure(long minPri, long maxPri) {
		// dataInit has to run before the reload. It sets page back to 1 and empties the old rows;
		// without it, the filtered results would be appended after the earlier rows and requested
		// with a later page number.
		minPrice = minPri;
		maxPrice = maxPri;
		//数据初始化
		dataInit(false);
		//获取新房上拉加载列表
		getNewHouseList();		
	}

	@Override
	public void onHouseTypeDis() {
		tvType.setTextColor(Color.parseColor("#333333"));
		ivType.setImageResource(R.drawable.list_btn_n);
	}

	@Override
	public void onHouseTypeShow() {
		tvType.setTextColor(Color.parseColor("#38ad7b"));
		ivType.setImageResource(R.drawable.list_btn_pre);
	}

	@Override
	public void onHouseTypeSure(List<String> typeList) {
		// The selected types replace the previous selection instead of being added to it.
		apartmentTypeList.clear();
		apartmentTypeList.addAll(typeList);
		//数据初始化
		dataInit(false);
		//获取新房上拉加载列表
		getNewHouseList();	
	}
	
	@Override
	public void onHousePertyDis() {
		tvMore.setTextColor(Color.parseColor("#333333"));
		ivMore.setImageResource(R.drawable.list_btn_n);
	}

	@Override
	public void onHousePertyShow() {
		tvMore.setTextColor(Color.parseColor("#38ad7b"));
		ivMore.setImageResource(R.drawable.list_btn_pre);
	}
	
	@Override
	public void onHousePertySure(List<String> ids, List<String> decorations) {
		// Build types and decoration choices come from the popup's two sections, and each one
		// replaces its earlier list.
		buildTypeList.clear();
		buildTypeList.addAll(ids);
		decorationList.clear();
		decorationList.addAll(decorations);
		//数据初始化
		dataInit(false);
		//获取新房上拉加载列表
		getNewHouseList();	
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_back:
			finishActivity();
			break;
		// Each header case first dismisses the other three popups, so only one popup is open at a
		// time.
		case R.id.layout_area://地区
			//隐藏其他的
			if(HousePricePopupWindow.getInstance().isShowing()){
				HousePricePopupWindow.getInstance().dismiss();
			}
			if(HouseTypePopupWindow.getInstance().isShowing()){
				HouseTypePopupWindow.getInstance().dismiss();
			}
			if(HousePertyPopupWindow.getInstance().isShowing()){
				HousePertyPopupWindow.getInstance().dismiss();
			}
			//显示当前
			if(!isShowArea){
				//获取地区列表
				getArea();
			}else{
				HouseAreaPopupWindow.getInstance().showPopueWindow(this, layoutArea, null);
			}
			break;
		case R.id.layout_price://一手价
			//隐藏其他的
			if(HouseAreaPopupWindow.getInstance().isShowing()){
				HouseAreaPopupWindow.getInstance().dismiss();
			}
			if(HouseTypePopupWindow.getInstance().isShowing()){
				HouseTypePopupWindow.getInstance().dismiss();
			}
			if(HousePertyPopupWindow.getInstance().isShowing()){
				HousePertyPopupWindow.getInstance().dismiss();
			}
			//显示当前
			if(!isShowPrice){
				// Price options are built locally rather than fetched. The first entry's 0/0 pair
				// matches the default minPrice/maxPrice, and the last entry's large max goes with
				// its top-band label. The list is rebuilt only while isShowPrice is false, that is
				// on the first open or after a pull-down.
				mHousePriceInfoList.clear();
				mHousePriceInfoList.add(new HousePriceInfo(0, 0, "不限"));
				mHousePriceInfoList.add(new HousePriceInfo(0, 5000, "5千以下"));
				mHousePriceInfoList.add(new HousePriceInfo(5000, 6000, "5 - 6千"));
				mHousePriceInfoList.add(new HousePriceInfo(6000, 8000, "6 - 8千"));
				mHousePriceInfoList.add(new HousePriceInfo(8000, 10000, "8千 - 1万"));
				mHousePriceInfoList.add(new HousePriceInfo(10000, 12000, "1 - 1.2万"));
				mHousePriceInfoList.add(new HousePriceInfo(12000, 15000, "1.2 - 1.5万"));
				mHousePriceInfoList.add(new HousePriceInfo(15000, 9999999, "1.5万以上"));
				HousePricePopupWindow.getInstance().showPopueWindow(this, layoutPrice, mHousePriceInfoList);
				isShowPrice = true;
			}else{
				HousePricePopupWindow.getInstance().showPopueWindow(this, layoutPrice, null);
			}
			break;
		case R.id.layout_type://户型
			//隐藏其他的
			if(HousePricePopupWindow.getInstance().isShowing()){
				HousePricePopupWindow.getInstance().dismiss();
			}
			if(HouseAreaPopupWindow.getInstance().isShowing()){
				HouseAreaPopupWindow.getInstance().dismiss();
			}
			if(HousePertyPopupWindow.getInstance().isShowing()){
				HousePertyPopupWindow.getInstance().dismiss();
			}
			//显示当前
			if(!isShowType){
				//获取户型
				getType();
			}else{
				HouseTypePopupWindow.getInstance().showPopueWindow(this, layoutType, null);
			}
			break;
		case R.id.layout_more://更多
			//隐藏其他的
			if(HousePricePopupWindow.getInstance().isShowing()){
				HousePricePopupWindow.getInstance().dismiss();
			}
			if(HouseAreaPopupWindow.getInstance().isShowing()){
				HouseAreaPopupWindow.getInstance().dismiss();
			}
			if(HouseTypePopupWindow.getInstance().isShowing()){
				HouseTypePopupWindow.getInstance().dismiss();
			}
			//显示当前
			if(!isShowPerty){
				//获取更多
				getPerty();
			}else{
				HousePertyPopupWindow.getInstance().showPopueWindow(this, layoutMore, null);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// type "1" tells the details screen which list it was opened from. The id comes from the
		// row at the clicked position, which lines up with the adapter because both use
		// mMainNewHouseList.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", "1");//判断从哪个界面跳转
		map.put("apartmentId", mMainNewHouseList.get(position).getId()+"");//新房id
		jumpActivity(HouseDetailsActivity.class, false, map);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		//数据初始化
		dataInit(true);
		//获取新房上拉加载列表
		getNewHouseList();
	}

	/**
	 * Pull-up keeps the filters and loaded rows and asks for the current page, which the last load
	 * that returned rows has already advanced.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		//获取新房上拉加载列表
		getNewHouseList();
	}
	
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "housing/search");
		// A new entity is built from the current filter fields on every call, so each request
		// reflects the latest confirmed choices; the keyword is always empty here. isHot is "1"
		// when LUserUtil returns a user and "0" when it returns null.
		mNewHouSeaEntity = new NewHouSeaEntity();
		mNewHouSeaEntity.setKeyWord("");
		mNewHouSeaEntity.setMinPrice(minPrice);
		mNewHouSeaEntity.setMaxPrice(maxPrice);
		mNewHouSeaEntity.setAreaLevel(areaLevel);
		mNewHouSeaEntity.setAreaList(areaList);
		mNewHouSeaEntity.setApartmentTypeList(apartmentTypeList);
		mNewHouSeaEntity.setBuildTypeList(buildTypeList);
		mNewHouSeaEntity.setDecorationList(decorationList);
		mNewHouSeaEntity.setIsHot(LUserUtil.getInstance().getUser(this) == null ? "0" : "1");
		
		mJson.put("json", gson.toJson(mNewHouSeaEntity));
		// page is the next page to load: 1 right after dataInit, 2 once the first page has come
		// back with rows, and so on.
		mJson.put("page", page);
		mJson.put("pageSize", PAGESIZE);
		System.out.println("mJson===" + gson.toJson(mJson));
		return mJson;
	}
	
	//获取新房上拉加载列表
	private void getNewHouseList() {
		// The progress dialog and the refresh spinner are closed on every exit path: the failure
		// callback, each success branch, and an exception while building or posting the request.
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
						System.out.println("[][]][[========" + t);// 打印
						NewHouseListModel entiy = fromJosn(t, null, NewHouseListModel.class);
						// Both 200 and 2 count as success. An empty or missing data list shows a
						// toast and returns without changing page, so the next pull-up asks for
						// the same page again.
						if (entiy.message == 200 || entiy.message == 2){
							if(entiy.getData() == null || entiy.getData().size() == 0){
								customProDialog.dismiss();
								pullToRefreshSv.onRefreshComplete();
								Toast.makeText(NewHouseActivity.this, "无数据！", Toast.LENGTH_SHORT).show();
								return;
							}
							mMainNewHouseList.addAll(entiy.getData());
							// A null adapter means a first load or a reset by dataInit, so a new
							// adapter over the same list is set on the view; otherwise the
							// existing adapter is told that the list grew.
							if(mMainNewHouseAdapter == null){
								mMainNewHouseAdapter = new MainNewHouseAdapter(NewHouseActivity.this, mMainNewHouseList, "");
								lvNewHouse.setAdapter(mMainNewHouseAdapter);
							}else{
								mMainNewHouseAdapter.notifyDataSetChanged();
							}
							// Runs after the adapter update, so it sees the new row count of the
							// list nested in the scroll view.
							LFormat.setListViewHeightBasedOnChildren(lvNewHouse);
							if(entiy.getData() != null && entiy.getData().size() != 0){
								page++;
							}
						}
					} catch (Exception e) {
						// A parse failure is only printed, and the dialog and spinner are still
						// closed below.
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
	 * The area, type and more requests each carry only an action, with no paging or filters.
	 */
	public JSONObject getAreaJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "housing/api/area/all/list");
		return mJson;
	}
	
	//获取地区列表
	private void getArea() {
		// getType and getPerty follow the same pattern as this method, each with its own request
		// and popup.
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
						System.out.println("[][]][[========" + t);// 打印
						AreaInfoModel entiy = fromJosn(t, null, AreaInfoModel.class);
						if (entiy.message == 200){
							// The flag is set on any 200 reply, even when the data is empty. In
							// that case no popup is shown now, and later clicks reopen the popup
							// with null instead of fetching again.
							isShowArea = true;
							if(entiy.getData() != null && entiy.getData().size() != 0){
								HouseAreaPopupWindow.getInstance().showPopueWindow(NewHouseActivity.this, layoutArea, entiy.getData());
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
	
	public JSONObject getTypeJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "housing/api/ApartmentType/list");
		return mJson;
	}
	
	//获取户型
	private void getType() {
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
						System.out.println("[][]][[========" + t);// 打印
						HouseTypeModel entiy = fromJosn(t, null, HouseTypeModel.class);
						if (entiy.message == 200){
							isShowType = true;
							if(entiy.getData() != null && entiy.getData().size() != 0){
								HouseTypePopupWindow.getInstance().showPopueWindow(NewHouseActivity.this, layoutType, entiy.getData());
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
	
	public JSONObject getPertyJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "housing/api/buildType/list");
		return mJson;
	}
	
	//获取更多
	private void getPerty() {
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
						System.out.println("[][]][[========" + t);// 打印
						HousePertyModel entiy = fromJosn(t, null, HousePertyModel.class);
						if (entiy.message == 200){
							isShowPerty = true;
							// A fresh list is built each time. The build-type section is tagged
							// "0" and the decoration section "1", and a section is left out when
							// its server list is empty, so the popup receives zero, one or two
							// entries.
							mHousePertyUserList = new ArrayList<>();
							//类型
							if(entiy.getBuildTypeList() != null && entiy.getBuildTypeList().size() != 0){
								HousePertyUser mHousePertyUser = new HousePertyUser();
								mHousePertyUser.setType("0");
								mHousePertyUser.setBuildTypeList(entiy.getBuildTypeList());
								mHousePertyUserList.add(mHousePertyUser);
							}
							//装修情况
							if(entiy.getDecorateList() != null && entiy.getDecorateList().size() != 0){
								HousePertyUser mHousePertyUser = new HousePertyUser();
								mHousePertyUser.setType("1");
								mHousePertyUser.setDecorateList(entiy.getDecorateList());
								mHousePertyUserList.add(mHousePertyUser);
							}
							HousePertyPopupWindow.getInstance().showPopueWindow(NewHouseActivity.this, layoutMore, mHousePertyUserList);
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

	//数据初始化
	private void dataInit(boolean isPullDown){
		// page always goes back to 1. The filters and isShow flags are reset only for a pull-down,
		// so a confirm callback keeps the filter it has just stored.
		page = 1;
		if(isPullDown){
			isShowArea = false;
			isShowPrice = false;
			isShowType = false;
			isShowPerty = false;
			minPrice = 0;
			maxPrice = 0;
			areaLevel = 0;
			areaList.clear();
			apartmentTypeList.clear();
			buildTypeList.clear();
			decorationList.clear();
		}
		// Rows are only added in the same step that creates or updates the adapter, so a null
		// adapter comes with an empty list. Setting the adapter to null makes the next successful
		// load create and set a new one.
		if(mMainNewHouseAdapter != null){
			mMainNewHouseList.clear();
			mMainNewHouseAdapter.notifyDataSetChanged();
			mMainNewHouseAdapter = null;
		}
	}
	
	@Override
	protected boolean isTitleView() {
		return true;
	}


	@Override
	protected void onDestroy() {
		// Any popup still showing is dismissed before the activity goes, so none is left over a
		// finished window; then the shared popups drop this activity (views, adapters, listener).
		if(HouseAreaPopupWindow.getInstance().isShowing()){
			HouseAreaPopupWindow.getInstance().dismiss();
		}
		if(HouseTypePopupWindow.getInstance().isShowing()){
			HouseTypePopupWindow.getInstance().dismiss();
		}
		if(HousePricePopupWindow.getInstance().isShowing()){
			HousePricePopupWindow.getInstance().dismiss();
		}
		if(HousePertyPopupWindow.getInstance().isShowing()){
			HousePertyPopupWindow.getInstance().dismiss();
		}
		HouseAreaPopupWindow.release();
		HouseTypePopupWindow.release();
		HousePricePopupWindow.release();
		HousePertyPopupWindow.release();
		// The base class's teardown runs last, after the popups have been closed and released.
		super.onDestroy();
	}
}
