/*
 * Builds and drives the home screen: a looping banner pager with dot indicators, a grid of eight
 * shortcuts, a rotating news line, a price summary, and lists of hot, new, second-hand and
 * knowledge items. getMainHome posts one request whose JSON body comes from getJSONObject. Its
 * success callback fills each section and hides any section whose list is empty or absent.
 * loadBanner pads the banner pages with a wrap copy at each end, and a Handler runnable advances
 * them every INTERVAL ms. A Timer feeds a second Handler that steps through news titles. Clicks
 * and item clicks open other activities through jumpActivity, passing ids taken from the same
 * lists that were shown.
 */
package com.qf.ytreal.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.R;
import com.qf.ytreal.activity.CheckHouPricesActivity;
import com.qf.ytreal.activity.CondoTourActivity;
import com.qf.ytreal.activity.FloorNewsListActivity;
import com.qf.ytreal.activity.FreeRegistActivity;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.activity.KnowLedgeListActivity;
import com.qf.ytreal.activity.RecruitListActivity;
import com.qf.ytreal.activity.SearchHouseActivity;
import com.qf.ytreal.activity.UrlWebActivity;
import com.qf.ytreal.activity.user.NewHouseActivity;
import com.qf.ytreal.activity.user.SecondHouseActivity;
import com.qf.ytreal.activity.user.TentHouseActivity;
import com.qf.ytreal.adapter.MainGridAdapter;
import com.qf.ytreal.adapter.MainHotBuildAdapter;
import com.qf.ytreal.adapter.MainKnowAdapter;
import com.qf.ytreal.adapter.MainNewHouseAdapter;
import com.qf.ytreal.adapter.MainSecHouseAdapter;
import com.qf.ytreal.adapter.MainViewPagerAdapter;
import com.qf.ytreal.custom.view.AutoVerticalScrollTextView;
import com.qf.ytreal.custom.view.HorizontalListView;
import com.qf.ytreal.custom.view.MyGridView;
import com.qf.ytreal.ui.BaseFragment;
import com.qf.ytreal.ui.model.MainBanner;
import com.qf.ytreal.ui.model.MainHotReal;
import com.qf.ytreal.ui.model.MainKnow;
import com.qf.ytreal.ui.model.MainListModel;
import com.qf.ytreal.ui.model.MainNewHouse;
import com.qf.ytreal.ui.model.MainNews;
import com.qf.ytreal.ui.model.MainSecHouse;
import com.qf.ytreal.ui.model.MenuListModel;
import com.qf.ytreal.utils.LFormat;
import com.qf.ytreal.utils.LImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>,
        AdapterView.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.tv_point1)
    TextView tvPoint1;
    @Bind(R.id.tv_point2)
    TextView tvPoint2;
    @Bind(R.id.tv_point3)
    TextView tvPoint3;
    @Bind(R.id.tv_point4)
    TextView tvPoint4;
    @Bind(R.id.tv_point5)
    TextView tvPoint5;
    @Bind(R.id.tv_point6)
    TextView tvPoint6;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.lv_hot_build)
    ListView lvHotBuild;
    @Bind(R.id.lv_new_house)
    ListView lvNewHouse;
    @Bind(R.id.lv_sec_house)
    ListView lvSecHouse;
    @Bind(R.id.horizontal_lv)
    HorizontalListView horizontalLv;
    @Bind(R.id.pull_to_refresh_sv)
    PullToRefreshScrollView pullToRefreshSv;
    @Bind(R.id.stv_news_content)
    AutoVerticalScrollTextView tvNewsContent;
    @Bind(R.id.layout_hot_build)
    RelativeLayout layoutHotBuild;
    @Bind(R.id.layout_news_house)
    RelativeLayout layoutNewsHouse;
    @Bind(R.id.layout_sec_house)
    RelativeLayout layoutSecHouse;
    @Bind(R.id.layout_know)
    RelativeLayout layoutKnow;
    @Bind(R.id.view_hot_build)
    View viewHotBuild;
    @Bind(R.id.view_new_house)
    View viewNewHouse;
    @Bind(R.id.view_sec_house)
    View viewSecHouse;
    @Bind(R.id.view_know)
    View viewKnow;
    @Bind(R.id.layout_new_house_recommed)
    RelativeLayout layoutNewHouseRecommed;
    @Bind(R.id.layout_sec_house_recommed)
    RelativeLayout layoutSecHouseRecommed;
    @Bind(R.id.layout_know_recommed)
    RelativeLayout layoutKnowRecommed;
    @Bind(R.id.layout_search)
    RelativeLayout layoutSearch;
    @Bind(R.id.layout_hot_sell_build)
    RelativeLayout layoutHotSellBuild;
    @Bind(R.id.layout_house_price_build)
    RelativeLayout layoutHousePriceBuild;
    @Bind(R.id.tv_house_price)
    TextView tvHousePrice;
    @Bind(R.id.tv_hou_pri_month)
    TextView tvHouPriMonth;
    @Bind(R.id.tv_house_rate)
    TextView tvHouseRate;
    @Bind(R.id.layout_house_price)
    RelativeLayout layoutHousePrice;
    @Bind(R.id.view_house_price)
    View viewHousePrice;
    /**
     * Root of the inflated layout; ButterKnife binds the annotated fields against it.
     */
    private View mView;
    private MainViewPagerAdapter mMainViewPagerAdapter;
    /**
     * Banner pages: the real banners plus one leading copy of the last banner and one trailing
     * copy of the first.
     */
    private List<ImageView> views; //需要的导航栏控件
    /**
     * Starts at 1 because page 0 is the leading copy. It is updated by onPageSelected and by the
     * auto-advance runnable.
     */
    private int currentPosition = 1; //当前导航栏小圆点
    /**
     * Milliseconds between automatic banner steps.
     */
    private final int INTERVAL = 3000;
    /**
     * Doubles as the guard for startLoop and stopLoop. It is true while a banner runnable is
     * pending.
     */
    private boolean isLoop; //是否循环
    private List<MenuListModel> mMenuListModelList;
    /**
     * Path prefix from the latest response. It is handed to every adapter and joined into the
     * banner image URLs.
     */
    private String imgHeadPath;
    private MainGridAdapter mMainGridAdapter;
    private MainHotBuildAdapter mMainHotBuildAdapter = null;
    private List<MainHotReal> mMainHotRealList = new ArrayList<>();
    private MainNewHouseAdapter mMainNewHouseAdapter = null;
    private List<MainNewHouse> mMainNewHouseList = new ArrayList<>();
    private MainSecHouseAdapter mMainSecHouseAdapter = null;
    private List<MainSecHouse> mMainSecHouseList = new ArrayList<>();
    private MainKnowAdapter mMainKnowAdapter = null;
    private List<MainKnow> mMainKnowList = new ArrayList<>();
    /**
     * Dot views, trimmed in loadBanner to one per banner, with at most six.
     */
    private List<TextView> tvList;
    private Timer timer = null;
    private List<MainNews> mMainNews = new ArrayList<>();
    /**
     * Titles copied from mMainNews when scrolling starts. currentIndex points into it and into
     * mMainNews.
     */
    private String[] strNews;
    private int currentIndex = 0;

    /**
     * Inflates without a parent and wires everything before returning, so loading can assume all
     * bound fields exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_main, null);
        viewInit();
        return mView;
    }

    private void viewInit() {
        // Must come first: every line below uses fields that stay null until this bind runs.
        ButterKnife.bind(this, mView);
        layoutHousePriceBuild.setOnClickListener(this);
        layoutHotSellBuild.setOnClickListener(this);
        layoutNewHouseRecommed.setOnClickListener(this);
        layoutSecHouseRecommed.setOnClickListener(this);
        layoutKnowRecommed.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);

        // The order of this list fixes the grid positions that onItemClick maps to activities.
        // Reordering one means reordering the other.
        mMenuListModelList = new ArrayList<>();
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_xf, "新 房"));
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_esf, "二手房"));
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_zf, "租 房"));
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_kft, "看房团"));
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_mfdj, "免费登记"));
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_lsxw, "楼市新闻"));
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_zsk, "知识库"));
        mMenuListModelList.add(new MenuListModel(R.drawable.btn_zp, "招 聘"));
        mMainGridAdapter = new MainGridAdapter(getActivity(), mMenuListModelList);
        mygridview.setAdapter(mMainGridAdapter);
        mygridview.setOnItemClickListener(this);

        // Every data section starts hidden. Only a successful response with content makes one
        // visible.
        tvNewsContent.setText("");
        layoutHousePrice.setVisibility(View.GONE);
        viewHousePrice.setVisibility(View.GONE);
        layoutHotBuild.setVisibility(View.GONE);
        viewHotBuild.setVisibility(View.GONE);
        layoutNewsHouse.setVisibility(View.GONE);
        viewNewHouse.setVisibility(View.GONE);
        layoutSecHouse.setVisibility(View.GONE);
        viewSecHouse.setVisibility(View.GONE);
        layoutKnow.setVisibility(View.GONE);
        viewKnow.setVisibility(View.GONE);
        pullToRefreshSv.setOnRefreshListener(this);
        // Only the pull-down gesture is enabled, so onPullUpToRefresh is never used for loading.
        pullToRefreshSv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvSecHouse.setOnItemClickListener(this);
        // Keeps the list views from taking focus inside the scroll view, which could otherwise
        // scroll the page to a list when it gets content.
        lvSecHouse.setFocusable(false);
        lvNewHouse.setOnItemClickListener(this);
        lvNewHouse.setFocusable(false);
        lvHotBuild.setOnItemClickListener(this);
        lvHotBuild.setFocusable(false);
        horizontalLv.setOnItemClickListener(this);
        tvNewsContent.setOnClickListener(this);
    }

    /**
     * Routes taps on the bound layouts and the news line to their activities. Ids without a case
     * do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_search:
                jumpActivity(SearchHouseActivity.class);
                break;
            case R.id.stv_news_content:
                // A tap before any news has loaded does nothing.
                if (mMainNews.isEmpty()) {
                    break;
                }
                // Keeps the index inside the list if it is past the end, for example after a
                // refresh returned fewer items. The URL then uses the news item currently shown.
                if (currentIndex > mMainNews.size() - 1) {
                    currentIndex = 0;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("title", "新闻");
                map.put("url", "http://realestate.example/news/ap/p/news/detail?newsId=" + mMainNews.get(currentIndex).getId());
                jumpActivity(UrlWebActivity.class, false, map);
                break;
            case R.id.layout_house_price_build:
                jumpActivity(CheckHouPricesActivity.class);
                break;
            case R.id.layout_hot_sell_build:
                jumpActivity(NewHouseActivity.class);
                break;
            case R.id.layout_new_house_recommed:
                jumpActivity(NewHouseActivity.class);
                break;
            case R.id.layout_sec_house_recommed:
                jumpActivity(SecondHouseActivity.class);
                break;
            case R.id.layout_know_recommed:
                jumpActivity(KnowLedgeListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The load hook from BaseFragment. A pull-down refresh reaches the same getMainHome.
     */
    @Override
    public void loadData() {
        getMainHome();
    }

    /**
     * Request body for the home call; only the action key is sent.
     */
    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject mJson = new JSONObject();
        mJson.put("action", "home/api/index");
        return mJson;
    }

    /**
     * Shows the progress dialog, posts the request, and always dismisses the dialog and ends the
     * pull-to-refresh on success, failure or a thrown exception. This lets a refresh finish even
     * when the data is bad.
     */
    private void getMainHome() {
        customProDialog.showProDialog("正在加载...");
        try {
            postDataTask(getJSONObject(), new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    System.out.println("erroe====" + errorNo);
                    onBaseFailure(null);
                    customProDialog.dismiss();
                    // The view may already be unbound, which sets this field to null, when a late
                    // reply arrives.
                    if (pullToRefreshSv != null) {
                        pullToRefreshSv.onRefreshComplete();
                    }
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        // Any parse or update failure below jumps to the catch. Sections already
                        // updated by then keep their new state.
                        MainListModel entiy = fromJosn(t, null, MainListModel.class);
                        imgHeadPath = entiy.getImgHeadPath();
                        // The banner pager is rebuilt only when banners are present. Otherwise the
                        // previous banners stay.
                        if (entiy.getBannerList() != null && entiy.getBannerList().size() > 0) {
                            loadBanner(entiy.getBannerList());
                        }
                        //更新新闻
                        if (entiy.getNewsList() != null && entiy.getNewsList().size() != 0) {
                            // startScroll restarts the ticker at the first title of the new list.
                            mMainNews.clear();
                            mMainNews.addAll(entiy.getNewsList());
                            startScroll(); //开始滚动
                        }
                        // 设置热门
                        if (entiy.getAdList() != null && entiy.getAdList().size() != 0) {
                            layoutHotBuild.setVisibility(View.VISIBLE);
                            viewHotBuild.setVisibility(View.VISIBLE);
                            mMainHotRealList.clear();
                            // Only the first two ads are shown. With 5 ads, indices 0 and 1 are
                            // kept. onItemClick indexes this trimmed list, so positions match what
                            // is on screen.
                            if (entiy.getAdList().size() > 2) {
                                for (int i = 0; i < 2; i++) {
                                    mMainHotRealList.add(entiy.getAdList().get(i));
                                }
                            } else {
                                mMainHotRealList.addAll(entiy.getAdList());
                            }
                            // A new adapter is built on every refresh instead of updating the old
                            // one.
                            mMainHotBuildAdapter = new MainHotBuildAdapter(getActivity(), mMainHotRealList, imgHeadPath);
                            lvHotBuild.setAdapter(mMainHotBuildAdapter);
                            LFormat.setListViewHeightBasedOnChildren(lvHotBuild);
                        } else {
                            layoutHotBuild.setVisibility(View.GONE);
                            viewHotBuild.setVisibility(View.GONE);
                        }
                        // 更新房价
                        if (entiy.getPriceData() != null) {
                            layoutHousePrice.setVisibility(View.VISIBLE);
                            viewHousePrice.setVisibility(View.VISIBLE);
                            // An empty or missing price shows as blank text instead of failing.
                            tvHousePrice.setText(TextUtils.isEmpty(entiy.getPriceData().getPrice()) ? "" : entiy.getPriceData().getPrice());
                            // A month of "5" becomes "5月全市开盘均价"; an empty month shows nothing.
                            tvHouPriMonth.setText(TextUtils.isEmpty(entiy.getPriceData().getMonth()) ? "" : entiy.getPriceData().getMonth() + "月全市开盘均价");
                            // A rate of exactly zero counts as a rise and gets the red up arrow. A
                            // negative rate keeps its minus sign in the text beside the green down
                            // arrow.
                            if (entiy.getPriceData().getPriceGrowthRate() >= 0) {
                                tvHouseRate.setTextColor(Color.parseColor("#ff5252"));
                                tvHouseRate.setText(entiy.getPriceData().getPriceGrowthRate() + " % ↑");
                            } else {
                                tvHouseRate.setTextColor(Color.parseColor("#38a878"));
                                tvHouseRate.setText(entiy.getPriceData().getPriceGrowthRate() + " % ↓");
                            }
                        } else {
                            layoutHousePrice.setVisibility(View.GONE);
                            viewHousePrice.setVisibility(View.GONE);
                        }
                        // 更新新房
                        if (entiy.getHousingList() != null && entiy.getHousingList().size() != 0) {
                            layoutNewsHouse.setVisibility(View.VISIBLE);
                            viewNewHouse.setVisibility(View.VISIBLE);

                            mMainNewHouseList.clear();
                            // New and second-hand sections each show at most three entries. A list
                            // of 7 keeps indices 0 to 2.
                            if (entiy.getHousingList().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    mMainNewHouseList.add(entiy.getHousingList().get(i));
                                }
                            } else {
                                mMainNewHouseList.addAll(entiy.getHousingList());
                            }
                            mMainNewHouseAdapter = new MainNewHouseAdapter(getActivity(), mMainNewHouseList, imgHeadPath);
                            lvNewHouse.setAdapter(mMainNewHouseAdapter);
                            LFormat.setListViewHeightBasedOnChildren(lvNewHouse);
                        } else {
                            layoutNewsHouse.setVisibility(View.GONE);
                            viewNewHouse.setVisibility(View.GONE);
                        }
                        // 更新二手房
                        if (entiy.getApartmentList() != null && entiy.getApartmentList().size() != 0) {
                            layoutSecHouse.setVisibility(View.VISIBLE);
                            viewSecHouse.setVisibility(View.VISIBLE);

                            mMainSecHouseList.clear();
                            if (entiy.getApartmentList().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    mMainSecHouseList.add(entiy.getApartmentList().get(i));
                                }
                            } else {
                                mMainSecHouseList.addAll(entiy.getApartmentList());
                            }
                            mMainSecHouseAdapter = new MainSecHouseAdapter(getActivity(), mMainSecHouseList, imgHeadPath);
                            lvSecHouse.setAdapter(mMainSecHouseAdapter);
                            LFormat.setListViewHeightBasedOnChildren(lvSecHouse);
                        } else {
                            layoutSecHouse.setVisibility(View.GONE);
                            viewSecHouse.setVisibility(View.GONE);
                        }
                        // 更新知识库
                        if (entiy.getKnowList() != null && entiy.getKnowList().size() != 0) {
                            layoutKnow.setVisibility(View.VISIBLE);
                            viewKnow.setVisibility(View.VISIBLE);

                            mMainKnowList.clear();
                            // Unlike the other lists, the knowledge list is shown in full.
                            mMainKnowList.addAll(entiy.getKnowList());
                            mMainKnowAdapter = new MainKnowAdapter(getActivity(), mMainKnowList, imgHeadPath);
                            horizontalLv.setAdapter(mMainKnowAdapter);
                        } else {
                            layoutKnow.setVisibility(View.GONE);
                            viewKnow.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        // Reports through onBaseFailure without rethrowing, so the dismissal and
                        // refresh end below still run.
                        e.printStackTrace();
                        onBaseFailure(null);
                    }
                    customProDialog.dismiss();
                    if (pullToRefreshSv != null) {
                        pullToRefreshSv.onRefreshComplete();
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the request or posting it throws. Neither callback will run,
            // so the cleanup is done here.
            customProDialog.dismiss();
            pullToRefreshSv.onRefreshComplete();
            e.printStackTrace();
        }
    }

    /**
     * Builds size+2 pages. With banners B1, B2 and B3 the pages are [B3, B1, B2, B3, B1], so a
     * swipe past either end lands on a copy that looks like the wrapped banner. The caller only
     * passes a non-empty list, which the end copies rely on.
     */
    private void loadBanner(final List<MainBanner> mMainBanner) {
        //添加需要的导航栏控件布局
        if (views == null) {
            views = new ArrayList<>();
        } else {
            views.clear();
        }
        for (int i = 0; i < mMainBanner.size() + 2; i++) {
            ImageView imageView = new ImageView(getActivity());
            //请求加首尾图片
            if (i == 0) {
                // Page 0 mirrors the last banner. An empty image name gets the placeholder
                // drawable instead of a URL load.
                if (TextUtils.isEmpty(mMainBanner.get(mMainBanner.size() - 1).getImgName())) {
                    imageView.setBackgroundResource(R.drawable.img_n_banner);
                } else {
                    LImageLoaderUtils.getInstance().displayFillImage(getActivity(), "http://realestate.example" + imgHeadPath + mMainBanner.get(mMainBanner.size() - 1).getImgName(), imageView);
                }
            } else if (i == mMainBanner.size() + 1) {
                if (TextUtils.isEmpty(mMainBanner.get(0).getImgName())) {
                    imageView.setBackgroundResource(R.drawable.img_n_banner);
                } else {
                    LImageLoaderUtils.getInstance().displayFillImage(getActivity(), "http://realestate.example" + imgHeadPath + mMainBanner.get(0).getImgName(), imageView);
                }
            } else {
                if (TextUtils.isEmpty(mMainBanner.get(i - 1).getImgName())) {
                    imageView.setBackgroundResource(R.drawable.img_n_banner);
                } else {
                    LImageLoaderUtils.getInstance().displayFillImage(getActivity(), "http://realestate.example" + imgHeadPath + mMainBanner.get(i - 1).getImgName(), imageView);
                }
            }
            views.add(imageView);
            // Each page shares one listener body that reads currentPosition, not the page index,
            // to find the banner. The two copies therefore open the banner they mirror: page 0
            // opens the last banner, page size+1 opens the first, and page i opens banner i-1.
            imageView.setOnClickListener(new View.OnClickListener() {
                //加载跳转
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "1");
                    int index;
                    if (currentPosition == 0) {
                        index = mMainBanner.size() - 1;
                    } else if (currentPosition == mMainBanner.size() + 1) {
                        index = 0;
                    } else {
                        index = currentPosition - 1;
                    }
                    map.put("apartmentId", "" + mMainBanner.get(index).getSourceId());
                    jumpActivity(HouseDetailsActivity.class, false, map);
                }
            });
        }
        //添加显示小圆点控件布局
        if (tvList == null) {
            tvList = new ArrayList<>();
        } else {
            tvList.clear();
        }
        // The list is refilled from all six dot fields and re-shown each time, so dots hidden by
        // an earlier, shorter banner list come back before trimming.
        tvList.add(tvPoint1);
        tvList.add(tvPoint2);
        tvList.add(tvPoint3);
        tvList.add(tvPoint4);
        tvList.add(tvPoint5);
        tvList.add(tvPoint6);
        for (TextView tvPoint : tvList) {
            tvPoint.setVisibility(View.VISIBLE);
        }
        // Removes dots from the end down to the banner count. With 3 banners, indices 5, 4 and 3
        // are hidden and removed, leaving three dots. With more than six banners nothing is
        // removed.
        for (int i = tvList.size() - 1; i > mMainBanner.size() - 1; i--) {
            tvList.get(i).setVisibility(View.GONE);
            tvList.remove(i);
        }
        mMainViewPagerAdapter = new MainViewPagerAdapter(views);
        viewpager.setAdapter(mMainViewPagerAdapter);
        // Resets the dots to the first banner, which is the page selected just below.
        setPoint(tvList.get(0));

        currentPosition = 1;
        // Opens on the first real banner without animation. The leading copy at page 0 is never
        // the starting page.
        viewpager.setCurrentItem(1, false);

        // Has no effect if a runnable is already pending, so a refresh does not start a second
        // chain.
        startLoop(); //开始轮播

        // Clears the listener left by an earlier loadBanner so only the one for the current pages
        // remains.
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                //加载小圆点
                if (position == 0) {
                    // views.size() - 3 equals banners - 1, so the leading copy lights the last dot
                    // and the trailing copy lights the first. Banners past the six dots light the last.
                    setPoint(tvList.get(Math.min(views.size() - 3, tvList.size() - 1)));
                } else if (position == views.size() - 1) {
                    setPoint(tvList.get(0));
                } else {
                    setPoint(tvList.get(Math.min(position - 1, tvList.size() - 1)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // As soon as a drag or settle begins on a copy page, swaps without animation to
                // the real page it mirrors. With five pages, leaving page 0 jumps to page 3 and
                // leaving page 4 jumps to page 1, which keeps the swipe going in a circle.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    if (currentPosition == 0) {
                        viewpager.setCurrentItem(views.size() - 2, false);
                    } else if (currentPosition == views.size() - 1) {
                        viewpager.setCurrentItem(1, false);
                    }
                }
            }
        });

        // Pauses auto-advance while a finger is down or moving and resumes it on release or
        // cancel.
        viewpager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // isLoop is forced to true first because stopLoop only acts when it is
                        // true. This clears a pending runnable even if the flag was out of step.
                        isLoop = true;
                        stopLoop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isLoop = true;
                        stopLoop();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isLoop = false;
                        startLoop();
                        break;
                    case MotionEvent.ACTION_UP:
                        isLoop = false;
                        startLoop();
                        break;
                }
                // Returning false leaves the touch to the ViewPager, so swiping still works.
                return false;
            }
        });
    }

    /**
     * 改变导航栏小圆点时，改变其样式
     */
    private void setPoint(TextView tv) {
        // All dots are reset to white before the chosen one turns green, so exactly one dot is
        // marked.
        for (TextView view : tvList) {
            view.setBackgroundResource(R.drawable.shape_point_white);
        }
        tv.setBackgroundResource(R.drawable.shape_point_green);
    }

    /**
     * 开始轮播图切换
     */
    private void startLoop() {
        //判断是否正在轮播
        if (!isLoop && viewpager != null) {
            // Posts one delayed step. The runnable then reposts itself, so the flag blocks a
            // second parallel chain.
            mHandler.postDelayed(mRunnable, INTERVAL);
            isLoop = true;
        }
    }

    /**
     * 停止轮播图切换
     */
    public void stopLoop() {
        //判断是否正在轮播
        if (isLoop && viewpager != null) {
            // Removes the pending step so the chain stops. A later startLoop can begin a new one.
            mHandler.removeCallbacks(mRunnable);
            isLoop = false;
        }
    }

    //创建handler
    Handler mHandler = new Handler();
    // 实行轮播图切换任务
    Runnable mRunnable = new Runnable() {

        // Reposts before advancing, so the cycle continues every INTERVAL ms. It stops reposting
        // once the pager has one child or none, or is unbound.
        @Override
        public void run() {
            if (viewpager != null && viewpager.getChildCount() > 1) {
                mHandler.postDelayed(this, INTERVAL);
                currentPosition += 1;
                // With 3 banners (five pages), a tick from page 3 gives 4, the trailing copy. The
                // pager jumps straight to page 1 without animation, and onPageSelected sets
                // currentPosition back to 1.
                if (currentPosition == views.size() - 1) {
                    //判断是否为最后一张图片，如果是就直接切换到第一张图转圈的视觉感
                    viewpager.setCurrentItem(1, false);
                } else {
                    // 设置当前页,并获得动画
                    viewpager.setCurrentItem(currentPosition, true);
                }
            }
        }
    };

    /**
     * Reloads the whole home screen. onRefreshComplete is called from the request callbacks, not
     * here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getMainHome();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    /**
     * Dispatches by the id of the clicked adapter view. Positions index the same lists the
     * adapters were given.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.mygridview:
                // Grid positions 0 to 7 follow the menu order built in viewInit.
                switch (position) {
                    case 0:
                        jumpActivity(NewHouseActivity.class);
                        break;
                    case 1:
                        jumpActivity(SecondHouseActivity.class);
                        break;
                    case 2:
                        jumpActivity(TentHouseActivity.class);
                        break;
                    case 3:
                        jumpActivity(CondoTourActivity.class);
                        break;
                    case 4:
                        jumpActivity(FreeRegistActivity.class);
                        break;
                    case 5:
                        jumpActivity(FloorNewsListActivity.class);
                        break;
                    case 6:
                        jumpActivity(KnowLedgeListActivity.class);
                        break;
                    case 7:
                        jumpActivity(RecruitListActivity.class);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.lv_hot_build:
                // Hot entries pass their source id as apartmentId with type "1".
                Map<String, Object> map = new HashMap<>();
                map.put("type", "1");
                map.put("apartmentId", "" + mMainHotRealList.get(position).getSourceId());
                jumpActivity(HouseDetailsActivity.class, false, map);
                break;
            case R.id.lv_new_house:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", "1");
                // New houses pass their own id with type "1"; second-hand houses below use type
                // "2".
                map1.put("apartmentId", "" + mMainNewHouseList.get(position).getId());
                jumpActivity(HouseDetailsActivity.class, false, map1);
                break;
            case R.id.lv_sec_house:
                Map<String, Object> map2 = new HashMap<>();
                map2.put("type", "2");
                map2.put("apartmentId", "" + mMainSecHouseList.get(position).getId());
                jumpActivity(HouseDetailsActivity.class, false, map2);
                break;
            case R.id.horizontal_lv:
                Map<String, Object> map3 = new HashMap<>();
                map3.put("title", "知识库");
                // Opens the knowledge item in the web page activity, built from the clicked item's
                // id.
                map3.put("url", "http://realestate.example/news/ap/p/knowledge/detail?knowledgeId=" + mMainKnowList.get(position).getId());
                jumpActivity(UrlWebActivity.class, false, map3);
                break;
        }
    }


    /**
     * Restarts the news ticker from the first title. The previous Timer is cancelled first, so
     * repeated refreshes never run two tickers at once.
     */
    private void startScroll() {
        stopScroll();
        if (mMainNews.size() == 0)
            return;
        // The index is reset with the new titles so the click handler and the ticker start in
        // step.
        currentIndex = 0;
        strNews = new String[mMainNews.size()];
        for (int i = 0; i < mMainNews.size(); i++) {
            strNews[i] = mMainNews.get(i).getTitle();
        }
        tvNewsContent.setText(strNews[0]);
        // Always true here because stopScroll above clears the timer. The first step comes 3000 ms
        // after the first title is shown, then every 3000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread. It only sends a message, and the
                    // view is changed in handler on the thread that created the fragment.
                    handler.sendEmptyMessage(0);
                }
            }, 3000, 3000);
        }
    }

    /**
     * A cancelled Timer cannot be rescheduled, so it is dropped and a new one is made on the next
     * start.
     */
    private void stopScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Each message advances one title and wraps to 0 past the end. With three titles the sequence
     * is 0, 1, 2, 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentIndex++;
            if (currentIndex > mMainNews.size() - 1) {
                currentIndex = 0;
            }
            // The view's next() is called before the new title is set on every step.
            tvNewsContent.next();
            tvNewsContent.setText(strNews[currentIndex]);
        }
    };

    /**
     * Stops all repeating work before the views are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind because stopLoop checks viewpager, which unbind nulls. Called after
        // it, the pending banner runnable would not be removed.
        stopLoop();
        // Cancels the news timer and a title change already posted.
        stopScroll();
        handler.removeMessages(0);
        // Nulls every bound field through the view binder's unbind. Callbacks that arrive later
        // see null views.
        ButterKnife.unbind(this);
    }
}
