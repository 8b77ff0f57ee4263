/*
 * Shows a paged list of products that match a search key and, when the search finds nothing, falls
 * back to paged products tagged "recommend" with a tip naming the key. initData binds the list,
 * wires load-more and fetches page 1. Later pages come from the load-more listener, which calls
 * the search or the recommend request according to refreshRecommendData. Both requests append to
 * data and the adapter and advance pageNum on non-empty pages. Each onResume fetches the cart and
 * posts its quantity as event 6 through EventBus, and onEventComing turns that into the cart
 * badge.
 */
package com.torlador.kuaima.feature.maintab;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventCenter;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.util.AntiShakeUtil;
import app.util2.ActivityStack;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import com.dravador.util.SettingUtil;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.CartApi;
import com.torlador.kuaima.api.GoodsApi;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.ProcurementPlan;
import com.torlador.kuaima.bean.ProcurementPlanContent;
import com.torlador.kuaima.bean.ProcurementPlanRes;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity {
    /**
     * Page size sent with each search request; the recommend request sends no size.
     */
    private int pageSize = 10;
    private String searchKey = "";
    /**
     * Last page number that returned products. Load-more asks for pageNum + 1, and the value is
     * reset to 1 when the screen switches to recommendations.
     */
    private int pageNum = 1;
    /**
     * Read from the bundle. openHasSearchBar never puts it, so on that path getString yields null
     * and null is what the search request sends.
     */
    private String brandId = "";
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_everyone_is_buying)
    TextView tvEveryOne;
    @BindView(R.id.tv_search_no_result)
    TextView tvNodataTips;
    /**
     * Products loaded so far in the current mode. Its size after each response decides whether to
     * fall back to recommendations or to show the empty view.
     */
    private List<Product> data = new ArrayList<>();
    private SimpleListAdapter<Product> adapter;
    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.rl_add_cart)
    RelativeLayout rl_add2cart;
    /**
     * Set to false when a search request starts and back to true when it succeeds or fails;
     * initData and load-more start no new search while it is false.
     */
    boolean isHttpEnd = true;//上次请求是否已经结束
    @BindView(R.id.tv_search_key)
    TextView tvSearchKey;
    @BindView(R.id.iv_dele)
    ImageView ivDelete;

    /**
     * isSearchGoods turns true on the first non-empty page from either request.
     * refreshRecommendData turns true once a search leaves data empty, and from then on it routes
     * load-more to the recommend request.
     */
    private boolean isSearchGoods, refreshRecommendData;

    /**
     * Closes any open SearchResultActivity through ActivityStack before starting a new one with
     * the given key; no brandId is put into the bundle.
     */
    public static void openHasSearchBar(@NonNull BaseActivity activity, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasSearchBar", true);
        bundle.putString("searchKey", searchKey);
        ActivityStack.getInstance().finishActivity(SearchResultActivity.class);
        activity.startActivitySlideIn(bundle, SearchResultActivity.class);
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        // getString yields null for a missing key. The later length check still works, because
        // TextUtils.isEmpty treats null as empty.
        searchKey = bundle.getString("searchKey");
        brandId = bundle.getString("brandId");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        llTitleLayout.setVisibility(View.VISIBLE);
        // The title shows the key as it was passed in, before getSearchResult cuts it to four
        // characters.
        tvSearchKey.setText(searchKey);
        initAdapter();
        setRefreshListener();
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getSearchResult(1);
            }
        });

        // isHttpEnd starts true, so the first page is always requested here.
        if (isHttpEnd) {
            getSearchResult(1);
        }
        // Runs alongside the search; its result only fills planList.
        getPlanList();
    }

    private void initAdapter() {
        adapter = new SimpleListAdapter<Product>(activity, R.layout.item_search_result) {

            @Override
            protected void convert(AdapterHelper helper, Product item) {
                // Sold-out items hide the open button that leads to the SKU dialog and show the
                // sold-out label instead. Both branches set both views, so a row bound again never
                // keeps the previous item's state.
                if (item.isSoldOut()) {
                    helper.getView(R.id.iv_open).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_open).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                }
                FlexboxLayout fbl_promotion_tag = helper.getView(R.id.fbl_promotion_tag);
                List<String> promotionTags = item.getPromotionTags();
                if (promotionTags != null && !promotionTags.isEmpty()) {
                    fbl_promotion_tag.setVisibility(View.VISIBLE);
                    // Cleared before adding, so tags never pile up when the same row view is bound
                    // again.
                    fbl_promotion_tag.removeAllViews();
                    for (String tag : promotionTags) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_promotion_tag, null);
                        TextView textView = view.findViewById(R.id.tv_name);
                        textView.setText(tag);
                        fbl_promotion_tag.addView(view);
                    }
                } else {
                    fbl_promotion_tag.setVisibility(View.GONE);
                }

                ImageView img = helper.getView(R.id.img_goods);
                GlideUtil.loadPicture(item.getImageUrl(), img);
                helper.setText(R.id.tv_goods_name, item.name);

                TextView tvUnitPrice = helper.getView(R.id.tv_unitPrice);
                TextView tvSkuPrice = helper.getView(R.id.tv_skuPrice);
                // Prices show for a logged-in user or when the visitor-price setting is on.
                // Otherwise the price slot shows the login prompt in gray, and tapping it opens
                // LoginActivity from the bottom.
                if (MyApplication.isLoggedIn() || SettingUtil.isVisitorShowPrice()) {
                    tvUnitPrice.setVisibility(View.VISIBLE);
                    tvUnitPrice.setText(item.getUnitPrice());
                    tvSkuPrice.setTextColor(activity.getResources().getColor(R.color.main_text_color));
                    tvSkuPrice.setText(item.getPriceWithUnit());
                } else {
                    tvUnitPrice.setVisibility(View.GONE);
                    tvSkuPrice.setText(R.string.login_see_price);
                    tvSkuPrice.setTextColor(activity.getResources().getColor(R.color.gray_666666));
                    tvSkuPrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityPushBottom(null, LoginActivity.class);
                        }
                    });
                }

                helper.setOnClickListener2(R.id.iv_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The SKU dialog opens only when AntiShakeUtil does not report the tap as
                        // invalid.
                        if (!AntiShakeUtil.isInvalidClick(v)) {
                            SkuDialogFragment fragment = SkuDialogFragment.newInstance(item, false, -1, true);
                            fragment.show(activity.getSupportFragmentManager(), "加入方案或购物车");
                        }
                    }
                });

            }

        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a non-null item opens its detail page, using the product id.
                Product item = adapter.getItem(position);
                if (item != null) {
                    GoodsDetailActivity.startGoodsDetail(activity, item.id, false);
                }
            }
        });

        listView.setAdapter(adapter);


    }

    private void setRefreshListener() {
        // Pull-to-refresh is off and only load-more is used. Load-more may fire even when the list
        // does not fill the screen, so a short first page can still lead to a request for page 2.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // While a search request is in flight, this callback starts nothing. Example:
                // after page 3 of recommendations has loaded, pageNum is 3 and this asks
                // getSearchRecommend for page 4.
                if (isHttpEnd) {
                    if (!refreshRecommendData) {
                        getSearchResult(pageNum + 1);
                    } else {
                        getSearchRecommend(pageNum + 1);
                    }
                }
            }
        });
    }

    private ArrayList<ProcurementPlan> planList;

    /**
     * Requests the first page of 20 procurement plans. On success with content, planList is
     * rebuilt from each entry's non-null procurementPlans; an empty or null content leaves the
     * earlier planList untouched, and failures are only logged.
     */
    private void getPlanList() {
        MyRequestManager.sClient.createApi(GoodsApi.class).procurementPlanPage(20, 1)
                .compose(bindLifecycle())
                .subscribe(new RequestCallBack<ProcurementPlanRes>() {
                    @Override
                    public void success(ProcurementPlanRes response) {
                        if (response.content != null && response.content.size() != 0) {
                            planList = new ArrayList<>();
                            for (ProcurementPlanContent content : response.content) {
                                if (content.procurementPlans != null) {
                                    planList.add(content.procurementPlans);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        LogUtil.e("CategoryFragment", errStr + "(" + errCode + ")");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_dele, R.id.tv_search_key, R.id.iv_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dele:
                // Clears only the stored key and the label; no new search starts and the list
                // keeps its items.
                tvSearchKey.setText("");
                searchKey = "";
                ivDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_search_key:
                // Closes any open SearchKeyActivity first, then opens a new one seeded with the
                // current key, which may already be cut to four characters.
                ActivityStack.getInstance().finishActivity(SearchKeyActivity.class);
                SearchKeyActivity.open(this, searchKey);
                break;
            case R.id.iv_cart://跳转购物车
                // The cart needs a login. Once logged in, MainActivity opens with CartFragment's
                // class name as toFragment and this activity's class name as fromOtherActivity.
                if (!MyApplication.isLoggedIn()) {
                    startActivityPushBottom(null, LoginActivity.class);
                } else {
                    Bundle toMain = new Bundle();
                    toMain.putString("toFragment", CartFragment.class.getName());
                    toMain.putString("fromOtherActivity", activity.getClass().getName());
                    startActivitySlideIn(toMain, MainActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void getSearchResult(int newPageNum) {
        // Only the first page shows the full loading state; later pages rely on the load-more
        // footer.
        if (newPageNum == 1) {
            tipLayout.showLoading();
        }
        isHttpEnd = false;
        // The key is cut to at most four characters and stored back. For example, "organic rice"
        // becomes "orga", and that shortened key also appears later in the no-result tip.
        if (!TextUtils.isEmpty(searchKey) && searchKey.length() > 4) {
            searchKey = searchKey.substring(0, 4);
        }
        MyRequestManager.sClient.createApi(GoodsApi.class).getSearchResult(searchKey, newPageNum, pageSize, "", brandId)
                .compose(bindLifecycle())
                .subscribe(new RequestCallBack<List<Product>>() {
                    @Override
                    public void success(List<Product> response) {
                        isHttpEnd = true;
                        // A first page resets data before new items are appended.
                        if (newPageNum == 1) {
                            data.clear();
                        }
                        // pageNum advances only on a non-empty page. An empty later page marks the
                        // footer as having no more data. An empty first page calls neither finish
                        // method and goes on to the fallback in setData2UpdateUI.
                        if (response != null && response.size() > 0) {
                            pageNum = newPageNum;
                            refreshLayout.finishLoadMore(1000);
                        } else if (newPageNum > 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        setData2UpdateUI(response);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // On failure, the footer ends as unsuccessful, the guard reopens, the
                        // add-to-cart bar is hidden and the list content stays visible.
                        refreshLayout.finishLoadMore(false);
                        isHttpEnd = true;
                        showToast(errStr + "(" + errCode + ")");
                        rl_add2cart.setVisibility(View.GONE);
                        tipLayout.showContent();
                    }

                    private void setData2UpdateUI(List<Product> response) {
                        // All three branches append the response to data and the adapter; they
                        // differ only in setting isSearchGoods on the first non-empty page.
                        if (isSearchGoods) {
                            data.addAll(response);
                            adapter.addAll(response);
                        } else if (response.size() == 0) {
                            data.addAll(response);
                            adapter.addAll(response);
                        } else {
                            isSearchGoods = true;
                            data.addAll(response);
                            adapter.addAll(response);
                        }
                        // If nothing is found at all, load-more switches to recommendations,
                        // pageNum resets and recommendation page 1 is fetched. The loading state
                        // stays until that request settles it.
                        if (data.size() == 0) {
                            refreshRecommendData = true;
                            pageNum = 1;
                            getSearchRecommend(pageNum);
                        } else {
                            tipLayout.showContent();
                        }
                    }
                });
    }

    /**
     * Fetches one page of products tagged "recommend"; isHttpEnd is left unchanged here.
     */
    private void getSearchRecommend(int newPageNum) {
        MyRequestManager.sClient.createApi(GoodsApi.class).getProductByTag("recommend", newPageNum)
                .compose(bindLifecycle())
                .subscribe(new RequestCallBack<List<Product>>() {
                    @Override
                    public void success(List<Product> response) {
                        if (newPageNum == 1) {
                            data.clear();
                        }
                        // Unlike the search, an empty first page here also marks the footer as
                        // having no more data.
                        if (response != null && response.size() > 0) {
                            pageNum = newPageNum;
                            refreshLayout.finishLoadMore(1000);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        setData2UpdateUI(response);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        refreshLayout.finishLoadMore(false);
                        showToast(errStr + "(" + errCode + ")");
                        rl_add2cart.setVisibility(View.GONE);
                        tipLayout.showContent();
                    }

                    private void setData2UpdateUI(List<Product> response) {
                        if (isSearchGoods) {
                            data.addAll(response);
                            adapter.addAll(response);

                        } else if (response.size() == 0) {
                            data.addAll(response);
                            adapter.addAll(response);
                        } else {
                            isSearchGoods = true;
                            data.addAll(response);
                            adapter.addAll(response);
                        }
                        // If there are no recommendations either, both tip labels are hidden and
                        // the empty view with a go-home button takes over. Otherwise the tip names
                        // the possibly shortened search key above the recommended list.
                        if (data.size() == 0) {
                            tvNodataTips.setVisibility(View.GONE);
                            tvEveryOne.setVisibility(View.GONE);
                            setEmptyView();
                        } else {
                            tvNodataTips.setVisibility(View.VISIBLE);
                            tvNodataTips.setText("您搜索的关键词“" + searchKey + "”没有搜索结果,为您推荐以下商品");
                            tvEveryOne.setVisibility(View.VISIBLE);
                            tipLayout.showContent();
                        }
                    }
                });
    }


    private void setEmptyView() {
        tipLayout.setEmptyImageResource(R.drawable.emptyview_search_result);
        String text = "您搜素的关键词没有结果\n试试其他关键词吧";
        tipLayout.setEmptyText(text.replace("\\n", "\n"));
        tipLayout.showEmpty("去首页");
        // The button first opens MainActivity with HomeFragment's class name, then asks
        // ActivityStack to finish all activities except MainActivity.
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                Bundle toMain = new Bundle();
                toMain.putString("toFragment", HomeFragment.class.getName());
                toMain.putString("fromOtherActivity", activity.getClass().getName());
                startActivitySlideIn(toMain, MainActivity.class);
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
            }
        });
        // The add-to-cart bar is hidden whenever the empty view is shown.
        rl_add2cart.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge count is fetched again each time the screen returns
        // to the front.
        getCartData();
    }

    private void getCartData() {
        // Only a logged-in user fetches the cart. The quantity goes out as event 6, which
        // onEventComing here turns into the badge; failures are ignored.
        if (MyApplication.isLoggedIn()) {
            MyRequestManager.sClient.createApi(CartApi.class)
                    .getCartList()
                    .compose(activity.bindLifecycle())
                    .subscribe(new RequestCallBack<CartDto>() {
                        @Override
                        public void success(CartDto response) {
                            EventBus.getDefault().post(new EventCenter<>(6, response.quantity));
                        }

                        @Override
                        public void fail(int errCode, String errStr) {

                        }
                    });
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts this screen into EventBus delivery, and the cart badge in
        // onEventComing depends on it.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // event 6: cart item count for the red dot
        if (eventCenter.getEventCode() == 6&&eventCenter.getData()!=null){
            // The data is cast to int, so event 6 must carry an Integer. A count of 0 or less
            // hides the badge.
            int redDotNum = (int) eventCenter.getData();
            if (redDotNum > 0) {
                tv_cart_count.setVisibility(View.VISIBLE);
                tv_cart_count.setText(String.valueOf(redDotNum));
            } else {
                tv_cart_count.setVisibility(View.GONE);
            }
        }
    }
}
