/*
 * Runs the home tab: it loads the shop header, the home page model and the cart count, and turns
 * the model into a MultiTypeAdapter list for a nested parent RecyclerView. getData builds the list
 * in a fixed order, and getTabTitles appends the category tab row as the last item before it hands
 * the list to the adapter. Red-envelope, bag-ad, register-reward and arrears dialogs are opened
 * from that same load callback. A scroll listener collapses the shop-address row and the top bar,
 * and fades the bar background in as the list moves. EventBus events and onShow re-run parts of
 * the load, and the layout params captured in initData are shared with the scroll listener.
 */
package com.torlador.kuaima.feature.maintab.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.constant.AppConst;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.widget.BannerView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseFragment;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.AdPosition;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.AdvSpace;
import com.torlador.kuaima.bean.CartVarietyCount;
import com.torlador.kuaima.bean.Category;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.HomePageModel;
import com.torlador.kuaima.bean.HomeShopInfoResult;
import com.torlador.kuaima.bean.HomeTopModel;
import com.torlador.kuaima.bean.Navigation;
import com.torlador.kuaima.bean.NoticeRes;
import com.torlador.kuaima.bean.PromotionCollection;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.RedWar;
import com.torlador.kuaima.bean.RedWarLog;
import com.torlador.kuaima.bean.RedWarLogExt;
import com.torlador.kuaima.bean.RegisterRedPack;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.KefuWebViewActivity;
import com.torlador.kuaima.feature.auth.LocationCityActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.OffsetLinearLayoutManager;
import com.torlador.kuaima.feature.maintab.home.adapter.BigBrandViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.HomeTopModelViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.MiddleAd;
import com.torlador.kuaima.feature.maintab.home.adapter.MiddleAdViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.NewSpecialViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.NoticeViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.RecommendTab;
import com.torlador.kuaima.feature.maintab.home.adapter.RecommendTabViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.SeckillViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.SixPromotionViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.UpperAd;
import com.torlador.kuaima.feature.maintab.home.adapter.UpperAdViewBinder;
import com.torlador.kuaima.feature.maintab.home.adapter.WorryViewBinder;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.ParentRecyclerView;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.StoreSwipeRefreshLayout;
import com.torlador.kuaima.feature.maintab.mine.ArrearsActivity;
import com.torlador.kuaima.feature.maintab.mine.DiscountCouponCenter;
import com.torlador.kuaima.feature.maintab.mine.MineFragment;
import com.torlador.kuaima.feature.maintab.mine.StoreManagementActivity;
import com.torlador.kuaima.feature.maintab.search.SearchKeyActivity;
import com.torlador.kuaima.widget.FormattedCountDownTimer;
import com.torlador.kuaima.widget.redpacket.RedPacketView;

import api.member.CartRepository;
import api.member.GoodsRepository;
import api.member.HomeRepository;
import api.member.MemberRepository;

import app.core.AlarmScheduler;
import app.core.AppSettings;
import app.core.CrmTracker;
import app.core.DeepLinkRouter;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import app.util2.StringUtils;

import callback.DualResultCallback;
import callback.ResultCallback;

import app.dialog.TipsDialogBuilder;

import cache.CacheUtil;

import redpacket.RedPacketDialog;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAsserts;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";

    /**
     * Full expanded height of the top bar. onResume captures it while it is still zero, and the
     * saved instance bundle carries it across recreation. The scroll listener uses it as the upper
     * bound of the bar height. Because it is static, every instance of this fragment reads and
     * writes the same value.
     */
    private static int sTBarHeight;

    @BindView(R.id.ll_topBar)
    LinearLayout ll_topBar;
    @BindView(R.id.iv_customer_service)
    ImageView iv_customer_service;

    @BindView(R.id.iv_coupon)
    ImageView iv_coupon;

    @BindView(R.id.fl_logo)
    FrameLayout fl_logo;

    @BindView(R.id.rl_shop_name)
    RelativeLayout rl_shop_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    /**
     * Both layout params objects are captured once in initData. The scroll listener then mutates
     * their heights and sets them back on the views on every scroll step.
     */
    private ViewGroup.LayoutParams addressLp;
    private ViewGroup.LayoutParams titleBarLp;

    /**
     * initData resets this running value to 60dp, and the scroll listener subtracts every dy from
     * it. The value itself is never clamped and can go below zero, so scrolling back must cover
     * the same distance before the row reappears; only the applied layout height is kept within
     * 0..60dp.
     */
    private int addressHeight = 0; //收起的距离，收起后为0

    @BindView(R.id.swipe_refresh_layout)
    StoreSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;

    @BindView(R.id.iv_redpack)
    ImageView iv_redpack;
    @BindView(R.id.ivFubao)
    ImageView ivFubao;
    @BindView(R.id.ivToTop)
    ImageView ivToTop;
    /**
     * initRedWar sets this from the home page when the red war is enabled and clears it to null
     * when it is disabled. grabRed and the countdown finish listener read it, and that listener
     * also rewrites its status.
     */
    RedWar redWar;
    String redWarWebp;

    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    /**
     * startTimer stops and replaces any previous timer, so at most one countdown drives
     * tvCountDown at a time.
     */
    FormattedCountDownTimer countDownTimer;

    @BindView(R.id.iv_kuaima)
    ImageView iv_kuaima;
    @BindView(R.id.recyclerView_parent)
    ParentRecyclerView recyclerView_parent;

    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * items is rebuilt on every successful getData. The adapter only receives it once getTabTitles
     * has appended the tab row, so until then the previous list stays on screen.
     */
    MultiTypeAdapter adapter;
    Items items;
    NoticeViewBinder noticeBinder;

    private RvScrollListener rvScrollListener;

    /**
     * Comes from the last home page model. onShow keeps asking for the register red pack while
     * this is false and the user is logged in.
     */
    boolean isRegisterRedPackHasArrived;
    /**
     * Null when logged out or before the first shop info result arrives. goNextPage uses its
     * status to choose a destination.
     */
    private HomeShopInfoResult mShopInfo;
    /**
     * These two binders are kept as fields because the getData callback pushes the server time and
     * coupon info into them. onShow and onHide also drive the seckill timers through the field.
     */
    SeckillViewBinder seckillAdapter;
    NewSpecialViewBinder newSpecialViewBinder;

    /**
     * These dialogs are held as fields so that onDestroy can dismiss whichever of them exist.
     */
    BaseCenterDialog registerRedPackDialog;
    BaseCenterDialog bagAdDialog;
    RedPacketDialog grabRedDialog;
    private RedPacketView redPacketView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(getActivity(), ll_topBar);
        // The static bar height is restored from the bundle written in onSaveInstanceState, so the
        // scroll clamp still has its bound after recreation.
        if (null != savedInstanceState) {
            sTBarHeight = savedInstanceState.getInt("mTBarHeight");
        }

        // When the index-login setting is on and the user is logged out, the pre-login screen
        // opens instead and none of the views or requests are set up.
        if (!MyApplication.isLoggedIn() && AppSettings.isIndexLogin()) {
            PreLoginActivity.startWithFragment(activity, HomeFragment.class.getName());
        } else {
            initData();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // A login or a city switch re-runs all of initData, which rebuilds the adapter, the bag-ad
        // dialog and the scroll listener and then reloads everything.
        if (eventCenter.getEventCode() == EventBusConst.LOGIN_SUCCESS || eventCenter.getEventCode() == EventBusConst.SWITCH_CITY) {
            initData();
        } else if (eventCenter.getEventCode() == EventBusConst.CREATE_STORE) {
        } else if (eventCenter.getEventCode() == EventBusConst.SWITCH_SHOP) {
            getShopInfo();
            getData();
            getCartNum();
        }
    }

    /**
     * initData can run more than once (on login or a city switch), so each step here either
     * replaces the object it sets up or removes the old one first.
     */
    private void initData() {
        addressLp = rl_shop_name.getLayoutParams();
        titleBarLp = ll_topBar.getLayoutParams();

        // The 60dp here is the full collapsible height of the address row, and the scroll listener
        // uses the same figure again when it clamps.
        addressHeight = DensityUtils.dp2px(activity, 60);

        iv_customer_service.setVisibility(View.VISIBLE);
        fl_logo.setVisibility(View.VISIBLE);
        iv_coupon.setVisibility(View.VISIBLE);

        // initAdapter must run before getData, because the getData success callback writes into
        // seckillAdapter and newSpecialViewBinder.
        initAdvDialog();
        initAdapter();
        // Reload only fires the three requests when a network is available. Otherwise it keeps the
        // error state on screen and shows a toast.
        tipLayout.setOnReloadClick(() -> {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                tipLayout.showNetError();
                showMessage(getResources().getString(R.string.network_anomaly_plz_try_again_later));
            } else {
                getShopInfo();
                getData();
                getCartNum();
            }
        });

        getShopInfo();
        getData();
        getCartNum();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Removing the old listener before adding a new one keeps repeated initData calls from
        // stacking listeners, which would each apply dy again and collapse the header faster.
        recyclerView_parent.removeOnScrollListener(rvScrollListener);
        rvScrollListener = new RvScrollListener();
        recyclerView_parent.addOnScrollListener(rvScrollListener);
        // The search hint is replaced only when the slogan setting is on; otherwise the layout's
        // own hint stays.
        if (AppSettings.isSearchSloganEnabled()) {
            tv_search.setHint(AppSettings.getSearchSlogan());
        }
    }

    private void getCartNum() {
        // A non-null result is broadcast over EventBus, where any subscriber can update the cart
        // badge. A null result and any failure are both ignored.
        CartRepository.Companion.getInstance().fetchVarietyCount(this, new ResultCallback<CartVarietyCount>() {

            @Override
            public void success(CartVarietyCount cartBean) {
                if (cartBean != null) {
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT, cartBean.varietyCount));
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
            }
        });
    }


    private void getShopInfo() {
        // When logged out, the placeholder text is shown, the address is hidden, and mShopInfo is
        // cleared so that goNextPage sends the user to log in.
        if (!MyApplication.isLoggedIn()) {
            tv_shop_name.setText(getString(R.string.alert_shop_null));
            tv_shop_address.setVisibility(View.GONE);
            mShopInfo = null;
        } else {
            HomeRepository.Companion.getInstance().getShopInfo(this, new ResultCallback<HomeShopInfoResult>() {

                @Override
                public void success(HomeShopInfoResult infoResult) {
                    mShopInfo = infoResult;
                    // Status 0 and 1 both count as having no usable shop and show the placeholder.
                    // Any other status shows the receiver's store name and address.
                    if (infoResult.status == 0 || infoResult.status == 1) {
                        tv_shop_name.setText(getString(R.string.alert_shop_null));
                        tv_shop_address.setVisibility(View.GONE);
                    } else {
                        tv_shop_name.setText(infoResult.receiver.storeName);
                        tv_shop_address.setVisibility(View.VISIBLE);
                        // The address is plain concatenation of area, street and detail address,
                        // with no separators.
                        tv_shop_address.setText(infoResult.receiver.areaName + infoResult.receiver.streetName + infoResult.receiver.address);
                    }
                }

                @Override
                public void fail(@Nullable Integer code, @Nullable String message) {
                    // On failure, the placeholder is set only if no name is shown yet, so a shop
                    // name from an earlier load stays visible.
                    if (TextUtils.isEmpty(tv_shop_name.getText().toString())) {
                        tv_shop_name.setText(getString(R.string.alert_shop_null));
                        tv_shop_address.setVisibility(View.GONE);
                    }
                    showMessage(message);
                }
            });
        }
    }

    /**
     * This is only ever set to true here, so each fragment instance retries the -1024 failure
     * automatically at most once.
     */
    boolean hasRetryRequest;

    final void getData() {
        // The guard returns early before any view or repository access, because the registration
        // ID lookup below needs the activity.
        if (activity == null) {
            return;
        }
        tipLayout.showLoading();
        // The push registration ID is sent with the home page request.
        HomeRepository.Companion.getInstance().getHomePage(JPushInterface.getRegistrationID(activity), this, new ResultCallback<HomePageModel>() {

            @Override
            public void success(HomePageModel model) {
                tipLayout.showContent();
                setNavigationMain(model.navigationMain);
                items = new Items();

                // The register-reward dialog opens only when the model asks for it. The separate
                // flag on the next lines decides whether the reward is fetched automatically.
                if (model.isShowRegisterRedPack) {
                    openRegisterRedPackDialog(model.registerRedPack);
                }

                isRegisterRedPackHasArrived = model.isRegisterRedPack;
                if (!isRegisterRedPackHasArrived) {
                    //如果未领取红包，直接领取
                    receiveRegisterRedPack();
                }

                // The last display time is cached. Its default of 0 is never today, so the first
                // arrears alert always shows, and a later one shows again only once the cached
                // time is no longer today's date.
                if (!TextUtils.isEmpty(model.arrearsAlter)) {
                    //每天只弹一次欠款提醒
                    boolean today = DateUtils.isToday(CacheUtil.getOrDefault("KEY_SHOW_ARREARS_DIALOG", 0L));
                    if (!today) {
                        showArrearsDialog(model.arrearsAlter);
                        CacheUtil.put("KEY_SHOW_ARREARS_DIALOG", System.currentTimeMillis());
                    }
                }
                // initBagAd prepares the bag-ad dialog first. initRedWar then decides whether the
                // red envelope icon or the bag-ad icon is visible.
                initBagAd(model);
                initRedWar(model);

                if (null != model.isReceiver) {
                    boolean isReceiver = model.isReceiver;
                }

                // The top block with banner, top navigation and sign-in state is always the first
                // item, even when those fields are empty.
                HomeTopModel homeTopModel = new HomeTopModel();
                homeTopModel.banner = model.banner;
                homeTopModel.navigationTop = model.navigationTop;
                homeTopModel.isSignIn = model.isSignIn;
                items.add(homeTopModel);

                if (null != model.announcement && model.announcement.size() > 0) {
                    NoticeRes noticeRes = new NoticeRes();
                    noticeRes.noticeList = model.announcement;
                    items.add(noticeRes);
                }

                // From the upper and middle ad lists, only the first entry becomes an item.
                if (null != model.upperAd && model.upperAd.size() > 0) {
                    items.add(model.upperAd.get(0));
                }

                // Only collections that pass isFourTypes are added. The class linker in
                // initAdapter maps each added collection type to its binder, and a type it does
                // not know resolves to null.
                if (null != model.promotionCollectionList && model.promotionCollectionList.size() > 0) {
                    for (PromotionCollection promotionCollection : model.promotionCollectionList) {
                        if (promotionCollection.isFourTypes()) {
                            items.add(promotionCollection);
                            if ("SECKILL".equals(promotionCollection.type)) {
                                seckillAdapter.setCurrentTime(model.currTime);
                            }
                            if ("RECRUIT".equals(promotionCollection.type)) {
                                newSpecialViewBinder.setDiscountCouponData(model.couponInfo);
                            }

                        }
                    }
                }

                if (null != model.middleAd && model.middleAd.size() > 0) {
                    items.add(model.middleAd.get(0));
                }
                // The tab row is appended asynchronously by getTabTitles, and that callback is the
                // step that publishes items to the adapter.
                getTabTitles();

                // 调度下一次红包提醒
                RedWar nextRedWar = model.nextRedWar;
                // The next red-war alarm is scheduled only when the model has one that is still
                // pending, with pendingSecond above zero.
                if (nextRedWar != null && nextRedWar.pendingSecond > 0) {
                    AlarmScheduler.getInstance(activity).scheduleAlarm(model.nextRedWar);
                }
            }

            // With no bag ads, the floating icon is hidden. With bag ads, it shows the first label
            // image, or the red pack drawable when there is no label.
            private void whetherSHowBagAd(HomePageModel model) {
                if (model.bagAd == null || model.bagAd.isEmpty()) {
                    ivFubao.setVisibility(View.GONE);
                    return;
                }
                ivFubao.setVisibility(View.VISIBLE);
                List<AdvSpace> bagAdLabel = model.bagAdLabel;
                if (bagAdLabel != null && bagAdLabel.size() > 0) {
                    GlideUtil.loadPicture(model.bagAdLabel.get(0).img, ivFubao, R.drawable.activity_default_bg);
                } else {
                    GlideUtil.loadResource(R.drawable.ic_home_redpack, ivFubao);
                }
            }

            private void initRedWar(HomePageModel model) {
                if (model.redWarEnable) {
                    redWar = model.redWar;
                    redWarWebp = model.redWarWebp;
                    // When the red war is enabled but its object is null, the method returns early
                    // and leaves both icons and the countdown as they were before this load.
                    if (redWar == null) {
                        return;
                    }
                    ivFubao.setVisibility(View.GONE);
                    iv_redpack.setVisibility(View.VISIBLE);
                    tvCountDown.setVisibility(View.VISIBLE);
                    GlideUtil.loadResource(R.drawable.ic_home_redpack, iv_redpack);
                    // PENDING counts down pendingSecond to the start, and BEGIN counts down
                    // endSecond to the end. Any other status hides the red envelope and falls back
                    // to the bag-ad icon.
                    if ("PENDING".equals(redWar.status)) {
                        startTimer(redWar.pendingSecond, getResources().getString(R.string.before_doing_red_bag));
                    } else if ("BEGIN".equals(redWar.status)) {
                        startTimer(redWar.endSecond, getResources().getString(R.string.end_of_issue));
                    } else {
                        //红包活动结束
                        tvCountDown.setVisibility(View.GONE);
                        iv_redpack.setVisibility(View.GONE);
                        whetherSHowBagAd(model);
                    }

                } else {
                    redWar = null;
                    tvCountDown.setVisibility(View.GONE);
                    iv_redpack.setVisibility(View.GONE);
                    whetherSHowBagAd(model);

                }
            }

            private void setNavigationMain(List<Navigation> navigationMain) {
                if (null != navigationMain && navigationMain.size() > 0) {
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_BOTTOM_NAV, navigationMain));
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                LogUtil.e(TAG, message + "(" + code + ")");
                // Code -1024 triggers one delayed retry, but only if nothing has been shown yet,
                // meaning the adapter is missing or empty. If content already exists, it stays
                // visible without an error screen.
                if (code == -1024) {
                    if (!hasRetryRequest && (adapter == null || adapter.getItemCount() == 0)) {
                        retryRequest();
                    } else {
                        tipLayout.showContent();
                    }
                } else {
                    showMessage(message);
                    tipLayout.showNetError();
                }
            }

            // The retry is posted on tipLayout, so it runs 5 seconds later on the main thread as a
            // full getData call.
            private void retryRequest() {
                hasRetryRequest = true;
                tipLayout.postDelayed(()-> {
                    getData();
                }, 5000L);
            }
        });
    }

    private void grabRed() {
        // Without an active red war or its id, the icon tap does nothing.
        if (redWar == null || TextUtils.isEmpty(redWar.id)) {
            return;
        }
        MemberRepository.Companion.getInstance().fetchRedWarLog(redWar.id, this, new DualResultCallback<RedWarLog, RedWarLogExt>() {

            @Override
            public void success(RedWarLog redWarLog, RedWarLogExt redWarLogExt) {
                // A missing ext object gives an empty description. After a successful grab, the
                // icon and the countdown are hidden.
                showGrabRedDialog(redWarLog.amount, redWarLogExt == null ? "" : redWarLogExt.message);
                iv_redpack.setVisibility(View.GONE);
                tvCountDown.setVisibility(View.GONE);
            }

            @Override
            public void fail(Integer code, String message) {

                showGrabRedFailedDialog(message);
                LogUtil.e(TAG, message + "(" + code + ")");
                // After a failed grab, the icon is hidden only while the war is in BEGIN, so a
                // PENDING countdown keeps running.
                if ("BEGIN".equals(redWar.status)) {
                    iv_redpack.setVisibility(View.GONE);
                    tvCountDown.setVisibility(View.GONE);
                }
            }


        });
    }

    private void initAdapter() {
        // OffsetLinearLayoutManager is installed before initLayoutManager, because that call
        // configures the parent RecyclerView around the manager it already has.
        LinearLayoutManager linearLayoutManager = new OffsetLinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView_parent.setLayoutManager(linearLayoutManager);
        recyclerView_parent.initLayoutManager();

        adapter = new MultiTypeAdapter();
        adapter.register(HomeTopModel.class, new HomeTopModelViewBinder());
        noticeBinder = new NoticeViewBinder();
        adapter.register(NoticeRes.class, noticeBinder);
        adapter.register(UpperAd.class, new UpperAdViewBinder());
        seckillAdapter = new SeckillViewBinder();
        newSpecialViewBinder = new NewSpecialViewBinder();

        // PromotionCollection is registered one-to-many: the linker below picks the binder from
        // collection.type, and the binder instances listed here are the ones that render.
        adapter.register(PromotionCollection.class)
                .to(newSpecialViewBinder,
                        new BigBrandViewBinder(),
                        seckillAdapter,
                        new WorryViewBinder(),
                        new SixPromotionViewBinder()
                )
                .withClassLinker((position, collection) -> {
                    switch (collection.type) {
                        case "BIG_BRAND":
                            return BigBrandViewBinder.class;
                        case "SECKILL":
                            return SeckillViewBinder.class;
                        case "RECRUIT":
                            return NewSpecialViewBinder.class;
                        case "WORRY":
                            return WorryViewBinder.class;
                        case "SIX":
                            return SixPromotionViewBinder.class;
                        default:
                            return null;
                    }
                });
        adapter.register(MiddleAd.class, new MiddleAdViewBinder());
        // The recommend-tab binder gets the parent RecyclerView, presumably so that its inner list
        // can take part in the nested scrolling.
        adapter.register(RecommendTab.class, new RecommendTabViewBinder(recyclerView_parent, true));
        recyclerView_parent.setAdapter(adapter);
        // The list starts empty until getData rebuilds it.
        items = new Items();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The notice binder is destroyed, and every dialog still held in a field is dismissed. The
        // failure dialog is a local object and is not reached from here.
        if (null != noticeBinder) {
            noticeBinder.destroy();
        }
        if (null != registerRedPackDialog) {
            registerRedPackDialog.dismiss();
        }
        if (null != bagAdDialog) {
            bagAdDialog.dismiss();
        }
        if (null != grabRedDialog) {
            grabRedDialog.dismiss();
        }
        recyclerView_parent.removeOnScrollListener(rvScrollListener);
    }

    //保存默认Toolbar的高度，后面会用到
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read in afterViewCreated.
        outState.putInt("mTBarHeight", sTBarHeight);
    }

    @Override
    public void onHide() {
        super.onHide();
        // Seckill countdowns stop while the tab is hidden, and onShow refreshes their data when it
        // comes back.
        if (seckillAdapter != null) {
            seckillAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar height is captured only while the static value is still zero, which happens
        // before any scroll has shrunk the bar.
        if (sTBarHeight == 0) {
            sTBarHeight = ll_topBar.getLayoutParams().height;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // The login gate is checked again on every show, because the tab can be reached while
        // logged out.
        if (!MyApplication.isLoggedIn() && AppSettings.isIndexLogin()) {
            PreLoginActivity.startWithFragment(activity, HomeFragment.class.getName());
            return;
        }

        CrmTracker.trackPageVisit(activity, "1");

        // While the last model says the register pack has not been received, each show asks for it
        // again.
        if (MyApplication.isLoggedIn() && !isRegisterRedPackHasArrived) {
            //注册红包
            receiveRegisterRedPack();
        }

        if (seckillAdapter != null) {
            seckillAdapter.refreshSellingPeriodData();
        }

        // The account reminders are loaded through the host only when it is a MainActivity.
        if (null != activity && activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.loadAccountReminds();
        }

    }

    /**
     * apply for the register red envelope
     */
    final void receiveRegisterRedPack() {
        // A null pack and any failure are ignored. Nothing here updates
        // isRegisterRedPackHasArrived, so later shows keep calling until a reload reports the pack
        // as received.
        MemberRepository.Companion.getInstance().fetchRegisterRedPack(this, new DualResultCallback<RegisterRedPack, ExtData>() {

            @Override
            public void success(RegisterRedPack registerRedPack, ExtData extData) {
                if (registerRedPack == null) {
                    return;
                }
                String message = extData == null ? "" : extData.message;
                showRegisterRedPackDialog(registerRedPack.amount, message);
            }

            @Override
            public void fail(Integer code, String message) {
            }

        });
    }

    @OnClick({R.id.ll_search, R.id.iv_customer_service, R.id.ivFubao, R.id.iv_redpack, R.id.iv_coupon, R.id.ivToTop, R.id.rl_shop_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(null, SearchKeyActivity.class);
                break;
            case R.id.iv_customer_service:
                // Customer service needs a login. When logged in, it opens the service web page
                // with the home source query appended.
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startWithFragment(activity, HomeFragment.class.getName());
                } else {
                    KefuWebViewActivity.start(activity, AppSettings.getKefuUrl() + "home?source=2");
                }
                break;
            case R.id.ivFubao:
                ShowBagAdDialog();
                break;
            case R.id.iv_redpack:
                grabRed();
                break;
            case R.id.iv_coupon:
                startActivity(null, DiscountCouponCenter.class);
                break;
            case R.id.ivToTop:
                // 1. If the nested RecyclerView has not been scrolled to the top, scroll to the top
                RecyclerView childRecyclerView = recyclerView_parent.findNestedScrollingChildRecyclerView();
                // The nested child list jumps to its top first, and the parent's smooth scroll is
                // posted 5 ms later so that it runs after the child's jump has been queued.
                if (null != childRecyclerView && recyclerView_parent.isChildRecyclerViewCanScrollUp()) {
                    childRecyclerView.scrollToPosition(0);
                }

                // 2. Scroll parent RecyclerView to the top
                recyclerView_parent.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        recyclerView_parent.smoothScrollToPosition(0);
                    }
                }, 5);

                break;

            case R.id.rl_shop_name:
                goNextPage();
                break;
            default:
                break;
        }
    }

    private void goNextPage() {
        // When logged out, the user goes to login with MineFragment as the return target.
        // Otherwise mShopInfo.status chooses between login, store creation and store management.
        if (!MyApplication.isLoggedIn()) {
            PreLoginActivity.startWithFragment(activity, MineFragment.class.getName());
        } else {
            if (mShopInfo != null) {
                if (mShopInfo.status == 0) {
                    PreLoginActivity.startWithFragment(activity, HomeFragment.class.getName());
                } else if (mShopInfo.status == 1) {
                    LocationCityActivity.start(activity, null, AppSettings.getUserName(), "create_store");
                } else {
                    ReceiverDTO receiver = new ReceiverDTO();
                    // Only the receiver id is copied into the DTO, as a string, before it is
                    // passed to store management.
                    receiver.id = "" + mShopInfo.receiver.id;
                    StoreManagementActivity.start(activity, true, receiver, 10, false, null);
                }
            } else {
                // A null mShopInfo while logged in means no shop info result has arrived yet, so
                // the user is told to retry.
                showMessage(getString(R.string.load_fail_retry));
            }
        }
    }

    /**
     * The spinner is stopped right after the requests start, not when they finish. The cart count
     * is not reloaded here.
     */
    private void refresh() {
        getShopInfo();
        getData();
        swipeRefreshLayout.setRefreshing(false);
    }

    final void getTabTitles() {
        // The categories request runs with an empty argument.
        GoodsRepository.Companion.getInstance().getCategories("", this, new ResultCallback<List<Category>>() {

            @Override
            public void success(List<Category> categoryList) {
                RecommendTab recommendTab = new RecommendTab();
                // Slot 0 is always the recommend title. For example, 3 categories give 4 titles:
                // recommend, then the names of categories 0, 1 and 2.
                String[] tabStr = new String[categoryList.size() + 1];
                tabStr[0] = getString(R.string.tab_recommend);
                for (int i = 0; i < categoryList.size(); i++) {
                    tabStr[i + 1] = categoryList.get(i).name;
                }
                recommendTab.tabTitleList = new ArrayList<>(Arrays.asList(tabStr));
                recommendTab.categories = categoryList;
                items.add(recommendTab);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                // This checks that every item class in the list has a registered binder.
                MultiTypeAsserts.assertAllRegistered(adapter, items);
            }

            @Override
            public void fail(Integer code, String message) {
                // On failure there is a single recommend title and categories are left unset, but
                // the list is still published so that the page shows.
                RecommendTab recommendTab = new RecommendTab();
                String[] tabStr = new String[1];
                tabStr[0] = getString(R.string.tab_recommend);
                recommendTab.tabTitleList = new ArrayList<>(Arrays.asList(tabStr));
                items.add(recommendTab);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                MultiTypeAsserts.assertAllRegistered(adapter, items);
                LogUtil.e(TAG, message + "(" + code + ")");
            }

        });
    }

    /**
     * Each scroll step resizes the address row and the top bar, fades the bar background and
     * toggles the back-to-top button.
     */
    private class RvScrollListener extends RecyclerView.OnScrollListener {

        /**
         * A running total of vertical scroll since this listener was created. It is reset only
         * when initData creates a new listener.
         */
        int totalScrollY;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            totalScrollY += dy;

            // Example at a density of 3, where 60dp is 180px: starting at 180, dy=50 gives 130 and
            // the row becomes 130px; another dy=200 gives -70, so the row height is 0.
            addressHeight = addressHeight - dy;

            if (addressHeight <= 0) {
                addressLp.height = 0;
            } else if (addressHeight > 0 && addressHeight <= DensityUtils.dp2px(activity, 60)) {
                addressLp.height = addressHeight;
            } else {
                addressLp.height = DensityUtils.dp2px(activity, 60);
            }

            // The new bar height is the current one minus dy, clamped between sTBarHeight-60dp and
            // sTBarHeight. For example, with sTBarHeight 300 and 60dp = 180, height 300 and dy=50
            // gives 250.
            int i = ll_topBar.getLayoutParams().height - dy;
            if (i > sTBarHeight) {
                titleBarLp.height = sTBarHeight;
            } else if (i < sTBarHeight - DensityUtils.dp2px(activity, 60)) {
                titleBarLp.height = sTBarHeight - DensityUtils.dp2px(activity, 60);
            } else {
                titleBarLp.height = i;
            }
            rl_shop_name.setLayoutParams(addressLp);
            ll_topBar.setLayoutParams(titleBarLp);

            // Up to 5px from the top, the bar is transparent and the logo shows. From there up to
            // 70dp it fades in, and beyond that it is opaque with the dark service icon and no
            // logo.
            if (totalScrollY <= 5) {
                ll_topBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                ll_topBar.getBackground().mutate().setAlpha(0);
                iv_customer_service.setImageResource(R.drawable.icon_customer_service_italy);
                iv_kuaima.setVisibility(View.VISIBLE);
            } else if (totalScrollY < DensityUtils.dp2px(activity, 70)) {
                // Example at a density of 3, where 70dp is 210px: totalScrollY=105 gives an alpha
                // of 105*255/210 = 127, about half opacity.
                int alphaPercent = totalScrollY * 255 / (DensityUtils.dp2px(activity, 70));
                ll_topBar.getBackground().mutate().setAlpha(alphaPercent);//透明度 0到255，实现setAlpha()的渐变效果
            } else {
                ll_topBar.getBackground().mutate().setAlpha(255);
                iv_customer_service.setImageResource(R.drawable.icon_customer_service);
                iv_kuaima.setVisibility(View.GONE);
            }
            // The back-to-top button shows only when the parent reports that it is scrolled to its
            // end.
            if (recyclerView_parent.isScrollEnd()) {
                ivToTop.setVisibility(View.VISIBLE);
            } else {
                ivToTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is created once per initData with a close button. Dismissing it shows the
     * floating bag-ad icon again, so the icon is the way to reopen it.
     */
    final void initAdvDialog() {
        bagAdDialog = new BaseCenterDialog(activity, R.layout.dialog_home_adv);
        bagAdDialog.setOnClickListener(R.id.iv_dialog_flag, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bagAdDialog.dismiss();
            }
        });
        bagAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                ivFubao.setVisibility(View.VISIBLE);
            }
        });
        bagAdDialog.getWindow().setGravity(Gravity.CENTER);
    }

    private void initBagAd(HomePageModel model) {
        // With no bag ads, the dialog is left untouched; the icon visibility is decided in
        // initRedWar.
        if (model.bagAd == null || model.bagAd.size() <= 0) {
            return;
        }
        if (null == bagAdDialog) {
            initAdvDialog();
        }

        // The cached flag is set by autoShowBagAdDialog and not cleared in this class, so the
        // automatic popup happens once. Later viewings go through the icon.
        if (!CacheUtil.getOrDefault("KEY_SHOW_BAG_AD", Boolean.FALSE)) {
            autoShowBagAdDialog();
        }

        RelativeLayout rl = (RelativeLayout) bagAdDialog.findView(R.id.rl);
        BannerView bannerView = (BannerView) bagAdDialog.findView(R.id.bannerView);
        final LinearLayout ll_idx = (LinearLayout) bagAdDialog.findView(R.id.ll_idx);

        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // The dialog's root is stretched to the full screen height.
        layoutParams.height = DensityUtils.getScreenHeight(activity);
        rl.setLayoutParams(layoutParams);

        AdPosition adPosition = model.bagAd.get(0).adPosition;
        // The banner follows the ad's aspect ratio when the first ad gives positive dimensions,
        // and otherwise falls back to 310x240dp.
        if (adPosition != null && adPosition.width > 0 && adPosition.height > 0) {
            DensityUtils.resizeByRatio(activity, bannerView, adPosition.width, adPosition.height);
        } else {
            ViewGroup.LayoutParams params = bannerView.getLayoutParams();
            params.width = DensityUtils.dp2px(activity, 310);
            params.height = DensityUtils.dp2px(activity, 240);
            bannerView.setLayoutParams(params);
        }

        int length = model.bagAd.size();
        String[] urls = new String[length];
        for (int i = 0; i < length; i++) {
            urls[i] = model.bagAd.get(i).path;
        }

        // The banner rotates every 3000 ms over the ad image paths, with ll_idx holding the page
        // dots.
        bannerView.init(activity, urls, null, 3000, ll_idx, R.drawable.ic_banner_commonly, R.drawable.ic_banner_select, ImageView.ScaleType.FIT_CENTER);
        bannerView.setOnItemClickListener(new BannerView.BannerListener() {

            @Override
            public void onItemClick(int position) {
                bagAdDialog.dismiss();
                // A tap closes the dialog and routes the ad's url through the deep link router;
                // ads with no url only close the dialog.
                AdsPicture adsPicture = model.bagAd.get(position);
                if (adsPicture != null && !TextUtils.isEmpty(adsPicture.url)) {
                    DeepLinkRouter.openLink(activity, adsPicture.url, adsPicture.title, -1);
                }
            }

            @Override
            public void onItemSelected(int position) {

            }
        });
    }

    /**
     * Manual opening from the icon shows the dialog without touching the once-only flag.
     */
    private void ShowBagAdDialog() {
        if (bagAdDialog != null && !bagAdDialog.isShowing() && !activity.isFinishing()) {
            bagAdDialog.show();
        }
    }

    final void autoShowBagAdDialog() {
        // The flag is written only when the dialog actually shows, so a skipped attempt (activity
        // finishing, or already showing) is tried again on a later load.
        if (bagAdDialog != null && !bagAdDialog.isShowing() && !activity.isFinishing()) {
            bagAdDialog.show();
            CacheUtil.put("KEY_SHOW_BAG_AD", Boolean.TRUE);
        }
    }

    /**
     * The dialog starts in the unclaimed state. Tapping use claims the reward and switches the
     * same dialog to the claimed state, with the amount and a link to the balance page.
     */
    final void openRegisterRedPackDialog(double amount) {
        registerRedPackDialog = new BaseCenterDialog(activity, R.layout.dialog_register_red_pack);
        registerRedPackDialog.setCanceledOnTouchOutside(false);
        View closeView = registerRedPackDialog.findView(R.id.iv_dialog_flag);
        View availableView = registerRedPackDialog.findView(R.id.tv_use);
        View readMoreView = registerRedPackDialog.findView(R.id.iv_redpack);

        TextView tvAmount = (TextView) registerRedPackDialog.findView(R.id.tvReiveMoney);
        TextView tvContent = (TextView) registerRedPackDialog.findView(R.id.tvContent);

        SpannableString spanString = new SpannableString(StringUtils.formatTwoDecimals(amount) + getString(R.string.yuan));
        // The two spans split the text at its final character: everything before it gets the money
        // style and the final character the unit style.
        spanString.setSpan(new TextAppearanceSpan(activity, R.style.style_register_redpack_money), 0, spanString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(activity, R.style.style_register_redpack_unit), spanString.length() - 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAmount.setText(spanString);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                registerRedPackDialog.dismiss();
            }

        });
        availableView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the claim succeeds, the use and close buttons are hidden and the amount and
                // balance link are shown. The server message fills the content text, or it is
                // cleared when the message is missing.
                MemberRepository.Companion.getInstance().claimReward(activity, new DualResultCallback<EmptyBean, ExtData>() {
                    @Override
                    public void success(EmptyBean data, ExtData extData) {
                        showMessage(getString(R.string.get_succeed));

                        availableView.setVisibility(View.GONE);
                        closeView.setVisibility(View.GONE);
                        readMoreView.setVisibility(View.VISIBLE);
                        tvAmount.setVisibility(View.VISIBLE);
                        if (null != extData && !TextUtils.isEmpty(extData.message)) {
                            tvContent.setText(extData.message);
                        } else {
                            tvContent.setText("");
                        }
                    }

                    @Override
                    public void fail(Integer code, String message) {
                        showMessage(message + "(" + code + ")");
                    }

                });
            }
        });

        // The balance link closes the dialog and opens the balance detail web page under the
        // configured web url.
        readMoreView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                registerRedPackDialog.dismiss();
                JumpWebViewActivity.start(activity, getString(R.string.my_balance), AppSettings.getWebUrl() + AppConst.H5_PATH_BALANCE_DETAIL,
                        false, -1);
            }
        });

        registerRedPackDialog.getWindow().setGravity(Gravity.CENTER);
        registerRedPackDialog.show();
    }

    /**
     * The countdown runs for countdownSecond*1000 ms and ticks every 1000 ms. On finish it moves
     * the red war from PENDING to BEGIN, or hides the envelope at the end of BEGIN.
     */
    final void startTimer(long countdownSecond, String str) {
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
        countDownTimer = new FormattedCountDownTimer(getActivity(), countdownSecond * 1000, 1000, str, tvCountDown).setPadding(10, 10, 10, 10).
                setTextColor(activity.getResources().getColor(R.color.white));
        countDownTimer.startTimer();
        // The finish listener is attached after startTimer, so it is in place before the first
        // tick can end the countdown.
        countDownTimer.setFinishListener(new FormattedCountDownTimer.OnFinishListener() {

            @Override
            public void onTimerFinish() {
                if (null != redWar) {
                    if ("PENDING".equals(redWar.status)) {
                        // pending to begin countdown. go on red pack countdown
                        redWar.status = activity.getString(R.string.config_status_begin);
                        // The second countdown runs from the start to the end, assuming both
                        // values count from the same moment. For example, pendingSecond 60 and
                        // endSecond 360 give a 300 second countdown.
                        startTimer(redWar.endSecond - redWar.pendingSecond, activity.getString(R.string.end_of_issue));
                    } else if ("BEGIN".equals(redWar.status)) {
                        iv_redpack.setVisibility(View.GONE);
                        tvCountDown.setVisibility(View.GONE);
                        if (null != countDownTimer) {
                            countDownTimer.stop();
                            countDownTimer = null;
                        }
                    }
                }
            }
        });
    }


    final void showArrearsDialog(String content) {
        // The reminder dialog has a red cancel button and a button that opens the arrears screen.
        // The content area is a fixed 76dp high.
        new TipsDialogBuilder(activity)
                .build().setTitle(getString(R.string.title_overdue_reminder))
                .setMessage(content)
                .setContentHeight(DensityUtils.dp2px(activity, 76))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setPositiveButton(getString(R.string.go_check), new TipsDialogBuilder.PositiveListener() {

                    @Override
                    public void onPositive(View v) {
                        ArrearsActivity.launch(activity);
                    }
                }).show();
    }

    /**
     * Shows a prompt whose button leads to the same shop destination as tapping the shop name.
     */
    private void showTipSwitchDialog(String description) {

        new TipsDialogBuilder(getActivity()).build().setMessage(description)
                .setPositiveButton(getString(R.string.now_setup), v -> {
                    goNextPage();
                }).show();
    }


    private void showGrabRedDialog(double amount, String description) {
        // Each grab builds a new dialog and replaces the field, so onDestroy dismisses only the
        // latest one.
        grabRedDialog = new RedPacketDialog(activity, R.layout.dialog_grab_red, R.style.RedPacketTransparentDialog);
        grabRedDialog.setCanceledOnTouchOutside(false);
        View redpacketView = grabRedDialog.findViewById(R.id.rl_packet);
        redPacketView = grabRedDialog.findViewById(R.id.rpv_redpacket);
        redPacketView.startAnimation();
        View rl_grabbed = grabRedDialog.findViewById(R.id.rl_grabbed);
        Button ivClose = grabRedDialog.findViewById(R.id.iv_close);
        TextView tvReiveMoney = grabRedDialog.findViewById(R.id.tvAmount);

        TextView tvContent = grabRedDialog.findViewById(R.id.tvContent);
        tvContent.setText(description);

        SpannableString spanString = new SpannableString(StringUtils.formatTwoDecimals(amount) + getString(R.string.yuan));
        spanString.setSpan(new TextAppearanceSpan(activity, R.style.style_register_redpack_money), 0, spanString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(activity, R.style.style_register_redpack_unit), spanString.length() - 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReiveMoney.setText(spanString);

        // Tapping the animated envelope stops its animation and swaps the packet view for the
        // grabbed result view, which shows the amount and description.
        redPacketView.setOnRedPacketClickListener(sprite -> {
            redPacketView.stopAnimation();
            redpacketView.setVisibility(View.GONE);
            rl_grabbed.setVisibility(View.VISIBLE);
        });

        // Dismissing the dialog by any route stops the animation.
        grabRedDialog.setOnDismissListener(dialog -> {
            if (null != redPacketView) {
                redPacketView.stopAnimation();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                grabRedDialog.dismiss();
            }
        });

        // The window is set to full screen with no dimming, so the transparent style shows the
        // page behind the envelope.
        Window dialogWindow = grabRedDialog.getWindow();
        if (null != dialogWindow) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setDimAmount(0);
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        grabRedDialog.show();
    }

    private void showGrabRedFailedDialog(String description) {
        // This local dialog shadows the field of the same name, so the field and onDestroy are not
        // affected by it.
        final BaseCenterDialog registerRedPackDialog = new BaseCenterDialog(activity, R.layout.dialog_grab_red_failed);
        registerRedPackDialog.setCanceledOnTouchOutside(false);
        TextView tvContent = (TextView) registerRedPackDialog.findView(R.id.tvContent);
        ImageView ivClose = (ImageView) registerRedPackDialog.findView(R.id.iv_dialog_flag);
        RelativeLayout rl = (RelativeLayout) registerRedPackDialog.findView(R.id.rl17);
        // An empty description keeps the layout's default text.
        if (!TextUtils.isEmpty(description)) {
            tvContent.setText(description);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                registerRedPackDialog.dismiss();
            }
        });

        rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                registerRedPackDialog.dismiss();
            }

        });

        registerRedPackDialog.getWindow().setGravity(Gravity.CENTER);
        registerRedPackDialog.show();
    }

    /**
     * Shows the register reward already in its claimed state, with the use and close buttons
     * hidden from the start, so the dialog is left through the balance link.
     */
    private void showRegisterRedPackDialog(double amount, String description) {
        registerRedPackDialog = new BaseCenterDialog(activity, R.layout.dialog_register_red_pack);
        registerRedPackDialog.setCanceledOnTouchOutside(false);
        View closeView = registerRedPackDialog.findView(R.id.iv_dialog_flag);
        View availableView = registerRedPackDialog.findView(R.id.tv_use);
        View readMoreView = registerRedPackDialog.findView(R.id.iv_redpack);

        TextView tvAmount = (TextView) registerRedPackDialog.findView(R.id.tvReiveMoney);
        TextView tvContent = (TextView) registerRedPackDialog.findView(R.id.tvContent);

        availableView.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);

        readMoreView.setVisibility(View.VISIBLE);
        tvAmount.setVisibility(View.VISIBLE);

        tvContent.setText(description);

        SpannableString spanString = new SpannableString(StringUtils.formatTwoDecimals(amount) + getString(R.string.yuan));
        spanString.setSpan(new TextAppearanceSpan(activity, R.style.style_register_redpack_money), 0, spanString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(activity, R.style.style_register_redpack_unit), spanString.length() - 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAmount.setText(spanString);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                registerRedPackDialog.dismiss();
            }
        });
        readMoreView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                registerRedPackDialog.dismiss();
                JumpWebViewActivity.start(activity, getString(R.string.my_balance), AppSettings.getWebUrl() + AppConst.H5_PATH_BALANCE_DETAIL,
                        false, -1);
            }
        });
        registerRedPackDialog.getWindow().setGravity(Gravity.CENTER);
        registerRedPackDialog.show();
    }

}
