/*
 * Shows a paged list of viewing tours and lets the user sign up for one. findViewById binds the
 * views and starts the first request. getCondo posts the list request built by getJSONObject and
 * appends each returned page to mCondoTourList; a pull-down calls dataInit first so loading
 * restarts from page one. Tapping a row passes that tour to CondoTourInfoActivity. The adapter's
 * sign-up callback opens a form dialog, and joinCondo posts the validated input as the body from
 * getCondoJSONObject. Every request shows customProDialog, and each exit path of the callbacks
 * dismisses it.
 */
package com.qf.ytreal.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.CondoTourAdapter;
import com.qf.ytreal.custom.view.CustomHintDialog;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.BaseModel;
import com.qf.ytreal.ui.model.CondoTour;
import com.qf.ytreal.ui.model.CondoTourModel;
import com.qf.ytreal.utils.LFormat;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class CondoTourActivity extends BaseFragmentActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView>,CondoTourAdapter.OnSignUpClickListener,AdapterView.OnItemClickListener{
    @Bind(R.id.pull_to_refresh_lv)
    PullToRefreshListView pullToRefreshLv;
    /**
     * The inner ListView of pullToRefreshLv. It is set in findViewById, so setListener and the
     * list callbacks depend on findViewById having run first.
     */
    private ListView mListView;
    /**
     * Rows requested per page, sent as pageSize in getJSONObject.
     */
    private final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1. getCondo increments it only after a non-empty page, and
     * dataInit resets it.
     */
    private int page = 1;
    /**
     * Holds every loaded page in order. Row positions (minus the header) and the sign-up item
     * index both index into it.
     */
    private List<CondoTour> mCondoTourList = new ArrayList<CondoTour>();//列表
    /**
     * Created on the first successful load. dataInit sets it back to null so the next load builds
     * a fresh adapter and calls setAdapter again.
     */
    private CondoTourAdapter mCondoTourAdapter = null;//适配器
    /**
     * Holds the most recent sign-up dialog so the join success callback can dismiss it; each
     * showDia call replaces it.
     */
    private CustomHintDialog signUpDialog;

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_condo_tour);
    }

    @Override
    public void findViewById() {
        // Binding must come before pullToRefreshLv is used below, because the field stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("看房团");
        mListView = pullToRefreshLv.getRefreshableView();
        pullToRefreshLv.setOnRefreshListener(this);
        // BOTH enables pull-down, which restarts from page one, and pull-up, which loads the next
        // page.
        pullToRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        // First page load, made while the list is empty and page is 1.
        getCondo();
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(this);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,CondoTourInfoActivity.class);
        // position is offset by the pull-to-refresh header
        intent.putExtra("condoTour",mCondoTourList.get(position-1));
        startActivity(intent);
    }

    @Override
    public void onSignUp(int item) {
        showDia(item);
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The reset comes first so the request below asks for page one and its rows replace the
        // old list instead of being appended.
        dataInit();
        getCondo();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No reset here: the request uses the current page, which is one past the last non-empty
        // page loaded.
        getCondo();
    }

    /**
     * Builds a fresh form dialog on each call. The sure button validates the input and posts only
     * if it passes; the dialog stays open after a validation failure.
     */
    private void showDia(final int item) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_condo,null);
        final EditText et_name = (EditText) view.findViewById(R.id.et_name);
        final EditText et_phone = (EditText) view.findViewById(R.id.et_phone);
        final EditText et_num = (EditText) view.findViewById(R.id.et_num);
        signUpDialog = new CustomHintDialog(this);
        signUpDialog.setContentView(view);
        signUpDialog.setTxtHint("免费报名");
        signUpDialog.setText_cancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpDialog.dismiss();
            }
        });
        signUpDialog.setText_sure(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order: name, phone present, phone format, head count. The first
                // failure shows its toast and nothing is posted.
                if(et_name.getText().toString().trim().equals("") || et_name.getText() == null){
                    Toast.makeText(CondoTourActivity.this, "请输入姓名！", Toast.LENGTH_SHORT).show();
                }else{
                    if(et_phone.getText().toString().trim().equals("") || et_phone.getText() == null){
                        Toast.makeText(CondoTourActivity.this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                    }else{
                        // The phone must be exactly 11 characters after trimming and must also
                        // pass LFormat.isMobileNum.
                        if(et_phone.getText().toString().trim().length() != 11 || !LFormat.isMobileNum(et_phone.getText().toString().trim())){
                            Toast.makeText(CondoTourActivity.this, "请正确的输入您的手机号码!", Toast.LENGTH_SHORT).show();
                        }else{
                            if(et_num.getText().toString().trim().equals("") || et_num.getText() == null){
                                Toast.makeText(CondoTourActivity.this, "请输入参团人数！", Toast.LENGTH_SHORT).show();
                            }else{
                                // All values are trimmed, and the numeric id becomes a string by
                                // concatenation with "".
                                joinCondo(mCondoTourList.get(item).getId()+"",et_name.getText().toString().trim(),et_phone.getText().toString().trim(),et_num.getText().toString().trim());
                            }
                        }
                    }
                }
            }
        });
        signUpDialog.show();
    }

    /**
     * Builds the join request body. The action string selects the server endpoint, and every
     * value, including the team id, is sent as a string.
     */
    public JSONObject getCondoJSONObject(String teamId, String userName, String phoneNumber, String personCount) throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "customer/api/visitTeam/join");
        mJson.put("userName", userName);
        mJson.put("phoneNumber", phoneNumber);
        mJson.put("personCount", personCount);
        mJson.put("visitTeamId", teamId);
        return mJson;
    }
    /**
     * Posts the sign-up. The progress dialog is dismissed on network failure, after the reply is
     * handled, and if building or posting the request throws.
     */
    private void joinCondo(final String teamId, final String userName,final String phoneNumber,final String personCount) {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getCondoJSONObject(teamId,userName,phoneNumber,personCount),new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                }
                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("加入====="+t);
                        BaseModel entiy = fromJosn(t, null, BaseModel.class);
                        // A code of 200 closes the form and confirms the sign-up. A code of 4
                        // reports an existing sign-up and leaves the form open. Any other code
                        // shows nothing.
                        if(entiy.message == 200){
                            if(signUpDialog != null && signUpDialog.isShowing()){
                                signUpDialog.dismiss();
                            }
                            Toast.makeText(CondoTourActivity.this, "报名成功!", Toast.LENGTH_SHORT).show();
                        }else if(entiy.message == 4){
                            Toast.makeText(CondoTourActivity.this, "已加入!", Toast.LENGTH_SHORT).show();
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
    };
    /**
     * Request body for getCondo, carrying the current page and the fixed page size.
     */
    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "housing/api/visitTeam/list");
        mJson.put("page", page);
        mJson.put("pageSize", PAGESIZE);
        return mJson;
    }
    private void getCondo() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(),
                    new AjaxCallBack<String>() {
                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg) {
                            super.onFailure(t, errorNo, strMsg);
                            onBaseFailure(null);
                            customProDialog.dismiss();
                            pullToRefreshLv.onRefreshComplete();
                        }
                        @Override
                        public void onSuccess(String t) {
                            try {
                                System.out.println("看房团====="+t);
                                CondoTourModel entiy = fromJosn(t, null, CondoTourModel.class);
                                // Any code other than 200 leaves the list and page unchanged.
                                if (entiy.message == 200) {
                                    // On an empty page nothing is appended, but the adapter is
                                    // still refreshed below.
                                    if (entiy.getData() == null || entiy.getData().size() == 0) {
                                    } else {
                                        mCondoTourList.addAll(entiy.getData());
                                    }
                                    // A null adapter means either the first load or a load right
                                    // after dataInit. A new adapter is attached, with this
                                    // activity as its sign-up listener.
                                    if (mCondoTourAdapter == null) {
                                        mCondoTourAdapter = new CondoTourAdapter(CondoTourActivity.this,mCondoTourList);
                                        mListView.setAdapter(mCondoTourAdapter);
                                        mCondoTourAdapter.setOnSignUpClickListener(CondoTourActivity.this);
                                    } else{
                                        mCondoTourAdapter.notifyDataSetChanged();
                                    }
                                    // page advances only when rows arrived. After two full loads
                                    // page is 3 and the list holds 20 tours. An empty reply keeps
                                    // page unchanged, so the next pull-up asks for the same page
                                    // again.
                                    if (entiy.getData() != null
                                            && entiy.getData().size() != 0) {
                                        page++;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs whether parsing succeeded or threw, so the spinner and the pull
                            // header always reset.
                            customProDialog.dismiss();
                            pullToRefreshLv.onRefreshComplete();
                        }

                    });
        } catch (Exception e) {
            // Reached if building or posting the request throws. The refresh header is still reset
            // so the list does not stay stuck in its refreshing state.
            customProDialog.dismiss();
            pullToRefreshLv.onRefreshComplete();
            e.printStackTrace();
        }
    };

    /**
     * Resets paging for a pull-down. The adapter is told about the emptied list before it is
     * dropped, so the visible rows clear at once.
     */
    private void dataInit() {
        page = 1;
        if (mCondoTourAdapter != null) {
            mCondoTourList.clear();
            mCondoTourAdapter.notifyDataSetChanged();
            mCondoTourAdapter = null;
        }

    }

}
