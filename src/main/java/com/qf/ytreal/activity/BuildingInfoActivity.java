/*
 * Shows the details of one housing estate. findViewById binds the text views and reads the estate
 * name and id passed in the intent. It then titles the screen with the name and starts the
 * request. getJSONObject builds the request body from the id, postDataTask sends it, and the
 * success callback parses the reply into a model and copies each of its eighteen fields into its
 * text view. A progress dialog stays open from the start of the request until success, failure or
 * an exception while sending.
 */
package com.qf.ytreal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.BuildInfo;
import com.qf.ytreal.ui.model.BuildInfoModel;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 楼盘信息
 */
public class BuildingInfoActivity extends BaseFragmentActivity implements View.OnClickListener{
	
	/**
	 * These fields are package-private so the generated binder can assign them. They are null
	 * before binding and again after unbind.
	 */
	@Bind(R.id.tv_adress)TextView tvAdress;
	@Bind(R.id.tv_kpsj)TextView tvKpsj;
	@Bind(R.id.tv_jfrq)TextView tvJfrq;
	@Bind(R.id.tv_jzxs)TextView tvJzxs;
	@Bind(R.id.tv_zxzk)TextView tvZxzk;
	@Bind(R.id.tv_ghmj)TextView tvGhmj;
	@Bind(R.id.tv_jzmj)TextView tvJzmj;
	@Bind(R.id.tv_rjl)TextView tvRjl;
	@Bind(R.id.tv_lhl)TextView tvLhl;
	@Bind(R.id.tv_kfs)TextView tvKfs;
	@Bind(R.id.tv_wygs)TextView tvWygs;
	@Bind(R.id.tv_wyf)TextView tvWyf;
	@Bind(R.id.tv_cws)TextView tvCws;
	@Bind(R.id.tv_ghhs)TextView tvGhhs;
	@Bind(R.id.tv_fwcx)TextView tvFwcx;
	@Bind(R.id.tv_wylx)TextView tvWylx;
	@Bind(R.id.tv_cqnx)TextView tvCqnx;
	@Bind(R.id.tv_xkz)TextView tvXkz;
	/**
	 * Both values come from intent extras and are null when the caller did not put the extra.
	 */
	private String housingName;
	private String housingId;
	
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_build_info);
		
	}

	@Override
	public void findViewById() {
		// Binding has to come before getBuildInfo, because the response callback writes into these
		// views.
		ButterKnife.bind(this);
		setLeftBtn(this);
		// Checking the intent keeps a missing intent from crashing the screen; the two fields then
		// stay null.
		if(getIntent() != null){
			housingName = getIntent().getStringExtra("housingName");
			housingId = getIntent().getStringExtra("housingId");
		}
		setViewTitle(housingName);
		getBuildInfo();
	}

	@Override
	public void setListener() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			finishActivity();
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject mJson = new JSONObject();
		// The action string names the server endpoint. The id goes in as read from the intent, and
		// with a null id put removes the key, so the request carries no housingId.
		mJson.put("action", "housing/api/housing/info");
		mJson.put("housingId", housingId);
		return mJson;
	}

	@Override
	protected boolean isTitleView() {
		return true;
	}
	
	/**
	 * 请求楼盘信息
	 */
	private void getBuildInfo(){

		// The dialog is shown before sending so that every exit path below can dismiss it.
		customProDialog.showProDialog("正在加载...");
		try {
			// A JSONException from getJSONObject or any error from postDataTask lands in the outer
			// catch, which closes the dialog because no callback will run.
			postDataTask(getJSONObject(), new AjaxCallBack<String>() {

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					onBaseFailure(null);
					customProDialog.dismiss();
				}

				@Override
				public void onSuccess(String t) {
					try{
						System.out.println("楼盘信息====="+t);
						// Only message code 200 fills the views. Any other code leaves them as
						// they were, while the dialog still closes.
						BuildInfoModel entiy = fromJosn(t, null, BuildInfoModel.class);
						if(entiy.message==200){
							BuildInfo buildInfo = entiy.getHousing();
							// Each line shows an empty string when the getter returns null or an
							// empty string. A null housing object throws here instead, and the
							// catch below handles it.
							tvAdress.setText(TextUtils.isEmpty(buildInfo.getHousingAddress())?"":buildInfo.getHousingAddress());
							tvKpsj.setText(TextUtils.isEmpty(buildInfo.getBeginSaleTime())?"":buildInfo.getBeginSaleTime());
							tvJfrq.setText(TextUtils.isEmpty(buildInfo.getGiveApartmentTime())?"":buildInfo.getGiveApartmentTime());
							tvJzxs.setText(TextUtils.isEmpty(buildInfo.getBuildType())?"":buildInfo.getBuildType());
							tvZxzk.setText(TextUtils.isEmpty(buildInfo.getDecoration())?"":buildInfo.getDecoration());
							tvGhmj.setText(TextUtils.isEmpty(buildInfo.getPlanArea())?"":buildInfo.getPlanArea());
							tvJzmj.setText(TextUtils.isEmpty(buildInfo.getBuildingArea())?"":buildInfo.getBuildingArea());
							tvRjl.setText(TextUtils.isEmpty(buildInfo.getVolumeRate())?"":buildInfo.getVolumeRate());
							tvLhl.setText(TextUtils.isEmpty(buildInfo.getGreenRate())?"":buildInfo.getGreenRate());
							tvKfs.setText(TextUtils.isEmpty(buildInfo.getDevelopCompany())?"":buildInfo.getDevelopCompany());
							tvWygs.setText(TextUtils.isEmpty(buildInfo.getManageCompany())?"":buildInfo.getManageCompany());
							tvWyf.setText(TextUtils.isEmpty(buildInfo.getManageFee())?"":buildInfo.getManageFee());
							tvCws.setText(TextUtils.isEmpty(buildInfo.getCarPlaceCount())?"":buildInfo.getCarPlaceCount());
							tvGhhs.setText(TextUtils.isEmpty(buildInfo.getPlanApartment())?"":buildInfo.getPlanApartment());
							tvFwcx.setText(TextUtils.isEmpty(buildInfo.getHousingDirection())?"":buildInfo.getHousingDirection());
							tvWylx.setText(TextUtils.isEmpty(buildInfo.getManageCompanyType())?"":buildInfo.getManageCompanyType());
							tvCqnx.setText(TextUtils.isEmpty(buildInfo.getApartmentRight())?"":buildInfo.getApartmentRight());
							tvXkz.setText(TextUtils.isEmpty(buildInfo.getPermit())?"":buildInfo.getPermit());
							
						}
					}catch(Exception e){
						// A parse failure or a null model is only printed, and the views keep what
						// they showed before.
						e.printStackTrace();
					}
					// This sits outside the try, so the dialog closes even when parsing fails.
					customProDialog.dismiss();
				}
				
			});
		} catch (Exception e) {
			customProDialog.dismiss();
			e.printStackTrace();
		}
	}
}
