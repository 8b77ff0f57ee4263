/*
 * Shows a three-tab pager: the first tab hosts an UnReturnedDepositFragment, and the other two
 * host PackingRetrieveFragment pages, each filtered by a different comma-separated status list.
 * handleBundle stores the starting tab index. initData builds the tab titles, styles the status
 * bar and title, then calls initTabs to attach the fragments and select the starting tab. The
 * titles array must exist before initTabs runs, because the tab strip is bound with it.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.ViewPagerAdapter;
import com.torlador.kuaima.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PackingRetrieveActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    private String[] tabTitles;
    /**
     * Index of the tab to open with; stays 0 (the first tab) unless handleBundle sets it before
     * initTabs reads it.
     */
    private int initialPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_packing_retrieve;
    }

    private void initTabs() {
        fragments.add(UnReturnedDepositFragment.newInstance());
        // This tab gets the in-progress statuses and the next tab the finished ones; each fragment
        // passes its string through unchanged as its request filter.
        fragments.add(PackingRetrieveFragment.newInstance("PENDING,RETRIEVEING,VERIFYING,REFUNDING"));
        fragments.add(PackingRetrieveFragment.newInstance("COMPLETE,CANCEL"));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Titles pair with fragments by index, so the three entries built in initData must stay in
        // the same order as the fragments added above.
        tabLayout.setViewPager(viewPager, tabTitles);

        // Pager and tab strip are both moved so the highlighted tab matches the page shown.
        viewPager.setCurrentItem(initialPosition);
        tabLayout.setCurrentTab(initialPosition);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabTitles = new String[]{getString(R.string.undelivered_items), getString(R.string.deposit_retrieving), getString(R.string.processed_deposit_spinner_prompt)};
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        setTitleAndBack(getString(R.string.packing_retrieve));
        initTabs();
    }

    @Override
    public void initViews() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when "position" is absent, so the first tab is shown.
        initialPosition = bundle.getInt("position");
    }
}
