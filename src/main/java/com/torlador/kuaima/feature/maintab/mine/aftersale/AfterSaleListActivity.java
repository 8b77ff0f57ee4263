/*
 * Shows the after-sale list as six tabs over a ViewPager, one AftersaleFragment for each refund
 * status filter. handleBundle stores the tab to open first. initData builds the tab titles, sets
 * the screen title and then calls setupViewPager, which attaches fragments and titles by matching
 * index and selects the stored tab. initImmersionBar gives the screen a white status bar with dark
 * text.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.ViewPagerAdapter;
import com.torlador.kuaima.BaseActivity;

import com.torlador.kuaima.enums.RefundStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Holds the six fragments, which stay in the order the titles array uses.
     */
    private ViewPagerAdapter pagerAdapter;
    /**
     * Index of the tab opened first; getInt returns 0 when the bundle has no "position" key.
     */
    private int currentPosition;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    /**
     * Needs titles set first, because setViewPager reads them; the fragment order here must match
     * the title order in initData.
     */
    private void setupViewPager() {
        fragments.add(AftersaleFragment.newInstance(RefundStatusEnum.TYPE_ALL));
        fragments.add(AftersaleFragment.newInstance(RefundStatusEnum.TYPE_PENDING));
        fragments.add(AftersaleFragment.newInstance(RefundStatusEnum.TYPE_APPROVED));
        fragments.add(AftersaleFragment.newInstance(RefundStatusEnum.TYPE_COMPLETED));
        fragments.add(AftersaleFragment.newInstance(RefundStatusEnum.TYPE_FAILED));
        fragments.add(AftersaleFragment.newInstance(RefundStatusEnum.TYPE_CANCELED));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
        // The pager and the tab strip are both set to currentPosition, so the shown page and the
        // highlighted tab match.
        viewPager.setCurrentItem(currentPosition);
        tabLayout.setCurrentTab(currentPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.iactivity_aftersale_list;
    }

    @Override
    public void initData(Bundle bundle) {
        // Six titles, in the same order as the status filters in setupViewPager.
        titles = new String[]{getString(R.string.aftersale_type_all), getString(R.string.aftersale_type_pending), getString(R.string.aftersale_type_approved), getString(R.string.aftersale_type_completed), getString(R.string.aftersale_type_failed), getString(R.string.aftersale_type_canceled)};
        setTitleAndBack(getString(R.string.aftersale_list_title));
        setupViewPager();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark status text so it stays readable on white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void handleBundle(Bundle bundle) {
        currentPosition = bundle.getInt("position");
    }

}
