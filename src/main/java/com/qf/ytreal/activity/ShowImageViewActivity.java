/*
 * Shows a swipeable gallery of images whose URLs arrive in the launching intent, one
 * ImageDetailFragment per URL, with a "page of count" indicator. When a title extra is present it
 * also shows that title and moves and resizes the pager. If a MoreApart list was also passed, four
 * text fields show the type, area and payment data of the entry at the current page. The current
 * position starts from the intent index, is replaced by the saved position after recreation, and
 * is saved again in onSaveInstanceState. The page-change listener keeps the indicator and the
 * detail fields in step with swipes.
 */
package com.qf.ytreal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.custom.view.HackyViewPager;
import com.qf.ytreal.fragment.ImageDetailFragment;
import com.qf.ytreal.ui.model.MoreApart;

import java.util.ArrayList;
import java.util.List;

public class ShowImageViewActivity extends FragmentActivity {
    /**
     * Intent extra keys: a string list of image URLs, the start index, a serialized MoreApart list
     * and a title string.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_INFO = "image_info";
    public static final String EXTRA_IMAGE_TITLE = "image_title";
    /**
     * Bundle key under which the current pager item survives recreation.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_first)
    TextView tvFirst;
    @Bind(R.id.layout_left)
    LinearLayout layoutLeft;
    @Bind(R.id.tv_meters)
    TextView tvMeters;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.layout_right)
    LinearLayout layoutRight;
    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator;
    private TextView tv_indicator;
    private RelativeLayout layout_back;
    /**
     * Indexed by pager position, so when non-empty it must hold at least as many entries as there
     * are URLs.
     */
    private List<MoreApart> mMoreApartList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_detail_pager);
        // Must follow setContentView so that the bound ids exist in the view tree.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.activity_up, R.anim.activity_down);

        MyApplication.getInstance().addActivity(this);
        layout_back = (RelativeLayout) findViewById(R.id.layout_back);
        layout_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // Placed after finish so the transition applies to this activity's exit.
                overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
            }
        });


        // Defaults to 0 when the caller gives no index.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        if (savedInstanceState != null) {
            // The saved position wins over the intent index, so rotation keeps the page the user
            // was on.
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        String title = getIntent().getStringExtra(EXTRA_IMAGE_TITLE);
        // Unchecked cast; the extra may be absent, so later uses check for null and empty.
        mMoreApartList = (List<MoreApart>) getIntent().getSerializableExtra(EXTRA_IMAGE_INFO);

        mPager = (HackyViewPager) findViewById(R.id.pager);
        // A null URL list yields zero pages.
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);

        tv_indicator = (TextView) findViewById(R.id.tv_indicator);
        // Always starts at page 1; a different start page is corrected when setCurrentItem below
        // fires onPageSelected.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);

        if (!TextUtils.isEmpty(title)) {
            tv_indicator.setVisibility(View.VISIBLE);

            // Reads the entry at pagerPosition directly, so the index must be within the list.
            if (mMoreApartList != null && mMoreApartList.size() > 0) {
                layoutLeft.setVisibility(View.VISIBLE);
                layoutRight.setVisibility(View.VISIBLE);
                tv_indicator.setText(title);
                tvType.setText(mMoreApartList.get(pagerPosition).getApartmentTypeName());
                tvFirst.setText("参考首付：" + mMoreApartList.get(pagerPosition).getFirstPayment());
                tvMeters.setText(mMoreApartList.get(pagerPosition).getApartmentArea());
                tvMonth.setText("参考月供：" + mMoreApartList.get(pagerPosition).getMonthPayment());
            } else {
                layoutLeft.setVisibility(View.GONE);
                layoutRight.setVisibility(View.GONE);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPager.getLayoutParams();
            // getDimension returns pixels as a float, truncated here to int for the layout params.
            layoutParams.height = (int) getResources().getDimension(R.dimen.y1130);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.y210);
            mPager.setLayoutParams(layoutParams);
        } else {
            // Without a title the title and both detail panels are hidden, and the pager keeps its
            // layout size.
            tv_indicator.setVisibility(View.GONE);
            layoutLeft.setVisibility(View.GONE);
            layoutRight.setVisibility(View.GONE);
        }
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based and shown one-based. For example, position 2 with 5
                // pages shows page 3 of 5.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);

                // Shows the entry at the newly selected page; with no list the panels are hidden
                // again.
                if (mMoreApartList != null && mMoreApartList.size() > 0) {
                    tvType.setText(mMoreApartList.get(position).getApartmentTypeName());
                    tvFirst.setText("参考首付：" + mMoreApartList.get(position).getFirstPayment());
                    tvMeters.setText(mMoreApartList.get(position).getApartmentArea());
                    tvMonth.setText("参考月供：" + mMoreApartList.get(position).getMonthPayment());
                } else {
                    layoutLeft.setVisibility(View.GONE);
                    layoutRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is attached, so that a non-zero start position fires
        // onPageSelected and refreshes the indicator.
        mPager.setCurrentItem(pagerPosition);
    }

    /**
     * Builds each page fragment on demand from its URL; being a state adapter, fragments far from
     * the current page are destroyed and only their state is kept.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list, so the pager shows no pages instead of failing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back into pagerPosition in onCreate when the activity is recreated.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }
}
