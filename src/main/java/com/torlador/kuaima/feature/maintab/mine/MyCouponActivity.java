/*
 * Lists the user's coupons page by page with pull-to-refresh and load-more, and switches to a
 * no-data layout when there are none. loadCoupons(page) is the single loading path: page 1
 * replaces the adapter contents, later pages append, and pageIndex records the last page that
 * returned data, so load-more asks for the page after it. The launch type read in handleBundle
 * decides the title, what the right-hand text does, and whether the error view's reload works. A
 * COUPON_UPDATE event clears the list and reloads from page 1.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.CouponListBean;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.adapter.CouponListAdapter;

import api.member.MemberRepository;

import app.core.AppSettings;

import app.util2.ActivityStack;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的优惠券
 */

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_to_homepage)
    TextView tv_to_homepage;
    @BindView(R.id.tvCheckExpired)
    TextView tvCheckExpired;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDefaultCouponListText)
    TextView tvDefaultCouponListText;

    private CouponListAdapter couponAdapter;

    /**
     * Launch type from the bundle; only the value 1 is treated specially, in the titles, the
     * right-hand text and reload.
     */
    private int couponType;
    /**
     * Last page that returned at least one coupon; it does not advance on a failed page, so after
     * a failed load-more the next load-more retries the same page.
     */
    private int pageIndex = 1;


    private void loadCoupons(final int page) {
        MemberRepository.Companion.getInstance().fetchCouponListByStatus(page, false, this, new ResultCallback<List<CouponListBean>>() {
            @Override
            public void success(List<CouponListBean> response) {
                // Clearing happens only inside success, so a failed refresh keeps the coupons
                // already shown.
                if (page == 1) {
                    couponAdapter.clearCoupons();
                }
                if (response != null && response.size() > 0) {
                    couponAdapter.addCoupons(response);
                    pageIndex = page;
                    // Example: with pages 1 and 2 loaded, pageIndex is 2 and load-more requests
                    // page 3; if page 3 is empty the footer is marked as having no more data and
                    // pageIndex stays 2.
                    refreshLayout.finishLoadMore(1000);
                } else {
                    // An empty first page does not end load-more; it only leads to the no-data
                    // layout below.
                    if (page > 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                //判断空数据
                if (couponAdapter.getCount() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                tipLayout.showContent();
            }

            @Override
            public void fail(Integer code, String msg) {
                // The failed request is matched to the gesture that started it: load-more for
                // later pages, refresh for page 1.
                if (page > 1) {
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                }
                showToast(msg);
                // The error view covers the list only when nothing is loaded; otherwise the
                // existing coupons stay visible with the toast.
                if (couponAdapter.getCount() == 0) {
                    tipLayout.showNetError();
                } else {
                    tipLayout.showContent();
                }
            }
        });
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                tipLayout.showTransparentLoading();
                loadCoupons(1);
                // The refresh animation is told to end after 1000 ms, whenever loadCoupons
                // answers.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadCoupons(pageIndex + 1);
            }
        });
    }

    public static void start(BaseActivity activity, int type) {
        // Logged-out users go to the pre-login screen instead, and the type is not carried there.
        if (MyApplication.isLoggedIn()) {
            Intent intent = new Intent(activity, MyCouponActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.openActivityWithSlide(null, PreLoginActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_my_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        couponAdapter = new CouponListAdapter(this);
        listView.setAdapter(couponAdapter);

        setupRefresh();
        tipLayout.showTransparentLoading();
        // pageIndex is still 1 here, so the first load starts paging from page 1.
        loadCoupons(pageIndex);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.whilte)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initViews() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                // Reload is acted on only when the screen was opened with type 1; for other types
                // the tap does nothing.
                if (couponType == 1) {
                    tipLayout.showTransparentLoading();
                    loadCoupons(pageIndex);
                }
            }
        });
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (eventCenter.getEventCode() == EventBusConst.COUPON_UPDATE) {
            // The list is emptied and redrawn first, so stale coupons disappear while page 1
            // loads.
            couponAdapter.getCoupons().clear();
            couponAdapter.notifyDataSetChanged();

            tipLayout.showTransparentLoading();
            pageIndex = 1;
            loadCoupons(pageIndex);
        }
    }

    @Override
    public void handleBundle(Bundle bundle) {
        topLayout.setBackgroundColor(activity.getResources().getColor(R.color.whilte));
        // getInt returns 0 when the "type" key is absent, which falls into the else branch.
        couponType = bundle.getInt("type");
        if (couponType == 1) {
            tvRight.setText(getString(R.string.coupon_policy));
            setTitleAndBack(getString(R.string.my_coupon));
        } else {
            tvRight.setText(getString(R.string.my_coupon));
            setTitleAndBack(getString(R.string.coupon));
        }
    }

    @OnClick({R.id.tv_right, R.id.tv_to_homepage, R.id.tvCheckExpired})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCheckExpired:
                openActivity(null, ExpiredCouponActivity.class);
                break;
            case R.id.tv_right:
                // With type 1 the right-hand text opens the coupon rules page at the web base URL
                // plus "/#/CouponRules"; otherwise every activity except MainActivity is finished
                // and this screen is opened again with type 1.
                if (couponType == 1) {
                    JumpWebViewActivity.start(activity, getString(R.string.coupon_policy), AppSettings.getWebUrl() + "/#/CouponRules", false, 0);
                } else {
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                    start(activity, 1);
                }
                break;
            case R.id.tv_to_homepage:
                // Returns to the home tab and finishes every activity except MainActivity, this
                // one included.
                MainActivity.startWithFragment(activity, HomeFragment.class.getName());
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
