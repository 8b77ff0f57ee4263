/*
 * Home tab screen that, unless the app requires a login first, stacks several HomeAdapter sections
 * in one RecyclerView through a vlayout DelegateAdapter and fills them from three kinds of
 * requests: the main home data, a procurement plan list and a paged bottom goods list. getData
 * loads the banner, ad, navigation and promotion sections, then calls guessULike, which loads
 * favorites for logged-in users or tagged products otherwise. Each successful load calls
 * addChildAdapter2ParentAdapter, which rebuilds the parent adapter from only the non-empty
 * sections. pageNum and favoriteProductsIsEmpty decide what load-more fetches next, and
 * isFirstLauncherApp stops the ad dialog from opening by itself after its first showing.
 * initAdapter must run before any request is made, because every callback writes into the section
 * adapters.
 */
package com.torlador.kuaima.feature.maintab;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravador.activity.BaseFragment;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import com.dravador.util.SettingUtil;
import com.dravador.widget.BannerView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.GoodsApi;
import com.torlador.kuaima.api.HomeApi;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.CollectBean;
import com.torlador.kuaima.bean.HomePageModel;
import com.torlador.kuaima.bean.MyCollectionBean;
import com.torlador.kuaima.bean.Navigation;
import com.torlador.kuaima.bean.ProcurementPlan;
import com.torlador.kuaima.bean.ProcurementPlanContent;
import com.torlador.kuaima.bean.ProcurementPlanRes;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.im.HXKFChatUtil;
import com.torlador.kuaima.feature.news.NewsCenterActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rl_topBar)
    RelativeLayout rl_topBar;
    @BindView(R.id.tv_search_key)
    TextView tv_search;
    @BindView(R.id.recyclerView)
    RecyclerView rv_content;
    @BindView(R.id.iv_fubao)
    ImageView ivFubao;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_red_circle)
    View view_red_circle;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Display order of the sections; cleared and refilled on every addChildAdapter2ParentAdapter
     * call, never edited in place.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * topAdAdapter gets the first two topAd items and bottomAdAdapter gets the rest; see getData.
     */
    private HomeAdapter<AdsPicture> bannerAdapter, topAdAdapter, bottomAdAdapter;
    private HomeAdapter<Navigation> navigationTopAdapter;
    private HomeAdapter<PromotionModel> promotionsAdapter;
    private HomeAdapter<String> goodsTopAdapter;
    private HomeAdapter<CollectBean> bottomGoodsAdapter;

    /**
     * Last bottom-list page that returned items; it moves forward only on a non-empty page, so a
     * failed or empty load-more asks for the same next page again.
     */
    private int pageNum = 1;         //页码
    /**
     * Cleared only in showAdvDialog, after the dialog has actually been shown.
     */
    private boolean isFirstLauncherApp = true;
    //收藏商品列表是否为空
    private boolean favoriteProductsIsEmpty;
    BaseCenterDialog advDialog;
    /**
     * Set to true when the first plan request finishes, whether it succeeds or fails, and never
     * set back; onHiddenChanged refetches plans only once it is true.
     */
    boolean isRequestEnd;
    /**
     * Null when the response has no content; otherwise holds only the non-null procurementPlans
     * entries.
     */
    private ArrayList<ProcurementPlan> planList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(getActivity(), rl_topBar);
        // When a login is required, none of the setup below runs and the adapters stay null. The
        // null check in onResume, the isRequestEnd gate in onHiddenChanged and the null check in
        // showAdvDialog keep those paths from reaching them.
        if(!MyApplication.isLoggedIn() && SettingUtil.isIndexNeedLogin()){
            startActivityBottomToTop(null,LoginActivity.class);
        }else{
            initAdvDialog();
            // The same unread flag check is repeated in onHiddenChanged and onEventComing, so the
            // red dot follows the stored value whenever the tab reappears or that event arrives.
            if (Hawk.get("has_unread_message", false)) {
                view_red_circle.setVisibility(View.VISIBLE);
            } else {
                view_red_circle.setVisibility(View.GONE);
            }
            layoutManager = new VirtualLayoutManager(getActivity());
            rv_content.setLayoutManager(layoutManager);
            // A dedicated pool, so that view type 4 can keep up to 20 views for reuse instead of
            // RecyclerView's default of 5.
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            rv_content.setRecycledViewPool(viewPool);
            viewPool.setMaxRecycledViews(4, 20);
            // true tells vlayout that item view types are consistent across child adapters, so the
            // shared pool above can match them.
            delegateAdapter = new DelegateAdapter(layoutManager, true);
            rv_content.setAdapter(delegateAdapter);
            // Must come before getData and getPlanList, whose callbacks fill these adapters.
            initAdapter();
            tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
                @Override
                public void onReload() {
                    // Reload refetches only the main data; the plan list is not requested again
                    // here.
                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                        tipLayout.showNetError();
                        showMessage("当前网络不可用，请检查您的网络");
                    } else {
                        getData();
                    }
                }
            });
            initRefresh();
            getData();
            // Runs independently of getData; its result is handed to the promotions and bottom
            // goods adapters whenever it arrives.
            getPlanList();
        }
    }

    private void initAdvDialog(){
        advDialog = new BaseCenterDialog(activity, R.layout.dialog_home_adv);

        advDialog.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advDialog.dismiss();
            }
        });
        // Closing the dialog by either route, the close button or a banner tap, shows the floating
        // icon again.
        advDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ivFubao.setVisibility(View.VISIBLE);
            }
        });
        advDialog.getWindow().setGravity(Gravity.CENTER);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over from page 1; the bottom list is reloaded through getData
                // and then guessULike.
                pageNum = 1;
                getData();
                // Ends the refresh animation after a fixed delay, whether or not the request has
                // returned.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore(pageNum + 1);
            }
        });
    }

    private void getPlanList() {
        // Always asks for the same fixed page, so the plan list has no paging.
        MyRequestManager.sClient.createApi(GoodsApi.class)
                .procurementPlanPage(20, 1)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ProcurementPlanRes>() {
                    @Override
                    public void success(ProcurementPlanRes response) {
                        isRequestEnd = true;
                        // Example: content [A with plans p1, B with plans null] gives planList
                        // [p1].
                        if (response.content == null || response.content.size() == 0) {
                            planList = null;
                        } else {
                            planList = new ArrayList<>();
                            for (ProcurementPlanContent content : response.content) {
                                if (content.procurementPlans != null) {
                                    planList.add(content.procurementPlans);
                                }
                            }
                        }
                        // Both adapters receive the same list object.
                        promotionsAdapter.setPlanList(planList);
                        bottomGoodsAdapter.setPlanList(planList);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        isRequestEnd = true;
                        LogUtil.e("CategoryFragment", errStr + "(" + errCode + ")");
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, it repeats the login gate and badge update and
        // refreshes the plan list.
        if (!hidden) {
            if(!MyApplication.isLoggedIn() && SettingUtil.isIndexNeedLogin()){
                startActivityBottomToTop(null,LoginActivity.class);
            }else{
                if (Hawk.get("has_unread_message", false)) {
                    view_red_circle.setVisibility(View.VISIBLE);
                } else {
                    view_red_circle.setVisibility(View.GONE);
                }
                if (isRequestEnd) {
                    getPlanList();
                }
            }
        }
    }

    /**
     * On page 1 the result replaces the bottom list; later pages are appended. showTipLayout is
     * true only when the main data failed, so this request's result decides between the content
     * view and the error view.
     */
    private void getProductByTag(final int newPageNum, final boolean showTipLayout) {
        MyRequestManager.sClient.createApi(GoodsApi.class)
                .getProductByTag("guess_you_like", newPageNum)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<Product>>() {
                    @Override
                    public void success(List<Product> response) {
                        // Clearing on the first page keeps a refresh from appending a second copy
                        // of the list.
                        if (newPageNum == 1) {
                            bottomGoodsAdapter.clear();
                        }
                        if (response != null && response.size() > 0) {
                            List<CollectBean> collectBeans = new ArrayList<>();
                            for (Product product : response) {
                                CollectBean collectBean=new CollectBean();
                                collectBean.product=product;

                                collectBeans.add(collectBean);
                            }
                            bottomGoodsAdapter.addAll(collectBeans);
                        }
                        // Example: with pageNum 2, page 3 returns an empty list, so load-more is
                        // closed with no more data and pageNum stays 2.
                        if (response == null || response.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageNum = newPageNum;
                            refreshLayout.finishLoadMore(1000);
                        }
                        // Rebuilding attaches the goods title and list once the list has items.
                        addChildAdapter2ParentAdapter();
                        if (showTipLayout) {
                            tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        refreshLayout.finishLoadMore(false);
                        // Errors are only shown for load-more pages; a page-1 failure is shown
                        // through the tip layout instead.
                        if (newPageNum > 1) {
                            showMessage(errStr + "(" + errCode + ")");
                        }
                        if (showTipLayout) {
                            tipLayout.showNetError();
                        }
                    }
                });
    }

    /**
     * The favorites path is only taken after favorites page 1 returned items, so
     * bottomGoodsAdapter is already attached and no rebuild is needed after appending.
     */
    private void loadMore(final int newPageNum) {
        if (favoriteProductsIsEmpty) {
            getProductByTag(newPageNum, false);
        } else {
            MyRequestManager.sClient.createApi(GoodsApi.class)
                    .listProductFavorite(newPageNum, "")
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<MyCollectionBean>() {
                        @Override
                        public void success(MyCollectionBean response) {
                            bottomGoodsAdapter.addAll(response.content);
                            if (response.content == null || response.content.size() == 0) {
                                // Shows a short toast when the favorites list has no further
                                // items.
                                Toast.makeText(getContext(), "已经到底啦", Toast.LENGTH_SHORT).show();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                pageNum = newPageNum;
                                refreshLayout.finishLoadMore(1000);
                            }
                        }

                        @Override
                        public void fail(int errCode, String errStr) {
                            refreshLayout.finishLoadMore(false);
                        }
                    });
        }
    }

    /**
     * The integer given to each HomeAdapter selects which section it renders; each adapter is
     * paired with its value only here.
     */
    private void initAdapter() {
        bannerAdapter = new HomeAdapter<>(activity, 0);
        topAdAdapter = new HomeAdapter<>(activity, 5);
        bottomAdAdapter = new HomeAdapter<>(activity, 6);
        navigationTopAdapter = new HomeAdapter<>(activity, 1);
        promotionsAdapter = new HomeAdapter<>(activity, 2);
        goodsTopAdapter = new HomeAdapter<>(activity, 4);
        bottomGoodsAdapter = new HomeAdapter<>(activity, 3);
    }

    private void getData() {
        // Shows a see-through loading overlay; each request path below then replaces it with
        // content or a network error.
        tipLayout.showLoadingTransparent();
        MyRequestManager.sClient.createApi(HomeApi.class).getMainData().
                compose(applySchedulers())
                .subscribe(new RequestCallBack<HomePageModel>() {
                    @Override
                    public void success(HomePageModel response) throws ParseException {
                        // The bag ads are handled first, so the floating icon's visibility and
                        // image are set before the sections are rebuilt.
                        setData4BagAd(response);
                        if (response.bagAdLabel != null && response.bagAdLabel.size() > 0) {
                            GlideUtil.loadGif(response.bagAdLabel.get(0).img, ivFubao, R.drawable.fubao);
                        } else {
                            GlideUtil.loadGif(R.drawable.fubao, ivFubao);
                        }
                        // Clears every section, including the bottom goods, which guessULike then
                        // refills.
                        clearData();
                        updateBanner(response.banner);
                        // Example: 5 topAd items put items 0 and 1 into topAdAdapter and items 2
                        // to 4 into bottomAdAdapter; 2 or fewer all go to topAdAdapter.
                        if (response.topAd.size() > 2) {
                            topAdAdapter.addAll(response.topAd.subList(0, 2));
                            bottomAdAdapter.addAll(response.topAd.subList(2, response.topAd.size()));
                        } else {
                            topAdAdapter.addAll(response.topAd);
                        }
                        // Each navigation item takes the id of the promotion with the same tag. If
                        // several promotions match, the last one wins; if none match, activityId
                        // is left as it was.
                        if (response != null && response.navigationTop != null && !response.navigationTop.isEmpty()) {
                            for (Navigation navigation : response.navigationTop) {
                                for (PromotionModel promotion : response.promotions) {
                                    if (TextUtils.equals(promotion.tag, navigation.tag)) {
                                        navigation.activityId = promotion.id;
                                    }
                                }
                            }
                            navigationTopAdapter.addAll(response.navigationTop);
                            navigationTopAdapter.isSignIn(response.isSignIn);
                        }
                        promotionsAdapter.addAll(response.promotions);
                        // The upper sections are shown now, before the goods list arrives; the
                        // goods request rebuilds the adapter list again later.
                        addChildAdapter2ParentAdapter();
                        tipLayout.showContent();
                        EventBus.getDefault().post(new EventCenter<Integer>(6, response.quantity));
                        // Passes false because the content view is already showing.
                        guessULike(false);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // Even when the main data fails, the bottom list is still loaded, and its
                        // result picks the content or error view.
                        guessULike(true);
                        LogUtil.e("HomeFragment", errStr + "(" + errCode + ")");
                    }

                    private void updateBanner(List<AdsPicture> banners) {
                        bannerAdapter.hasBanner = false;
                        bannerAdapter.addAll(banners);
                    }

                    // With no bag ads the floating icon is hidden. Otherwise the dialog's banner
                    // is filled and opened by itself only while isFirstLauncherApp is still true.
                    private void setData4BagAd(final HomePageModel response) {
                        if (response.bagAd == null || response.bagAd.size() <= 0) {
                            ivFubao.setVisibility(View.GONE);
                        } else {
                            final int size = response.bagAd.size();
                            if (advDialog == null) {
                                initAdvDialog();
                            }
                            if (isFirstLauncherApp) {
                                // If showAdvDialog does not open the dialog (already showing, or
                                // the activity is finishing), the flag stays true, but the banner
                                // below is still set up.
                                showAdvDialog();
                                BannerView bannerView = (BannerView) advDialog.findView(R.id.bannerView);
                                LinearLayout llPointLayout = (LinearLayout) advDialog.findView(R.id.ll_point_layout);
                                String[] bannerUrls = new String[response.bagAd.size()];
                                for (int i = 0; i < size; i++) {
                                    bannerUrls[i] = response.bagAd.get(i).path;
                                }
                                bannerView.start(activity, bannerUrls, null, 3000, llPointLayout,R.drawable.icon_indicator_check, R.drawable.icon_indicator_uncheck);
                                bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int curIndex) {
                                        advDialog.dismiss();
                                        // curIndex indexes bagAd in the same order used to build
                                        // bannerUrls.
                                        AdsPicture bannerAdvBean = response.bagAd.get(curIndex);
                                        if (bannerAdvBean != null && !TextUtils.isEmpty(bannerAdvBean.url)) {

                                            if(bannerAdvBean.url.startsWith("https://")){
                                                bannerAdvBean.url = bannerAdvBean.url.replaceFirst("https://","#/");
                                            }else if(bannerAdvBean.url.startsWith("http://")){
                                                bannerAdvBean.url = bannerAdvBean.url.replaceFirst("http://","#/");
                                            }
                                            JumpWebViewActivity.open(activity, bannerAdvBean.title,
                                                    SettingUtil.getH5Url() +bannerAdvBean.url, false);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    private void showAdvDialog(){
        // The null check keeps the floating-icon click from doing anything when the login gate
        // skipped dialog setup.
        if(advDialog != null && !advDialog.isShowing() && !activity.isFinishing()){
            advDialog.show();
            isFirstLauncherApp = false;
        }
    }

    /**
     * Logged-in users see their favorites first. Guests go straight to tagged products, and the
     * flag is set so that load-more follows that source.
     */
    private void guessULike(boolean showTipLayout) {
        if (MyApplication.isLoggedIn()) {
            getListProductFavorite(showTipLayout);
        } else {
            favoriteProductsIsEmpty = true;
            getProductByTag(1, showTipLayout);
        }
    }

    private void getListProductFavorite(final boolean showTipLayout) {
        MyRequestManager.sClient.createApi(GoodsApi.class)
                .listProductFavorite(1, "")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyCollectionBean>() {
                    @Override
                    public void success(MyCollectionBean response) throws ParseException {
                        // Page 1 replaces the list, so the page counter and the list are both
                        // reset before the result is applied.
                        pageNum = 1;
                        bottomGoodsAdapter.clear();
                        // Empty favorites fall back to tagged products from page 1, and later
                        // load-more pages come from that source.
                        if (response.content == null || response.content.size() <= 0) {
                            favoriteProductsIsEmpty = true;
                            getProductByTag(1, showTipLayout);
                        } else {
                            bottomGoodsAdapter.addAll(response.content);
                            favoriteProductsIsEmpty = false;
                            addChildAdapter2ParentAdapter();
                            if (showTipLayout) {
                                tipLayout.showContent();
                            }
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // A failure has no fallback; the bottom list stays as getData's clearData
                        // left it.
                        LogUtil.e("HomeFragment", errStr + "(" + errCode + ")");
                        if (showTipLayout) {
                            tipLayout.showNetError();
                        }
                    }
                });
    }


    private void updateNavigationMain(List<Navigation> list) {
        if (list != null && !list.isEmpty()) {
            Hawk.put("navigation_main", list);
            EventBus.getDefault().post(new EventCenter<>(9));
        }
    }

    /**
     * goodsTopAdapter is not cleared here; addChildAdapter2ParentAdapter clears and refills it
     * each time.
     */
    private void clearData() {
        bannerAdapter.clear();
        topAdAdapter.clear();
        bottomAdAdapter.clear();
        navigationTopAdapter.clear();
        promotionsAdapter.clear();
        bottomGoodsAdapter.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the navigation adapter recorded a point-mall click; resetting the flag
        // limits this to one reload per click.
        if (navigationTopAdapter != null && navigationTopAdapter.isClickPointMallWeb()) {
            getData();
            navigationTopAdapter.setClickPointMallWeb(false);
        }
    }

    /**
     * Example: with an empty banner and 3 goods, the result is the non-empty ad, navigation and
     * promotion sections, then the title and the goods. Empty sections are left out so they take
     * no space.
     */
    private void addChildAdapter2ParentAdapter() {
        adapters.clear();
        if (bannerAdapter.getItemCount() != 0) {
            adapters.add(bannerAdapter);
        }
        if (topAdAdapter.getItemCount() != 0) {
            adapters.add(topAdAdapter);
        }
        if (bottomAdAdapter.getItemCount() != 0) {
            adapters.add(bottomAdAdapter);
        }
        if (navigationTopAdapter.getItemCount() != 0) {
            adapters.add(navigationTopAdapter);
        }
        if (promotionsAdapter.getItemCount() != 0) {
            adapters.add(promotionsAdapter);
        }
        if (bottomGoodsAdapter.getItemCount() > 0) {
            // Clearing before the add keeps exactly one title row, however many times this runs.
            goodsTopAdapter.clear();
            goodsTopAdapter.add("猜你喜欢");
            adapters.add(goodsTopAdapter);
            adapters.add(bottomGoodsAdapter);
        }
        delegateAdapter.setAdapters(adapters);
    }

    @OnClick({R.id.tv_search_key, R.id.iv_customer_service, R.id.iv_news,R.id.iv_fubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_key:
                startActivity(null, SearchKeyActivity.class);
                break;
            case R.id.iv_customer_service:
                HXKFChatUtil.startSession(activity);
                break;
            case R.id.iv_news:
                startActivity(null, NewsCenterActivity.class);
                break;
            case R.id.iv_fubao:
                showAdvDialog();
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Event code 13 makes the badge re-read the stored unread flag.
        if(eventCenter.getEventCode() == 13){
            if (Hawk.get("has_unread_message", false)) {
                view_red_circle.setVisibility(View.VISIBLE);
            } else {
                view_red_circle.setVisibility(View.GONE);
            }
        }
    }
}
