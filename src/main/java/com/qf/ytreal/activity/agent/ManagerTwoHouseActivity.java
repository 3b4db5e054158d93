/*
 * Shows an agent's second-hand house listings in a pull-to-refresh list. The list pages through
 * the server twenty rows at a time and can be filtered by sale status, area, price range and room
 * count. A filter pick, a price confirmation or a pull-down resets page to 1, clears adapterData
 * and calls loadNetData, which posts getJSONObject built from the current filter fields and
 * appends the reply. A pull-up only advances page, and a failed load takes it back. Rows can be
 * edited, marked sold or deleted, the last two after a confirmation dialog. Area choices come from
 * a single getArea request whose results are kept in data.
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
import com.qf.ytreal.adapter.ManagerTwoHouseAdapter;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.custom.view.CustomHintDialog;
import com.qf.ytreal.custom.view.HouseAreaPopupWindow;
import com.qf.ytreal.custom.view.HousePertyPopupWindow;
import com.qf.ytreal.custom.view.HousePricePopupWindow;
import com.qf.ytreal.custom.view.HouseTypePopupWindow;
import com.qf.ytreal.custom.view.ManagerRentingPopupwindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AreaModel;
import com.qf.ytreal.ui.model.HousePriceInfo;
import com.qf.ytreal.ui.model.ManagerRentEntity;
import com.qf.ytreal.utils.CL;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerTwoHouseActivity extends BaseFragmentActivity implements
		View.OnClickListener,HousePricePopupWindow.OnHousePriceListener {
	@Bind(R.id.text_state)
	TextView textState;
	@Bind(R.id.relative_state)
	RelativeLayout relativeState;
	@Bind(R.id.text_area)
	TextView textArea;
	@Bind(R.id.relative_area)
	RelativeLayout relativeArea;
	@Bind(R.id.text_style)
	TextView textStyle;
	@Bind(R.id.relative_style)
	RelativeLayout relativeStyle;
	@Bind(R.id.text_tingshi)
	TextView textTingshi;
	@Bind(R.id.relative_tingshi)
	RelativeLayout relativeTingshi;
	@Bind(R.id.layout_main)
	LinearLayout layout_main;
	@Bind(R.id.recycler_manager_renting)
	RecyclerView recyclerManagerRenting;
	@Bind(R.id.pull_manager)
	PullToRefreshScrollView pull_manager;
	/**
	 * Shared by the status, area and room popups; it is cleared and refilled before each showPop.
	 */
	private ArrayList<String> list = new ArrayList<>();
	/**
	 * All areas returned by getArea; listID holds the level-3 subset in the same order as the area
	 * popup's labels.
	 */
	private List<AreaModel.DataBean> data = new ArrayList<>();
	/**
	 * Rows on screen, grown page by page; the adapter and all row callbacks index into this list.
	 */
	private List<ManagerRentEntity.DataBean> adapterData = new ArrayList<>();
	private ManagerTwoHouseAdapter adapter;
	/**
	 * 1-based page number sent with each request.
	 */
	private int page = 1;
	private String status = "10";// 状态
	private String areaId = "";// areaId
	private String payFashion = "10";// 租金形式
	private String countF = "";// 厅室
	private String minPrice = "";
	private String maxPrice = "";
	private ManagerRentingPopupwindow popupwindow;
	private ArrayList<AreaModel.DataBean> listID = new ArrayList<>();

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_manager_renting);
		MyApplication.getInstance().addActivity(this);


		// Binding must come before loadNetData, because the load callbacks use pull_manager and
		// recyclerManagerRenting.
		ButterKnife.bind(this);
		// The area popup shows a toast instead of a list until getArea has filled data.
		loadNetData();
		getArea();
	}

	/**
	 * Every path ends by dismissing the progress dialog and calling onRefreshComplete, so the pull
	 * header does not stay open.
	 */
	private void loadNetData() {
		customProDialog.showProDialog("正在加载...");
		try {
			postDataTask(getJSONObject(), new AjaxCallBack<String>() {
				@Override
				public void onSuccess(String s) {
					super.onSuccess(s);
					try {
						CL.json(s);
						// A parse error or a null entity lands in the catch below and is handled
						// like a failed load.
						ManagerRentEntity entity = fromJosn(s, null,
								ManagerRentEntity.class);
						// On 200 the rows are appended, not replaced, so a caller that wants a
						// fresh list must clear adapterData first, as the filter and pull-down
						// paths do.
						if (entity.getMessage() == 200) {
							adapterData.addAll(entity.getData());
							initRecycler();

						} else if (entity.getMessage() == 5) {
							// Other codes still refresh the recycler so that a list cleared for a
							// new filter is shown empty, and take page back: it was not added.
							page--;
							initRecycler();
							Toast.makeText(ManagerTwoHouseActivity.this, "暂无数据",
									Toast.LENGTH_SHORT).show();
						} else {
							page--;
							initRecycler();
							Toast.makeText(ManagerTwoHouseActivity.this, "暂无数据",
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						page--;
						initRecycler();
						onBaseFailure(null);
					}
					customProDialog.dismiss();
					pull_manager.onRefreshComplete();

				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					onBaseFailure(null);
					// Example: a pull-up from page 2 asks for page 3; if that fails, page drops
					// back to 2, so the next pull-up asks for page 3 again.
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
	 * The adapter is created over adapterData only on the first call; later calls just notify it.
	 * The layout manager, the adapter and the three row callbacks are set again on every call, and
	 * each callback resolves its row by position in adapterData.
	 */
	private void initRecycler() {
		recyclerManagerRenting.setHasFixedSize(true);
		recyclerManagerRenting.setLayoutManager(new LinearLayoutManager(this));
		if (adapter == null) {
			adapter = new ManagerTwoHouseAdapter(adapterData,
					R.layout.list_item_two_manager);
		} else {
			adapter.notifyDataSetChanged();
		}
		recyclerManagerRenting.setAdapter(adapter);
		adapter.setEdit(new ManagerRentingAdapter.OnEdit() {
			@Override
			public void onClick(int pos) {
				// The edit screen receives the row id as a string extra under "id".
				int id = adapterData.get(pos).getId();
				Intent intent = new Intent(ManagerTwoHouseActivity.this,
						EditSendTwoHouseActivity.class);
				intent.putExtra("id", id + "");
				startActivity(intent);
			}
		});
		adapter.setRent(new ManagerRentingAdapter.OnRent() {
			@Override
			public void onClick(final int pos) {
				final CustomHintDialog rent = new CustomHintDialog(
						ManagerTwoHouseActivity.this);
				rent.setTxtTitle("房屋已经出售?");
				rent.setText_sure(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						rent.dismiss();
						// deleteRent must run before the row changes, because deleteJson reads the
						// id at pos. Status 9 is the value the 已售 filter sends, so the row shows
						// as sold without a reload.
						deleteRent(pos, "agent/sell/apartment");
						adapterData.get(pos).setStatus(9);
						adapter.notifyItemChanged(pos);

					}
				});
				rent.show();
			}
		});
		adapter.setDelete(new ManagerRentingAdapter.OnDelete() {
			@Override
			public void onClick(final int pos) {
				final CustomHintDialog delete = new CustomHintDialog(
						ManagerTwoHouseActivity.this);
				delete.setTxtTitle("删除房屋信息??");
				delete.setText_sure(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						delete.dismiss();
						// deleteRent is called before remove(pos) so deleteJson still reads this
						// row's id. The row leaves the list without waiting for the server reply,
						// and later rows shift down one position.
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
	 * The action string selects the server operation; pos must still be a valid index into
	 * adapterData.
	 */
	public JSONObject deleteJson(int pos, String action) throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", action);
		mJson.put("apartmentId", adapterData.get(pos).getId());
		return mJson;
	}

	/**
	 * Only a reply with message 200 shows the success toast; other codes give no notice. The
	 * progress dialog is closed on every path.
	 */
	private void deleteRent(int pos, String action) {
		customProDialog.showProDialog("正在删除...");
		try {
			postDataTask(deleteJson(pos, action), new AjaxCallBack<String>() {
				@Override
				public void onSuccess(String s) {
					super.onSuccess(s);
					try {
						JSONObject object = new JSONObject(s);
						int mess = object.getInt("message");
						if (mess == 200) {
							Toast.makeText(ManagerTwoHouseActivity.this, "成功",
									Toast.LENGTH_SHORT).show();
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
		setViewTitle("管理二手房");
		setLeftBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
		// This label is copied into payFashion whenever a popup item is picked.
		textStyle.setText("售价");
	}

	@Override
	public void setListener() {
		// Registers on the shared price popup singleton, which onDestroy releases.
		HousePricePopupWindow.getInstance().setOnHousePriceListener(this);
		// BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
		// page.
		pull_manager.setMode(PullToRefreshBase.Mode.BOTH);
		pull_manager
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// The list is cleared because loadNetData appends.
						page = 1;
						adapterData.clear();
						loadNetData();

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Example: with 40 rows loaded page is 2, so this requests page 3 and up
						// to 20 more rows are appended.
						page++;
						loadNetData();
					}
				});
	}

	/**
	 * The filter fields are read at call time, so they must be set before loadNetData runs.
	 * Filters never chosen are sent as empty strings, while status starts at "10".
	 */
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "agent/get/apartment/list");
		mJson.put("apartmentType", "1");// 代理房屋出租类型：租房/二手房
		mJson.put("status", status);// 状态
		mJson.put("areaId", areaId);// areaId
		mJson.put("payFashion", "");// 租金形式
		mJson.put("countF", countF);// 厅室
		mJson.put("minPrice", minPrice);// 最小价格
		mJson.put("maxPrice", maxPrice);// 最大价格
		mJson.put("page", page);
		mJson.put("pageSize", "20");// 条数
		return mJson;
	}

	@Override
	protected boolean isTitleView() {
		return true;
	}

	@Override
	protected void onDestroy() {
		// Releases the shared price popup that setListener registered this activity on.
		HousePricePopupWindow.release();
		super.onDestroy();
	}

	/**
	 * The status, area and room rows go through showPop. Only the flag "2" sent by the area row
	 * makes a pick set areaId. The price row uses the shared price popup instead.
	 */
	@OnClick({ R.id.relative_state, R.id.relative_area, R.id.relative_style,
			R.id.relative_tingshi })
	@Override
	public void onClick(View v) {
		List<HousePriceInfo> mHousePriceInfoList;
		switch (v.getId()) {
			case R.id.relative_state:
				list.clear();
				list.add("已售");
				list.add("未售");
				showPop(list, textState, "1");
				break;
			case R.id.relative_area:
				list.clear();
				listID.clear();
				// Only level-3 areas are offered, and listID grows in step with list, so a popup
				// position maps straight to listID.get(pos). Example: one level-2 city followed by
				// two level-3 districts gives two labels and two listID entries.
				if (data != null && data.size() > 0) {
					for (int i = 0; i < data.size(); i++) {
						if (data.get(i).getLevel() == 3) {
							list.add(data.get(i).getAreaName());
							listID.add(data.get(i));
						}
					}
					showPop(list, textArea, "2");
				} else {
					Toast.makeText(ManagerTwoHouseActivity.this, "暂无区域",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.relative_style:

				mHousePriceInfoList = new ArrayList<>();
				// Other shared house popups are closed first, so only the price popup stays open.
				if (HouseAreaPopupWindow.getInstance().isShowing()) {
					HouseAreaPopupWindow.getInstance().dismiss();
				}
				if (HouseTypePopupWindow.getInstance().isShowing()) {
					HouseTypePopupWindow.getInstance().dismiss();
				}
				if (HousePertyPopupWindow.getInstance().isShowing()) {
					HousePertyPopupWindow.getInstance().dismiss();
				}
				mHousePriceInfoList.clear();
				// Each entry is (min, max, label), with bounds in the labels' units; the
				// unrestricted entry is (0, 0). The popup's choice arrives in onHousePriceSure.
				mHousePriceInfoList.add(new HousePriceInfo(0, 0, "不限"));
				mHousePriceInfoList.add(new HousePriceInfo(0, 30, "30万以下以下"));
				mHousePriceInfoList.add(new HousePriceInfo(30, 40, "30万 - 40万"));
				mHousePriceInfoList.add(new HousePriceInfo(40, 50, "40万 - 50万"));
				mHousePriceInfoList.add(new HousePriceInfo(50, 60, "50万 - 60万"));
				mHousePriceInfoList.add(new HousePriceInfo(60, 80, "60万 - 80万"));
				mHousePriceInfoList.add(new HousePriceInfo(80, 100,
						"80万 - 100万"));
				mHousePriceInfoList.add(new HousePriceInfo(100, 120,
						"100万 - 120万"));
				mHousePriceInfoList.add(new HousePriceInfo(120, 150,
						"120万 - 150万"));
				HousePricePopupWindow.getInstance().showPopueWindow(this, relativeStyle, mHousePriceInfoList);
				break;
			case R.id.relative_tingshi:
				list.clear();
				list.add("一室");
				list.add("两室");
				list.add("三室");
				list.add("四室");
				list.add("五室");
				showPop(list, textTingshi, "3");
				break;
		}
	}

	/**
	 * Opens a new list popup below layout_main. A pick rebuilds the filters from the texts shown
	 * on screen and reloads from page 1.
	 */
	private void showPop(ArrayList<String> list, TextView textView,
						 final String flag) {
		popupwindow = new ManagerRentingPopupwindow(this, list, textView);
		popupwindow.showAsDropDown(layout_main, 0, 3);
		popupwindow.nAdapter();
		popupwindow.setOutsideTouchable(true);
		popupwindow.setClick(new ManagerRentingPopupwindow.OnPosClick() {

			@Override
			public void click(int pos) {
				adapterData.clear();
				page = 1;
				// status and countF are re-derived from the labels now shown, so a pick in one
				// popup keeps the other filters. A label that matches none leaves the earlier
				// value. Example: 已售 with 两室 gives status "9" and countF "2".
				if (textState.getText().toString().equals("已售")) {
					status = "9";
				} else if (textState.getText().toString().equals("未售")) {
					status = "8";
				}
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
				payFashion = textStyle.getText().toString();
				// pos indexes listID, which was built in the same order as the area labels.
				if (flag.equals("2")) {
					areaId = listID.get(pos).getId() + "";
				}
				loadNetData();

			}
		});
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}

	// 区域
	private void getArea() {
		// data is appended only on message 200 with a non-empty list; otherwise it stays empty and
		// the area row reports no areas.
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
						CL.json(t);
						AreaModel entiy = fromJosn(t, null, AreaModel.class);
						if (entiy.getMessage() == 200) {
							if (entiy.getData() != null
									&& entiy.getData().size() != 0) {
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

	public JSONObject getAreaJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		mJson.put("action", "apartment/api/area/all/list");
		return mJson;
	}

	@Override
	public void onHousePriceShow() {

	}

	@Override
	public void onHousePriceDis() {

	}

	@Override
	public void onHousePriceSure(final long minPri, final long maxPri) {
		// Example: bounds 30 and 40 become minPrice "30" and maxPrice "40"; the list then reloads
		// from page 1 like the other filters.
		minPrice=minPri + "";
		maxPrice=maxPri + "";
		page = 1;
		adapterData.clear();
		loadNetData();
	}
}
