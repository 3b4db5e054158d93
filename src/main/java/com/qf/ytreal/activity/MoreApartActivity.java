/*
 * Shows a paged list of floor-plan images for one housing project, whose id and name arrive in the
 * starting Intent. getMorePart posts the request from getJSONObject for the current page and
 * appends any returned items to mMoreApartList. page advances only when items come back, so a pull
 * up asks for the next page, and after an empty reply it repeats the same page. A pull down first
 * calls dataInit, which resets to page 1 with an empty list and drops the adapter so a new one is
 * built. Tapping a row opens an image browser over all loaded plans.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.R;
import com.qf.ytreal.adapter.MoreApartAdapter;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.MoreApart;
import com.qf.ytreal.ui.model.MoreApartModel;
import com.qf.ytreal.utils.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多户型
 */
public class MoreApartActivity extends BaseFragmentActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView> , AdapterView.OnItemClickListener{

    @Bind(R.id.pull_to_refresh_lv)
    PullToRefreshListView pullToRefreshLv;

    /**
     * Set from pullToRefreshLv in findViewById; setListener dereferences it, so findViewById must
     * run first.
     */
    private ListView mListView;
    private final int PAGESIZE = 10;

    /**
     * The adapter holds this same list object, so appends and clears here reach the screen once
     * the adapter is notified.
     */
    private List<MoreApart> mMoreApartList = new ArrayList<>();
    private MoreApartAdapter mMoreApartAdapter = null;

    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;// 页码

    private String  housingId;
    private String  houseName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_more_apart);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);

        setLeftBtn(this);
        setViewTitle("户型图");

        if(getIntent() != null){
            housingId = getIntent().getStringExtra("housingId");
            houseName = getIntent().getStringExtra("houseName");
        }

        mListView = pullToRefreshLv.getRefreshableView();
        pullToRefreshLv.setOnRefreshListener(this);
        // Mode.BOTH turns on both pull down (reload) and pull up (next page); the first page is
        // then requested at once.
        pullToRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        getMorePart();
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting before the fetch makes the reply replace the list instead of being appended to
        // old rows.
        dataInit();
        getMorePart();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        getMorePart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back://返回
                finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> imgList =  new ArrayList<>();
        for (MoreApart moreApart : mMoreApartList){
            // Each image address is the fixed host prefix followed by the item's imgName.
            imgList.add("http://realestate.example"+moreApart.getImgName());
        }
        // The refreshable ListView places a header row before the data rows, so the tapped
        // position is shifted down by one: position 1 opens the first plan, index 0.
        ShowImageUtils.imageBrower(position-1,this,imgList,houseName,mMoreApartList);
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "housing/api/housing/type");
        mJson.put("housingId",housingId);
        // For example, page 3 with pageSize 10 asks for the third block of ten plans.
        mJson.put("page",page);
        mJson.put("pageSize",PAGESIZE);
        return mJson;
    }

    /**
     * 获取户型图列表
     */
    private void getMorePart() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {

                @Override
                public void onFailure(Throwable t, int errorNo,
                                      String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                    pullToRefreshLv.onRefreshComplete();
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        System.out.println("户型图=====" + t);
                        MoreApartModel entiy = fromJosn(t,null,MoreApartModel.class);
                        // Only a 200 reply changes the list or the page; other codes just close
                        // the dialog and the refresh indicator.
                        if(entiy.message == 200){

                            if(entiy.getData() != null && entiy.getData().size() != 0){
                                mMoreApartList.addAll(entiy.getData());
                            }

                            // A new adapter is made on the first successful reply and after
                            // dataInit has dropped the old one; otherwise the existing adapter is
                            // notified.
                            if(mMoreApartAdapter == null){
                                mMoreApartAdapter = new MoreApartAdapter(MoreApartActivity.this,mMoreApartList);
                                mListView.setAdapter(mMoreApartAdapter);
                            }else {
                                mMoreApartAdapter.notifyDataSetChanged();
                            }

                            if(entiy.getData() != null && entiy.getData().size() != 0){
                                // page only moves on after a non-empty reply; if page 2 returns no
                                // items, page stays 2 and the next pull up asks for it again.
                                page++;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // These calls sit after the try so the dialog and the refresh indicator close
                    // even when parsing throws.
                    customProDialog.dismiss();
                    pullToRefreshLv.onRefreshComplete();
                }
            });
        } catch (Exception e) {
            customProDialog.dismiss();
            pullToRefreshLv.onRefreshComplete();
            e.printStackTrace();
        }
    }

    /**
     * 数据初始化
     */
    private void dataInit() {
        // The list is cleared and the adapter notified before the adapter is dropped, so the
        // ListView shows no stale rows until the next reply builds a new adapter.
        page = 1;
        if(mMoreApartAdapter != null){
            mMoreApartList.clear();
            mMoreApartAdapter.notifyDataSetChanged();
            mMoreApartAdapter = null;
        }
    }
}
