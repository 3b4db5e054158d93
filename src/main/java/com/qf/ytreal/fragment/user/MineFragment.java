/*
 * Shows the personal-centre menu and turns each row tap into navigation or a cache purge.
 * onCreateView only inflates and binds, while loadData attaches this fragment as the click
 * listener to eleven rows, so taps do nothing until loadData has run. onClick routes by view id,
 * mostly to jumpActivity. Login goes through startActivityForResult with request code 111, and
 * onActivityResult calls jumpActivityAndFinish with MainAgentActivity when the result code is 111.
 * Clearing the cache asks for confirmation, then empties the image loader cache and the yitong
 * folder under the public Pictures directory.
 */
package com.qf.ytreal.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.activity.AboutOursActivity;
import com.qf.ytreal.activity.LoginActivity;
import com.qf.ytreal.activity.agent.BusinessActivity;
import com.qf.ytreal.activity.agent.MainAgentActivity;
import com.qf.ytreal.activity.agent.ShuiFeiActivity;
import com.qf.ytreal.activity.user.UserAppointActivity;
import com.qf.ytreal.activity.user.UserFavourActivity;
import com.qf.ytreal.activity.user.UserMyAgentActivity;
import com.qf.ytreal.activity.user.UserMyAttentionActivity;
import com.qf.ytreal.activity.user.UserMyTourActivity;
import com.qf.ytreal.custom.view.CustomHintDialog;
import com.qf.ytreal.ui.BaseFragment;
import com.qf.ytreal.utils.CL;
import com.qf.ytreal.utils.LImageLoaderUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * @see 我（个人中心）
 */

public class MineFragment extends BaseFragment implements View.OnClickListener{
	@Bind(R.id.layout_login)
	RelativeLayout layoutLogin;
	@Bind(R.id.layout_my_attention)
	RelativeLayout layoutMyAttention;
	@Bind(R.id.layout_my_collect)
	RelativeLayout layoutMyCollect;
	@Bind(R.id.layout_dai)
	RelativeLayout layoutDai;
	@Bind(R.id.layout_shui)
	RelativeLayout layoutShui;
	@Bind(R.id.layout_clear)
	RelativeLayout layoutClear;
	@Bind(R.id.layout_about)
	RelativeLayout layoutAbout;

	private	View mView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_mine, null);
		viewInit();
		return mView;
	}
	private void viewInit(){
		ButterKnife.bind(this, mView);

	}
	@Override
	public void loadData() {

		layoutLogin.setOnClickListener(this);
		layoutMyAttention.setOnClickListener(this);
		layoutMyCollect.setOnClickListener(this);
		layoutDai.setOnClickListener(this);
		layoutShui.setOnClickListener(this);
		layoutClear.setOnClickListener(this);
		layoutAbout.setOnClickListener(this);
		// These four rows have no bound field, so they are found directly in mView.
		mView.findViewById(R.id.layout_my_appoint).setOnClickListener(this);
		mView.findViewById(R.id.layout_my_favour).setOnClickListener(this);
		mView.findViewById(R.id.layout_my_agent).setOnClickListener(this);
		mView.findViewById(R.id.layout_my_tour).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_login:
				startActivityForResult(111, LoginActivity.class);
				break;
			case R.id.layout_my_attention://我的关注
				// This row and the collect row both open UserMyAttentionActivity. Only the type
				// value in the map, 8 here and 88 below, tells them apart.
				Map<String, Object> map = new HashMap<>();
				map.put("type", 8);
				jumpActivity(UserMyAttentionActivity.class, false, map);
				break;
			case R.id.layout_my_collect://我的收藏
				Map<String, Object> collectMap = new HashMap<>();
				collectMap.put("type", 88);
				jumpActivity(UserMyAttentionActivity.class, false, collectMap);
				break;
			case R.id.layout_my_appoint://我的预约
				jumpActivity(UserAppointActivity.class);
				break;
			case R.id.layout_my_favour://我的优惠
				jumpActivity(UserFavourActivity.class);
				break;
			case R.id.layout_my_agent://我的管家
				jumpActivity(UserMyAgentActivity.class);
				break;
			case R.id.layout_my_tour://我的看房团
				jumpActivity(UserMyTourActivity.class);
				break;
			case R.id.layout_dai:
				jumpActivity(BusinessActivity.class);
				break;
			case R.id.layout_shui://税费
				jumpActivity(ShuiFeiActivity.class);
				break;
			case R.id.layout_clear:
				//清除缓存
				final CustomHintDialog hintDialog = new CustomHintDialog(getActivity());
				hintDialog.setTxtTitle("清除缓存?");
				hintDialog.setText_sure(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Runs only after the user taps the dialog's sure action; cancel just
						// dismisses the dialog.
						LImageLoaderUtils.getInstance().clearCache(getActivity());
						deleteAllFiles(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile()+"/yitong"));
						CL.json(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile()+"/yitong");
						// The toast shows no matter what the deletion did, because deleteAllFiles
						// reports no outcome.
						Toast.makeText(getActivity(), "清除成功！", Toast.LENGTH_SHORT).show();
						hintDialog.dismiss();
					}
				});
				hintDialog.setText_cancel(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hintDialog.dismiss();
					}
				});
				hintDialog.show();
				break;
			case R.id.layout_about://关于我们
				jumpActivity(AboutOursActivity.class);
				break;

		}
	}
	@Override
	public JSONObject getJSONObject() throws JSONException {
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 111. Any other login result leaves this screen as it is.
		if(requestCode==111 && resultCode==111){
			jumpActivityAndFinish(MainAgentActivity.class);
		}
	}
	/**
	 * 递归删除目录下面的文件及子目录
	 * @param root 要清空的目录
	 */
	static void deleteAllFiles(File root) {
		// listFiles returns null for a path that is missing or not a directory. Such a root is
		// left alone, and a plain file passed into the recursion returns at once.
		File files[] = root.listFiles();
		if (files != null)
			for (File f : files) {
				if (f.isDirectory()) {
					// A directory is emptied first because File.delete fails on a non-empty
					// directory. The root itself is never deleted, only its contents.
					deleteAllFiles(f);
					try {
						// A false return from delete is ignored, so a file that cannot be removed
						// is skipped silently.
						f.delete();
					} catch (Exception e) {
					}
				} else {
					if (f.exists()) {
						deleteAllFiles(f);
						try {
							f.delete();
						} catch (Exception e) {
						}
					}
				}
			}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Sets the bound row fields back to null; a new view binds them again in viewInit.
		ButterKnife.unbind(this);
	}
}
