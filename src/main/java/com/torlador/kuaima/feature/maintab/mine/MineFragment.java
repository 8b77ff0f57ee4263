/*
 * Shows the signed-in member's account page: name, avatar, balances, coupon and point counts,
 * order badges, menus, ads, recharge options and recommended products, and routes taps on them to
 * other screens. Data reaches the screen in two steps: loadMemberIndex fetches the member from the
 * server, stores it in the cache under HawkConst.MEMBER_TABLE, and then calls initData, which
 * always renders from that cached copy. initData also runs at startup, so cached values appear
 * before the first response arrives. The adapters wrap recommendList and rechargeList, and the
 * load callbacks refill those same list objects, so the adapters must exist before any load
 * starts. Pull-to-refresh, onShow, onHiddenChanged and a few EventBus events start the same
 * loaders again, and a timed popup about expiring return cash is shown or dismissed alongside
 * them.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.constant.AppConst;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.constant.HawkConst;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseFragment;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.AftersaleEvaluate;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.MenuTree;
import com.torlador.kuaima.bean.Navigation;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.RechargeMoneyBean;
import com.torlador.kuaima.feature.AfterSalesWebViewActivity;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.adapter.HorizontalAdsPictureListAdapter;
import com.torlador.kuaima.feature.maintab.mine.adapter.RechargeListAdapter;
import com.torlador.kuaima.feature.maintab.mine.adapter.RecommendListAdapter;
import com.torlador.kuaima.feature.maintab.mine.aftersale.AfterSaleListActivity;
import com.torlador.kuaima.feature.maintab.mine.menus.MenuAdapter;
import com.torlador.kuaima.feature.maintab.mine.withdraw.CreditDetailActivity;
import com.torlador.kuaima.feature.news.NewsCenterActivity;
import com.torlador.kuaima.feature.news.NCMyAssetsActivity;
import com.torlador.kuaima.feature.order.MyOrderActivity;

import callback.DualResultCallback;
import callback.ResultCallback;

import api.member.CommonRepository;
import api.member.GoodsRepository;
import api.member.MemberRepository;

import app.core.AppSettings;
import app.core.Base64Utils;
import app.core.CrmTracker;

import app.dialog.BottomDialog2;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import com.torlador.kuaima.enums.RefundStatusEnum;

import cache.CacheUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Bound to ll_home_fragment. updateContentMargin replaces its layout params whenever initData
     * runs.
     */
    @BindView(R.id.ll_home_fragment)
    LinearLayout llContent;

    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;


    /**
     * initData shows this container and hides tvNotLogin only when a cached member exists and the
     * user is logged in; otherwise it swaps the two.
     */
    @BindView(R.id.ll_content)
    RelativeLayout llHasLogged;
    @BindView(R.id.tv_not_login)
    TextView tvNotLogin;


    /**
     * Stays null until loadMenus receives a non-empty menu list and calls initMenuList, so any use
     * must come after that call.
     */
    private MenuAdapter menuAdapter;
    /**
     * Written only by the rl_member click, just before it opens the page.
     */
    private String targetUrl;


    @BindView(R.id.rv_menus)
    RecyclerView rvMenus;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    @BindView(R.id.rv_ads_list)
    RecyclerView rv_adsList;

    /**
     * The scroll listener shows this once the page scrolls past tvRecommend's top edge, and the
     * click handler hides it again.
     */
    @BindView(R.id.iv_go_to_top)
    ImageView ivGoToTop;

    @BindView(R.id.tv_browsingHistory)
    TextView tvBrowsingHistory;
    
    @BindView(R.id.tv_goods_on)
    TextView tvGoodsOn;


    /**
     * This list object is shared with rechargeAdapter, so loadRecharge clears and refills it in
     * place rather than assigning a new list; a new list would not reach the adapter.
     */
    private List rechargeList = new ArrayList<>();
    /**
     * This list is shared with recommendAdapter in the same way, and loadRecommendProducts refills
     * it in place.
     */
    private List recommendList = new ArrayList<>();


    /**
     * Created the first time an expiry notice is needed and then reused; onPause and
     * onHiddenChanged dismiss it.
     */
    PopupWindow expirePopup;
    /**
     * Holds the 5-second auto-dismiss timer for expirePopup. showExpirePopup cancels any earlier
     * timer before starting a new one.
     */
    CountDownTimer dismissTimer = null;
    /**
     * Allocated in initData and filled by showExpirePopup. afterViewCreated runs initData before
     * the first member fetch, so the rect exists by the time showExpirePopup uses it.
     */
    private Rect visibleRect;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.nested_scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;

    /**
     * Holds the last non-null member response, whether or not the account is enabled. initData
     * does not read this field; it uses a local of the same name loaded from the cache.
     */
    private MemberIndex memberIndex;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    /**
     * The adapters are created first because the load callbacks call notifyDataSetChanged on
     * recommendAdapter, rechargeAdapter and adsAdapter. initData then paints cached values before
     * the network loads start, and loadMemberIndex calls initData again when its result arrives.
     */
    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        initAdsList();
        initRecommendList();
        initRechargeList();

        initData();
        initRefresh();
        loadMenus();

        loadMemberIndex();
        loadAftersaleEvaluate();
        loadRecommendProducts();

        initScrollListener();
    }

    /**
     * Re-renders the whole header from the cached MemberIndex and the current login state. It runs
     * at startup and after every member fetch, whether the fetch succeeds or fails, so it must
     * stay idempotent.
     */
    private void initData() {
        // A fresh Rect is allocated on each call, and showExpirePopup reads it as scratch space.
        visibleRect=new Rect();

        showLocatedCity();

        llHasLogged.setVisibility(View.VISIBLE);
        tvNotLogin.setVisibility(View.GONE);

        // loadMemberIndex sets this cached flag to true when the server reports unread messages;
        // when no value is cached, the dot is hidden.
        if (CacheUtil.getOrDefault("has_unread_message", Boolean.FALSE).booleanValue()) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }

        // All three currency labels show the same unit from AppSettings.
        String currencyUnit = AppSettings.getCurrencyUnit();
        tvCurrencyUnit.setText(currencyUnit);
        tvCurrencyUnit2.setText(currencyUnit);
        tvCurrencyUnit3.setText(currencyUnit);

        // This local shadows the memberIndex field. It reads the copy that loadMemberIndex stores,
        // so after a disabled-account response it still holds the previously cached member.
        MemberIndex memberIndex = CacheUtil.get(HawkConst.MEMBER_TABLE);
        if (memberIndex != null && MyApplication.isLoggedIn()) {
            // Name priority: the default receiver's store name first, then the Base64-decoded
            // name, then the Base64-decoded username. If all three are empty, tvName keeps
            // whatever text it already had.
            if (memberIndex.defaultReceiver != null && !TextUtils.isEmpty(memberIndex.defaultReceiver.storeName)) {
                tvName.setText(memberIndex.defaultReceiver.storeName);
            } else {
                if (!TextUtils.isEmpty(memberIndex.name)) {
                    tvName.setText(Base64Utils.decodeBase64(memberIndex.name));
                } else if (!TextUtils.isEmpty(memberIndex.username)) {
                    tvName.setText(Base64Utils.decodeBase64(memberIndex.username));
                }
            }

            if(memberIndex.hasVerifySuccess){
                ivMemberIcon.setVisibility(View.VISIBLE);
            } else {
                ivMemberIcon.setVisibility(View.GONE);
            }

            // The avatar is loaded only when a store image URL exists; otherwise ivHead keeps its
            // current image.
            if (memberIndex.defaultReceiver != null && !TextUtils.isEmpty(memberIndex.defaultReceiver.storeImg)) {
                GlideUtil.loadPicture(memberIndex.defaultReceiver.storeImg, ivHead,
                        R.drawable.m_bg_round_grey_stroke);
            }
            // Joins the label resource, the currency unit and the amount formatted to two decimals
            // into one string.
            tvCumulativeConsumption.setText(activity.getResources().getString(R.string.cumulative_consumption)
                    + AppSettings.getCurrencyUnit() + StringUtils.formatTwoDecimals(memberIndex.amount));
            tvDebt.setText(StringUtils.formatTwoDecimals(memberIndex.arrears));
            tvBalance.setText(StringUtils.formatTwoDecimals(memberIndex.availableBalance));
            // The credit figure uses getPlatformBalance(), while tvReturnCash below formats the
            // platformBalance field directly.
            tvCredit.setText(StringUtils.formatTwoDecimals(memberIndex.getPlatformBalance()));
            tvCoupon.setText(String.valueOf(memberIndex.coupon));
            // Badge rule, repeated for all four counts: 1 to 99 shows the number, above 99 shows
            // 99+, and 0 or less hides the badge. For example, 150 pending payments shows 99+ and
            // 0 hides it.
            int pendingOrderCount = memberIndex.pendingPaymentOrderCount;
            if (pendingOrderCount > 0 && pendingOrderCount <= 99) {
                tvTipWaitPay.setVisibility(View.VISIBLE);
                tvTipWaitPay.setText(String.valueOf(memberIndex.pendingPaymentOrderCount));
            } else if (pendingOrderCount > 99) {
                tvTipWaitPay.setVisibility(View.VISIBLE);
                tvTipWaitPay.setText("99+");
            } else {
                tvTipWaitPay.setVisibility(View.GONE);
            }
            int pendingShipmentOrderCount = memberIndex.pendingShipmentOrderCount;
            if (pendingShipmentOrderCount > 0 && pendingShipmentOrderCount <= 99) {
                tvTipWaitShip.setVisibility(View.VISIBLE);
                tvTipWaitShip.setText(String.valueOf(memberIndex.pendingShipmentOrderCount));
            } else if (pendingShipmentOrderCount > 99) {
                tvTipWaitShip.setVisibility(View.VISIBLE);
                tvTipWaitShip.setText("99+");
            } else {
                tvTipWaitShip.setVisibility(View.GONE);
            }
            int pendingReceivedCount = memberIndex.pendingReceivedCount;
            if (pendingReceivedCount > 0 && pendingReceivedCount <= 99) {
                tvTipWaitReceived.setVisibility(View.VISIBLE);
                tvTipWaitReceived.setText(String.valueOf(memberIndex.pendingReceivedCount));
            } else if (pendingReceivedCount > 99) {
                tvTipWaitReceived.setVisibility(View.VISIBLE);
                tvTipWaitReceived.setText("99+");
            } else {
                tvTipWaitReceived.setVisibility(View.GONE);
            }
            int pendingRefundsCount = memberIndex.pendingRefundsCount;
            if (pendingRefundsCount > 0 && pendingRefundsCount <= 99) {
                tvRefundTip.setVisibility(View.VISIBLE);
                tvRefundTip.setText(String.valueOf(memberIndex.pendingRefundsCount));
            } else if (pendingRefundsCount > 99) {
                tvRefundTip.setVisibility(View.VISIBLE);
                tvRefundTip.setText("99+");
            } else {
                tvRefundTip.setVisibility(View.GONE);
            }


            tvReturnCash.setText(StringUtils.formatTwoDecimals(memberIndex.platformBalance));
         
            tvPoint.setText(String.valueOf(memberIndex.point));

           
            // Concatenating with an empty string turns the int count into text.
            tvGoodsOn.setText("" + memberIndex.productFavoriteCount);
            tvBrowsingHistory.setText("" + memberIndex.memberProductVisitRecordCount);


            // The recharge block is shown only when userinfo allows recharge. loadRecharge can
            // still hide it again if the server returns no recharge options.
            if (memberIndex.userinfo != null && memberIndex.userinfo.allowRecharge) {
                llMyRecharge.setVisibility(View.VISIBLE);
                loadRecharge();
            } else {
                llMyRecharge.setVisibility(View.GONE);
            }


        } else {
            // Logged out, or nothing cached: only the balances, coupon, point and the four badges
            // are reset to zero here.
            llHasLogged.setVisibility(View.GONE);
            tvNotLogin.setVisibility(View.VISIBLE);

            
            tvDebt.setText("0.00");
            tvCredit.setText("0.00");
            tvBalance.setText("0.00");
            tvCoupon.setText("0");
            tvPoint.setText("0");

            tvTipWaitPay.setVisibility(View.GONE);
            tvTipWaitShip.setVisibility(View.GONE);
            tvTipWaitReceived.setVisibility(View.GONE);
            tvRefundTip.setVisibility(View.GONE);

        }
        // The member-rights card is shown only when a rank-introduction URL is configured, and
        // updateContentMargin adjusts the overlap of the content below it.
        if (TextUtils.isEmpty(AppSettings.getMemberRankIntroduceUrl())) {
            rlCheckMember.setVisibility(View.GONE);
            
            updateContentMargin(false);
        } else {
            rlCheckMember.setVisibility(View.VISIBLE);
           
            updateContentMargin(true);
        }
    }



    /**
     * Most targets first call redirectIfNotLogged and stop if it sent the user to login.
     * tv_not_login goes straight to login, and iv_go_to_top needs no login.
     */
    @OnClick({
            R.id.ll_debt,
            R.id.ll_my_coupon,
            R.id.ll_balance,
            R.id.ll_wait_ship,
            R.id.ll_wait_receive,
            R.id.ll_after_sell_list,
            R.id.tv_setting,
            R.id.tv_message,
            R.id.tv_store_manager,
            R.id.iv_head,
            R.id.tv_after_sale_list,
            R.id.tv_exclusiveServe,
            R.id.ll_my_point,
            R.id.tv_not_login,
            R.id.ll_credit,
            R.id.ll_wait_pay,
            R.id.ll_often_buy,
            R.id.ll_goods_on,
            R.id.ll_browsing_history,
            R.id.rl_wallet,
            R.id.tv_evaluateCenter,
            R.id.ll_credit_detail,
            R.id.rl_member,
            R.id.iv_go_to_top

    })
    public void onClick(View view) {
        switch (view.getId()) {

            // The order rows pass the index of the tab they name to MyOrderActivity (0 is its all tab).
            case R.id.ll_wait_pay: {
                // A true result means the login screen was already opened, so the return skips the
                // navigation below.
                if (redirectIfNotLogged()) {
                    return;
                }
                MyOrderActivity.start(activity, 1);
            }
            break;
            case R.id.ll_wait_ship: {
                if (redirectIfNotLogged()) {
                    return;
                }
                MyOrderActivity.start(activity, 2);
            }
            break;
            case R.id.ll_wait_receive: {
                if (redirectIfNotLogged()) {
                    return;
                }
                MyOrderActivity.start(activity, 3);
            }
            break;
            case R.id.ll_after_sell_list: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, AfterSaleListActivity.class);
            }
            break;

            case R.id.rl_wallet: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, NCMyAssetsActivity.class);
            }
            break;

            case R.id.ll_my_coupon: {
                if (redirectIfNotLogged()) {
                    return;
                }
                MyCouponActivity.start(activity, 1);
            }
            break;

            case R.id.ll_balance: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, BalanceActivity.class);
            }
            break;

            case R.id.ll_debt: {
                if (redirectIfNotLogged()) {
                    return;
                }
                ArrearsActivity.launch(activity);
            }
            break;

            case R.id.ll_often_buy: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, OftenBuyListActivity.class);
            }
            break;

            // The avatar and the store-manager entry open the same screen.
            case R.id.iv_head:
            case R.id.tv_store_manager: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, StoreManagementActivity.class);
            }
            break;

            case R.id.tv_setting: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, SettingActivity.class);
            }
            break;

            case R.id.ll_browsing_history: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, BrowsingHistoryActivity.class);
            }
            break;
            case R.id.ll_goods_on: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, GoodsOnActivity.class);
            }
            break;
            case R.id.tv_evaluateCenter: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, EvaluateCenterActivity.class);
            }
            break;
            case R.id.tv_message: {
                if (redirectIfNotLogged()) {
                    return;
                }
                NewsCenterActivity.openNewsCenter(activity);
            }
            break;
            // This view is the login entry itself, so it skips the login check.
            case R.id.tv_not_login: {
                PreLoginActivity.startWithFragment(activity, MineFragment.class.getName());
            }
            break;
            case R.id.ll_credit_detail: {
                if (redirectIfNotLogged()) {
                    return;
                }
                startActivity(null, CreditDetailActivity.class);
            }
            break;

           
            case R.id.ll_my_point: {
                if (redirectIfNotLogged()) {
                    return;
                }
                // The points page URL is the configured web base followed by a fixed H5 path
                // constant.
                JumpWebViewActivity.start(activity, getString(R.string.my_point),
                        AppSettings.getWebUrl() + AppConst.H5_PATH_MY_POINT, false, -1);
            }
            break;

            case R.id.tv_after_sale_list:
            {
                if(redirectIfNotLogged()) {
                    return;
                }
                // Opens the after-sales web list at a fixed page on the server URL, passing an
                // empty second argument.
                AfterSalesWebViewActivity.start(activity,
                        AppSettings.getServerUrl() + "sale.html#/userAfterSaleList?", "");
            }
            break;
            case R.id.rl_member: {
                if (redirectIfNotLogged()) {
                    return;
                }
                // Nothing opens when no rank URL is configured. A URL that already contains /#/ is
                // appended to the web base as it is; otherwise /#/ is inserted between them. For
                // example, rank becomes webBase/#/rank.
                if (!TextUtils.isEmpty(AppSettings.getMemberRankIntroduceUrl())) {
                    if (AppSettings.getMemberRankIntroduceUrl().contains("/#/")) {
                        targetUrl = AppSettings.getWebUrl() + AppSettings.getMemberRankIntroduceUrl();
                    } else {
                        targetUrl = AppSettings.getWebUrl() + "/#/" + AppSettings.getMemberRankIntroduceUrl();
                    }
                    JumpWebViewActivity.start(activity, getString(R.string.member_rights), targetUrl, false, -1);
                }
            }
            break;
            case R.id.iv_go_to_top:
                // Jumps to the top without animation and hides the button at once, instead of
                // waiting for the scroll listener to hide it.
                mScrollView.scrollTo(0, 0);
                ivGoToTop.setVisibility(View.GONE);
                break;

            case R.id.tv_exclusiveServe:
                if (redirectIfNotLogged()) {
                    return;
                }

                // Builds the exclusive-service page URL from the web base and a fixed hash route.
                String webUrl = AppSettings.getWebUrl() + "/#/exclusiveServe";
                JumpWebViewActivity.start(activity, getString(R.string.exclusiveServe), webUrl, false, -1);
                break;
            default:
                break;
        }
    }

    /**
     * Opens login with this fragment's class name and returns true when no user is logged in;
     * returns false otherwise. Callers must return right away when it returns true.
     */
    private boolean redirectIfNotLogged() {
        if (!MyApplication.isLoggedIn()) {
            PreLoginActivity.startWithFragment(activity, MineFragment.class.getName());
            return true;
        }
        return false;
    }

    /**
     * Drives two effects from scroll position: the go-to-top button appears past the
     * recommendation header, and the title bar fades in over the first 70dp of scroll.
     */
    private void initScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.d("Test", "scrollY=" + scrollY + "-----oldScrollY=" + oldScrollY + "----tvRecommend.getTop()" + tvRecommend.getTop());
                // The button is compared against tvRecommend's top, so it is visible only while
                // the recommendation section has been scrolled into or past the top.
                if(scrollY > tvRecommend.getTop()){
                    ivGoToTop.setVisibility(View.VISIBLE);
                }else {
                    ivGoToTop.setVisibility(View.GONE);
                }
                // At 5px or less the title is hidden; below 70dp the alpha rises linearly; beyond
                // that it is fully opaque. Example: if 70dp is 210px, scrollY 105 gives
                // 105*255/210 = 127.
                if (scrollY <= 5) {
                    tvTitle.setVisibility(View.GONE);
                } else if (scrollY < DensityUtils.dp2px(activity, 70f)) {
                    tvTitle.setVisibility(View.VISIBLE);
                    int alpha = (scrollY * 255) / DensityUtils.dp2px(activity, 70f);
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other views sharing the same background resource.
                    tvTitle.getBackground().mutate().setAlpha(alpha);//0~255透明度值
                    tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.getBackground().mutate().setAlpha(255);
                    tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    private HorizontalAdsPictureListAdapter adsAdapter;

    /**
     * The null-adapter check keeps this from replacing an existing adapter. adsAdapter must exist
     * before loadMemberIndex fills it.
     */
    private void initAdsList() {
        if (rv_adsList.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv_adsList.setLayoutManager(layoutManager);
            adsAdapter = new HorizontalAdsPictureListAdapter(activity);
            rv_adsList.setAdapter(adsAdapter);
        }
    }

    /**
     * Called from loadMenus on each non-empty response; the guard ensures the adapter and layout
     * manager are created only once.
     */
    private void initMenuList() {
        if (rvMenus.getAdapter() == null) {
            menuAdapter = new MenuAdapter(activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvMenus.setLayoutManager(layoutManager);
            rvMenus.setAdapter(menuAdapter);
        }
    }

    private RechargeListAdapter rechargeAdapter;

    /**
     * Unlike the ads and menu setup, this has no guard and always builds a new adapter around
     * rechargeList; it is called once, from afterViewCreated.
     */
    private void initRechargeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRecharge.setLayoutManager(layoutManager);
        rechargeAdapter = new RechargeListAdapter(getContext(), rechargeList);
        rvRecharge.setAdapter(rechargeAdapter);
    }

    private RecommendListAdapter recommendAdapter;

    /**
     * Lays recommended products out in two vertically scrolling staggered columns.
     */
    private void initRecommendList() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecommend.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendListAdapter(activity, recommendList);
        rvRecommend.setAdapter(recommendAdapter);
    }

    /**
     * Only pull-down refresh is enabled; load-more is off.
     */
    private void initRefresh() {

        ClassicsHeader header = new ClassicsHeader(activity);
        header.setAccentColor(activity.getResources().getColor(R.color.white));
        header.setPrimaryColorId(R.color.refresh_header_accent);
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout r) {
                // The member fetch, menus and recommendations are reloaded together. The recharge
                // list is reloaded indirectly, because the member result runs initData, which
                // calls loadRecharge.
                loadMemberIndex();
                loadMenus();
                loadRecommendProducts();
                // Ends the refresh animation after a fixed 1000ms delay rather than waiting for
                // the requests; loadRecharge may end it sooner with finishRefresh.
                r.finishRefresh(1000);

                // Records a page visit with the same page code that onShow uses.
                CrmTracker.trackPageVisit(MineFragment.this.activity, "5");
            }
        });
    }


    /**
     * Each time the tab is shown, member data and the pending after-sale evaluation are fetched
     * again, so the evaluation dialog can appear on every visit while the server still returns
     * one.
     */
    @Override
    public void onShow() {
        super.onShow();
        loadMemberIndex();
        loadAftersaleEvaluate();

        CrmTracker.trackPageVisit(this.activity, "5");

       
        // Account reminders are loaded only when the host activity is MainActivity.
        if (activity != null && activity instanceof MainActivity)
            ((MainActivity) activity).loadAccountReminds();
    }

    /**
     * A null menu tree is ignored and leaves the current navigation and menus unchanged. Failures
     * are only logged.
     */
    private void loadMenus() {
        CommonRepository.Companion.getInstance().loadMenuTree(this, new ResultCallback<MenuTree>() {
            @Override
            public void success(MenuTree t) {
                if (t == null) {
                    return;
                }
           
                // Navigation visibility is applied before the menu check, so it takes effect even
                // when the menu list is empty.
                applyNavigationVisibility(t.setUp);


               
                if (t.menus == null || t.menus.isEmpty()) {
                    rvMenus.setVisibility(View.GONE);

                } else {
                    rvMenus.setVisibility(View.VISIBLE);

                    // initMenuList must run before clear(), because menuAdapter is null until the
                    // first non-empty response.
                    initMenuList();

                    menuAdapter.clear();
                    menuAdapter.addAll(t.menus);
                    menuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Integer code, String message) {
                LogUtil.e("SplashActivity", "getMenus:" + message + "(" + code + ")");
            }
        });
    }

    /**
     * Only the tags myWallet, myExclusiveCustomerService and myOrder are acted on; entries with an
     * empty or other tag are skipped. A null or empty list changes nothing.
     */
    private void applyNavigationVisibility(List<Navigation> setUp) {
        if (setUp != null && setUp.size() > 0) {
            for (Navigation item : setUp) {
                if (TextUtils.isEmpty(item.tag)) {
                    continue;
                }
                switch (item.tag) {
                    case "myWallet":
                        if (item.isShow)
                            llWallet.setVisibility(View.VISIBLE);
                        else 
                            llWallet.setVisibility(View.GONE);
                        break;
                    // The exclusive-service entry is made INVISIBLE rather than GONE, so it keeps
                    // its space in the layout while the other two collapse.
                    case "myExclusiveCustomerService":
                        if (item.isShow)
                            tvExclusiveServe.setVisibility(View.VISIBLE);
                        else
                            tvExclusiveServe.setVisibility(View.INVISIBLE);
                        break;
                    case "myOrder":
                        if (item.isShow)
                            llMyOrder.setVisibility(View.VISIBLE);
                        else
                            llMyOrder.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Requests the first page of products with fixed arguments. A null or empty result leaves the
     * current recommendations in place, and failures are ignored.
     */
    private void loadRecommendProducts() {
        GoodsRepository.Companion.getInstance().getFilteredProducts(
                "PRIVATE_PERSON",
                1, 
                false,
                this,
                new ResultCallback<List<Product>>() {
                    @Override
                    public void success(List<Product> t) {
                        if (t == null || t.isEmpty()) {
                            return;
                        }
                        // The list is emptied in place before refilling, so the items shown match
                        // this response alone.
                        if (recommendList != null && !recommendList.isEmpty()) {
                            recommendList.clear();
                        }
                        recommendList.addAll(t);
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Integer code, String message) {
                    }
                }
        );
    }


    /**
     * Fetches the member summary. If the account is disabled, it removes the cached token and
     * shows a toast. If enabled, it updates the unread flag, the cache, the expiry label and the
     * popup. In every outcome, initData then re-renders from the cache.
     */
    private void loadMemberIndex() {
        MemberRepository.Companion.getInstance().fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {
            @Override
            public void success(MemberIndex t) {
                if (t != null) {
                    memberIndex = t;
                    // A disabled account leaves the MEMBER_TABLE cache untouched, so initData
                    // keeps showing the previous cached member if one exists.
                    if (!(t.isEnabled)) {
                        CacheUtil.delete("token");
                        ToastUtils.showToast(activity, getString(R.string.shop_is_deleted));
                    } else {
                        // A positive unread count both stores the flag read by initData and posts
                        // NEW_MESSAGE for other EventBus listeners.
                        if (t.unreadMessageCount > 0) {
                            CacheUtil.put("has_unread_message", Boolean.TRUE);
                            EventBus.getDefault().post(new EventCenter<>(EventBusConst.NEW_MESSAGE));
                        }

                        // This cache write must happen before initData below, because initData
                        // reads from the cache and not from the response.
                        CacheUtil.put(HawkConst.MEMBER_TABLE, t);
                        if(t.platformBalanceExpireAmount>0){
                            tvReturnCashDate.setText(getString(R.string.r_expired_expect));
                        }else{
                            tvReturnCashDate.setText(getString(R.string.r_expired));
                        }
                        // Called before initData, so it reuses the Rect that the previous initData
                        // call allocated.
                        showExpirePopup(t);

                    }
                }

                // Also runs for a null response; the screen is then drawn from whatever is already
                // cached.
                initData();

                // The ads come from this response even when the account is disabled, and are
                // hidden when the response or its ad list is null or empty.
                if (t != null && t.centerAd != null && !t.centerAd.isEmpty()) {
                    rv_adsList.setVisibility(View.VISIBLE);

                    adsAdapter.clear();
                    adsAdapter.addAll(t.centerAd);
                    adsAdapter.notifyDataSetChanged();
                } else {
                    rv_adsList.setVisibility(View.GONE);
                }

            }

            // On failure, the server message is shown as a toast, the ads are hidden, and the page
            // is re-rendered from the cached member.
            @Override
            public void fail(Integer code, String message) {
                LogUtil.e("MineFragment", "getUser():" + code + message);
                ToastUtils.showToast(activity, message);
                rv_adsList.setVisibility(View.GONE);
                
                initData();
            }
        });


    }

    /**
     * Shows a popup under the return-cash label when some platform balance is about to expire,
     * then dismisses it after 5 seconds. Any earlier timer is cancelled first, even when no new
     * popup is shown.
     */
    private void showExpirePopup(MemberIndex t) {
        tvReturnCashName.getGlobalVisibleRect(visibleRect);
        // Reads the label's on-screen rectangle in window coordinates and skips the popup when its
        // top edge is above 190 pixels.
        if(visibleRect.top<190) return;
        if(dismissTimer!=null){
            dismissTimer.cancel();
            dismissTimer=null;
        }
        if (t.platformBalanceExpireAmount>0) {
            if (expirePopup == null) {
                View contentView = LayoutInflater.from(activity).inflate(R.layout.m_pop_member_layout, null);
                expirePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Setting focusable to false after construction lets touches keep reaching the
                // page while the popup is open; outside touches can also dismiss it.
                expirePopup.setFocusable(false);
                expirePopup.setOutsideTouchable(true);
            }
            // Anchored below the label, shifted 70 pixels to the left.
            expirePopup.showAsDropDown(tvReturnCashName, -70, 0, Gravity.CENTER);
            // Ticks every second for 5 seconds but does nothing on ticks; only onFinish dismisses
            // the popup.
            dismissTimer = new CountDownTimer(5 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    expirePopup.dismiss();
                }
            };
            dismissTimer.start();
        }
    }

    @BindView(R.id.red_dot)
    View redDot;

   
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;
    
    @BindView(R.id.iv_member_icon)
    ImageView ivMemberIcon;

    @BindView(R.id.tv_store_manager)
    TextView tvStoreManager;
    
    @BindView(R.id.tv_cur_city)
    TextView tvCurCity;
    @BindView(R.id.tv_cumulativeConsumption)
    TextView tvCumulativeConsumption;

    @BindView(R.id.refund)
    TextView tvRefundTip;

    @BindView(R.id.ll_my_recharge)
    LinearLayout llMyRecharge;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    

    /**
     * Serves as both the return-cash caption and the anchor that showExpirePopup measures and
     * attaches the popup to.
     */
    @BindView(R.id.tv_return_cash_name)
    TextView tvReturnCashName;

    
    /**
     * loadMemberIndex switches this between the expiring-soon text and the plain expiry text,
     * depending on whether any amount is about to expire.
     */
    @BindView(R.id.tv_return_cash_date)
    TextView tvReturnCashDate;

    @BindView(R.id.tv_return_cash)
    TextView tvReturnCash;

    
    @BindView(R.id.tv_limit_money)
    TextView tvLimitMoney;

 
    @BindView(R.id.tv_credit)
    TextView tvCredit;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

 
    @BindView(R.id.tv_currency_unit)
    TextView tvCurrencyUnit;

    @BindView(R.id.tv_currency_unit2)
    TextView tvCurrencyUnit2;

    @BindView(R.id.tv_currency_unit3)
    TextView tvCurrencyUnit3;

    @BindView(R.id.tv_debt)
    TextView tvDebt;


    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_exclusiveServe)
    TextView tvExclusiveServe;

    
    @BindView(R.id.tv_wait_pay)
    TextView tvTipWaitPay;
    @BindView(R.id.tv_wait_ship)
    TextView tvTipWaitShip;
    @BindView(R.id.tv_wait_received)
    TextView tvTipWaitReceived;
    @BindView(R.id.tv_wait_evaluate)
    TextView tvTipWaitEvaluate;

    @BindView(R.id.rl_member)
    RelativeLayout rlCheckMember;

    /**
     * Builds new LayoutParams and replaces the existing ones, so only the width, height and
     * margins set here remain. The negative -50dp top margin pulls a view upward over the content
     * above it.
     */
    private void updateContentMargin(boolean showCheckMember) {
        // Returns early without an activity, because the dp conversions below need a context.
        if (activity == null) return;

        LinearLayout.LayoutParams checkMemberParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // With the card shown, the card takes the -50dp overlap with 12dp side margins and the
        // content sits 8dp below it. Without the card, the content itself takes the -50dp overlap.
        if (showCheckMember) {
         
            checkMemberParams.setMargins(DensityUtils.dp2px(activity, 12),
                    DensityUtils.dp2px(activity, -50), DensityUtils.dp2px(activity, 12), 0);
            rlCheckMember.setLayoutParams(checkMemberParams);

           
            params.setMargins(0, DensityUtils.dp2px(activity, 8), 0, 0);
        } else {
            
            params.setMargins(0, DensityUtils.dp2px(activity, -50), 0, 0);
        }
        llContent.setLayoutParams(params);
    }


    /**
     * Recommendations reload after login or a shop switch. Every other event is only passed to the
     * base class.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        if (eventCenter.getEventCode() == EventBusConst.LOGIN_SUCCESS ||
                eventCenter.getEventCode() == EventBusConst.SWITCH_SHOP) {
            loadRecommendProducts();
        }
    }

   
    /**
     * Shows the cached located city in brackets, for example [Name]. The label is hidden when no
     * city or name is cached.
     */
    private void showLocatedCity() {
        City myCity = CacheUtil.get("LOCATED_CITY");

        if (myCity != null && !TextUtils.isEmpty(myCity.name)) {
            tvCurCity.setVisibility(View.VISIBLE);
            tvCurCity.setText("[" + myCity.name + "]");
        } else {
            tvCurCity.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when logged out. initData calls it whenever recharge is allowed, so it can run
     * on every member refresh.
     */
    private void loadRecharge() {
        if (!MyApplication.isLoggedIn()) {
            return;
        }
     
        MemberRepository.Companion.getInstance().fetchRechargeMoney(this, new DualResultCallback<List<RechargeMoneyBean>, ExtData>() {
            @Override
            public void success(List<RechargeMoneyBean> t, ExtData extData) {
                // Ends any running pull-to-refresh animation, on success and on failure alike.
                refreshLayout.finishRefresh();
                // The old options are cleared before the empty check, so an empty response both
                // hides the section and leaves the shared list empty.
                if (rechargeList != null && !rechargeList.isEmpty()) {
                    rechargeList.clear();
                }
                if (t == null || t.isEmpty()) {
                    llMyRecharge.setVisibility(View.GONE);
                } else {
                    llMyRecharge.setVisibility(View.VISIBLE);

                    rechargeList.addAll(t);
                    rechargeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Integer code, String message) {
                refreshLayout.finishRefresh();
                LogUtil.e("MineFragment", message + "(" + code + ")");
            }
        });
    }

    /**
     * Returning true tells BaseFragment that this fragment takes part in EventBus events, which
     * arrive in onEventComing.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads the member and the evaluation. Becoming hidden stops the expiry
        // timer and closes the popup, so it does not remain above other tabs.
        if (!hidden) {
            loadMemberIndex();
            loadAftersaleEvaluate();
        } else {
            if (dismissTimer != null) {
                dismissTimer.cancel();
            }
            if (expirePopup != null) {
                expirePopup.dismiss();
            }
        }
    }


    @Override
    public void onPause() {
        // The same cleanup as hiding. The timer reference is kept, and showExpirePopup cancels it
        // again before replacing it.
        super.onPause();
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        if (expirePopup != null) {
            expirePopup.dismiss();
        }
    }


    /**
     * Does nothing when logged out. Any non-null result opens the evaluation dialog, and failures
     * are ignored.
     */
    private void loadAftersaleEvaluate() {
        if (!MyApplication.isLoggedIn()) {
            return;
        }
        MemberRepository.Companion.getInstance().fetchEvaluation(this, new ResultCallback<AftersaleEvaluate>() {
            @Override
            public void success(AftersaleEvaluate t) {
                if (t != null) {
                    showAftersaleDialog(t);
                }
            }

            @Override
            public void fail(Integer code, String message) {
               
            }
        });
    }

    /**
     * Fills a bottom dialog with the refund's date, product names, status, audit opinion and
     * amount. The scoring area is shown only for completed refunds.
     */
    private void showAftersaleDialog(AftersaleEvaluate aftersaleEvaluate) {
        BottomDialog2 dialog = new BottomDialog2(activity, R.layout.dialog_aftersale_evaluate);
        View pop_aftersale_noscore = dialog.findView(R.id.tv_aftersale_noscore);
        View pop_aftersale_score = dialog.findView(R.id.cl_aftersale);
        TextView pop_create_time = (TextView) dialog.findView(R.id.tv_order_time);
        TextView pop_product_name = (TextView) dialog.findView(R.id.tv_product_name);
        TextView aftersale_status = (TextView) dialog.findView(R.id.tv_aftersale_status);
        TextView aftersale_desc = (TextView) dialog.findView(R.id.tv_aftersale_desc);
        TextView tv_return_amount = (TextView) dialog.findView(R.id.tv_return_amount);
        ImageView iv_close = (ImageView) dialog.findView(R.id.iv_close);
        pop_create_time.setText(StringUtils.orEmpty(aftersaleEvaluate.createdDate));
        pop_product_name.setText(joinOrderItemNames(aftersaleEvaluate));
        aftersale_status.setText(RefundStatusEnum.getStrByCode(aftersaleEvaluate.status));
        aftersale_desc.setText(StringUtils.orEmpty(aftersaleEvaluate.auditOpinion));
        // Formatting with "%s" returns the joined text unchanged: the currency unit followed by
        // the amount, rounded down by formatFloorDecimal.
        tv_return_amount.setText(
                String.format("%s",AppSettings.getCurrencyUnit() + StringUtils.formatFloorDecimal(aftersaleEvaluate.amount))
        );
        // Calling equals on the enum's code, which is non-null, means a null status falls into the
        // no-score branch instead of throwing.
        if (RefundStatusEnum.TYPE_COMPLETED.code.equals(aftersaleEvaluate.status)) {
            pop_aftersale_score.setVisibility(View.VISIBLE);
            pop_aftersale_noscore.setVisibility(View.GONE);
        } else {
            pop_aftersale_score.setVisibility(View.GONE);
            pop_aftersale_noscore.setVisibility(View.VISIBLE);
        }
        dialog.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits 5 for all three scores in one tap.
                evaluateAfterSale(aftersaleEvaluate.id, 5, 5, 5);
                dialog.dismiss();
                // The success message is shown right away, before the server replies. A failure is
                // reported later by evaluateAfterSale's fail callback.
                showMessage(getString(R.string.feedback_success));
            }
        });
        dialog.setOnClickListener(R.id.tv_check_aftersales_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the dialog before opening the after-sale list.
                startActivity(null, AfterSaleListActivity.class);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Joins item names with commas and no spaces; for example, items A and B give A,B. A null
     * evaluation or item list gives an empty string, and a null name is appended as the text null.
     */
    private String joinOrderItemNames(AftersaleEvaluate aftersaleEvaluate) {
        if (aftersaleEvaluate == null || aftersaleEvaluate.orderItems == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (OrderItem orderItem : aftersaleEvaluate.orderItems) {
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(orderItem.name);
        }
        return names.toString();
    }

    /**
     * The three scores are sent together with the refund id. Success does nothing further, and
     * failure shows the message with its code.
     */
    private void evaluateAfterSale(int refundId, int packagingScore, int logisticsScore, int serviceScore) {
        MemberRepository.Companion.getInstance().submitRating(refundId, packagingScore, logisticsScore,
                serviceScore, this, new ResultCallback<EmptyBean>() {
                    @Override
                    public void success(EmptyBean t) {
                      
                    }

                    @Override
                    public void fail(Integer code, String message) {
                        showMessage(message + "(" + code + ")");
                    }
                });
    }

}
