/*
 * Shows product search results for a keyword from the launch bundle in a two-column staggered
 * grid, and loads further pages automatically as the user scrolls to the bottom. searchProducts
 * sends the keyword, sort order and page number to GoodsRepository and appends the products to the
 * shared items list behind a MultiTypeAdapter. If a search leaves that list empty, it hands over
 * to loadProducts, which fills the same list with a general product listing and then shows
 * recommendation texts or an empty view. The sort radio group and the price button change
 * orderType and restart at page one. EventBus events update the cart badge or trigger a new
 * search.
 */
package com.torlador.kuaima.feature.maintab.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.torlador.kuaima.bean.CartVarietyCount;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.cart.CartActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import callback.DualResultCallback;
import callback.ResultCallback;

import api.member.CartRepository;
import api.member.GoodsRepository;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import app.util2.ActivityStack;
import com.dravador.util.LogUtil;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_nodata_tips)
    TextView tvNodataTips;
    /**
     * Backing list shared by searchProducts and loadProducts. Both clear it only when asked for
     * page 1, so later pages append to what is already shown.
     */
    private Items items;
    private MultiTypeAdapter adapter;

    /**
     * The item binder receives the value keyword holds when initRecyclerView runs. Reassigning
     * keyword afterwards, as the delete button does, leaves the binder's string unchanged.
     */
    private String keyword = "";
    /**
     * Last page that returned products; onLoadMore asks for pageNumber + 1. It is advanced only by
     * a success with a non-empty list and reset to 1 when a search leaves the list empty, so a
     * failed or empty page is requested again with the same number.
     */
    private int pageNumber = 1;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rb_price)
    RadioButton rb_price;
    /**
     * Arrow icons for the price button: the neutral one when the button is unchecked, and the
     * ascending or descending one after each click. They are loaded at the end of initData.
     */
    private Drawable drawableDefault;
    private Drawable drawableAsc;
    private Drawable drawableDesc;


    /**
     * 当前排序方式
     */
    private String orderType = "ORDERS_ASC";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rv_search_result)
    RecyclerView rv_search_result;
    @BindView(R.id.llTitleLayout)
    LinearLayout llTitleLayout;
    @BindView(R.id.tv_search_key)
    TextView tvSearchKey;

    /**
     * Cleared while a searchProducts request is in flight and set again in both of its callbacks,
     * so onLoadMore does not start overlapping page requests.
     */
    boolean canLoadMore = true;


    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.rg_sort)
    RadioGroup rg_sort;
    @BindView(R.id.tv_recommend4u)
    TextView tv_recommend4u;
    private boolean hasResults;
    /**
     * Set when a search leaves the list empty and the fallback listing is loaded. From then on
     * onLoadMore requests no more search pages, so none are appended below the fallback products.
     */
    private boolean emptyRetried;




    /**
     * Builds the request map for one search page. productCategoryId is sent empty, type is fixed
     * to GENERAL, and the page is turned into a string, e.g. page 3 becomes "3".
     */
    private Map<String, String> buildParams(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("orderType", orderType);
        params.put("productCategoryId", "");
        params.put("type", "GENERAL");
        params.put("pageNumber", String.valueOf(page));
        return params;
    }


    /**
     * Fetches the number of distinct product kinds in the cart for a logged-in user and posts it
     * on EventBus, where handleEvent picks it up and updates the badge. Failures are ignored, so
     * the badge keeps its old value.
     */
    private void loadCartCount() {
        if (!MyApplication.isLoggedIn()) return;
        CartRepository.Companion.getInstance().fetchVarietyCount(this, new ResultCallback<CartVarietyCount>() {
            @Override
            public void success(@Nullable CartVarietyCount result) {
                if (result != null) {
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT, result.varietyCount));
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
            }
        });
    }

    /**
     * Fallback listing used when a search finds nothing. It requests the PRIVATE_PERSON filtered
     * product list and renders it with recommendation texts, or with the empty view if that list
     * is empty too.
     */
    private void loadProducts(int pageNumber) {
        GoodsRepository.Companion.getInstance().getFilteredProducts("PRIVATE_PERSON",pageNumber, false, this, new ResultCallback<List<Product>>() {
            @Override
            public void success(List<Product> productList) {
                if (pageNumber == 1) {
                    items.clear();
                }

                if (productList != null && productList.size() > 0) {
                    // The parameter shadows the field, so the qualified name is needed to record
                    // the page.
                    SearchResultActivity.this.pageNumber = pageNumber;
                    // finishLoadMore(1000) ends the footer animation after 1000 milliseconds. An
                    // empty page instead marks the footer as having no more data.
                    refreshLayout.finishLoadMore(1000);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                appendProducts(productList);
            }

            @Override
            public void fail(Integer code, String message) {
                refreshLayout.finishLoadMore(false);
                showToast(message+"("+code+")");
                tipLayout.showContent();
            }

            // Hides the sort bar, appends whatever came back, and chooses the display from the
            // size of the whole list rather than of this page.
            private void appendProducts(List<Product> productList) {
                rg_sort.setVisibility(View.GONE);
                if (!hasResults && productList != null && productList.size() != 0) {
                    SearchResultActivity.this.hasResults = true;
                }

                if (productList != null) {
                    items.addAll(productList);
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                // An empty list shows the TipLayout empty view and hides the tip texts. Otherwise
                // the tip line shows the keyword in green between curly quotes.
                if (items.size() == 0) {
                    tvNodataTips.setVisibility(View.GONE);
                    tv_recommend4u.setVisibility(View.GONE);
                    showEmptyView();
                } else {
                    iv_empty.setVisibility(View.VISIBLE);
                    tvNodataTips.setVisibility(View.VISIBLE);
                    tv_recommend4u.setVisibility(View.VISIBLE);
                    // htmlEncode escapes characters such as < and & before the keyword is embedded
                    // in the HTML, so a keyword like a&b is shown literally instead of being
                    // parsed as markup by Html.fromHtml.
                    String str = getString(R.string.tv_search_desc1)+"\u201c<font color='#64BA21'>" + TextUtils.htmlEncode(String.valueOf(keyword)) + "</font>" + "\u201d"+getString(R.string.tv_search_desc2) ;
                    tvNodataTips.setText(Html.fromHtml(str));
                    tipLayout.showContent();
                }

            }


        });
    }


    /**
     * Requests one page of search results using the current keyword and orderType. Page 1 shows
     * the loading state and replaces the list, while later pages append to it. A success that
     * leaves the list empty switches to loadProducts.
     */
    private void searchProducts(int pageNumber) {
        if (pageNumber == 1) {
            tipLayout.showLoading();
        }

        // Blocks onLoadMore until this request's callback runs.
        canLoadMore = false;

        Map<String, String> params = buildParams(pageNumber);
        GoodsRepository.Companion.getInstance().getProductsWithExt(params, this, new DualResultCallback<List<Product>, ExtData>() {
            @Override
            public void success(List<Product> productList, ExtData extData) {
                canLoadMore = true;
                if (pageNumber == 1) {
                    items.clear();
                }

                // Only a non-empty page advances pageNumber. An empty first page leaves the footer
                // alone, because the empty-list branch below handles that case.
                if (productList != null && productList.size() > 0) {
                    SearchResultActivity.this.pageNumber = pageNumber;
                    refreshLayout.finishLoadMore(1000);
                } else {
                    // No more items on later pages
                    if (pageNumber > 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (!hasResults && productList != null && productList.size() != 0) {
                    SearchResultActivity.this.hasResults = true;
                }

                if (productList != null) {
                    items.addAll(productList);
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();

                // Example: a keyword with no matches returns an empty page 1, so the list stays
                // empty. pageNumber is reset to 1, load-more is closed, emptyRetried stops
                // onLoadMore, and the fallback listing then fills the same list.
                if (items.size() == 0) {
                    SearchResultActivity.this.pageNumber = 1;
                    emptyRetried = true;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    loadProducts(SearchResultActivity.this.pageNumber);
                } else {
                    tipLayout.showContent();
                }
            }

            @Override
            public void fail(Integer code, String message) {
                // The view binding's unbind sets refreshLayout to null, so this callback checks it
                // before use.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
                // Re-enabled so paging can be tried again after a failure. pageNumber is
                // unchanged, so the same page is requested next time.
                canLoadMore = true;
                showToast(message+"("+code+")");
                tipLayout.showContent();
            }
        });
    }




    /**
     * Sets up a two-column vertical staggered grid. items is created here, before any request
     * runs, and searchProducts later hands it to the adapter through setItems.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_search_result.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        // Register the ItemViewBinder for Product items.
        adapter.register(Product.class, new SearchResultItemBinder(keyword));
        rv_search_result.setAdapter(adapter);
        items = new Items();
    }

    /**
     * Puts the keyword under "searchKey", which handleBundle reads back, and finishes any open
     * instance of this screen before opening the new one.
     */
    public static void start(@NonNull BaseActivity mActivity, String keyword) {
        Bundle bundle = new Bundle();
        //搜索
        bundle.putBoolean("hasSearchBar", true);
        bundle.putString("searchKey", keyword);
        //确保页面唯一
        ActivityStack.getInstance().finishActivity(SearchResultActivity.class);
        mActivity.openActivity(bundle,SearchResultActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Configures TipLayout's empty state. Its operation button opens the home tab of MainActivity
     * and finishes every other activity.
     */
    private void showEmptyView() {
        tipLayout.setEmptyImageResource(R.drawable.ic_empty_no_cart);
        String content = getString(R.string.tv_rec_4u);
        // Turns each two-character backslash-n sequence in the resource text into a real line
        // break.
        tipLayout.setEmptyText(content.replace("\\n", "\n"));

        String op = getString(R.string.tv_error_tip6);
        tipLayout.showEmpty(op);
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onEmptyOpClick() {
                MainActivity.startWithFragment(activity, HomeFragment.class.getName());
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);

            }
        });
    }

    /**
     * Pull-to-refresh is off and only load-more is used. Load-more fires automatically at the
     * bottom, even when the content does not fill the screen.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Skipped while a search request is pending, and after the fallback listing has replaced
        // the results.
        if(canLoadMore && !emptyRetried) {
            searchProducts(pageNumber + 1);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        llTitleLayout.setVisibility(View.VISIBLE);
        tvSearchKey.setText(keyword);
        initRecyclerView();
        initRefreshLayout();
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                searchProducts(1);
            }
        });
        if (canLoadMore){
            searchProducts(1);
        }

        drawableDefault = getResources().getDrawable(R.drawable.price_3_18x18);
        drawableAsc = getResources().getDrawable(R.drawable.price_2_18x18);
        drawableDesc = getResources().getDrawable(R.drawable.price_1_18x18);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Selecting sales or default sort sets orderType, restarts from page 1 and scrolls to the
        // top. Any other checked id is ignored here.
        rg_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sales:
                        orderType = "SALES_DESC";
                        LogUtil.d("dev", orderType);
                        searchProducts(1);
                        rv_search_result.smoothScrollToPosition(0);
                        break;
                    case R.id.rb_default:
                        orderType = "ORDERS_ASC";
                        LogUtil.d("dev", orderType);
                        searchProducts(1);
                        rv_search_result.smoothScrollToPosition(0);
                        break;
                }
            }
        });

        rb_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips between PRICE_ASC and PRICE_DESC, and the arrow icon follows.
                // Starting from ORDERS_ASC or SALES_DESC, the first click gives PRICE_ASC and the
                // second gives PRICE_DESC.
                orderType = orderType.equals("PRICE_ASC") ? "PRICE_DESC" : "PRICE_ASC";
                LogUtil.d("dev", orderType);
                searchProducts(1);
                if (orderType.equals("PRICE_ASC")) {
                    rb_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableAsc, null);
                } else
                    rb_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDesc, null);
                rv_search_result.smoothScrollToPosition(0);

            }
        });


        rb_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the price button becomes unchecked it shows the neutral icon. orderType
                // keeps whatever value the other handler set.
                if (!isChecked) {
                    rb_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDefault, null);
                }

            }
        });

    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);

        // event 6 carries the cart variety count, event 17 triggers a reload
        if (event.getEventCode() == EventBusConst.UPDATE_CART_RED_COUNT) {
            // A null payload is ignored. Any other payload must be an Integer, as posted by
            // loadCartCount, because it is cast to int.
            if (event.getData() == null) {
                return;
            }

            int varietyCount = (int) event.getData();
            // A count of 0 or less hides the badge.
            if (varietyCount > 0) {
                tv_cart_count.setVisibility(View.VISIBLE);
                tv_cart_count.setText(String.valueOf(varietyCount));
            } else
                tv_cart_count.setVisibility(View.GONE);

        }
        else if(event.getEventCode()  == 17){
            searchProducts(1);
        }

    }

    @Override
    public void handleBundle(@NonNull Bundle savedInstanceState) {
        // Reads the keyword stored by start. A bundle without that key leaves keyword null.
        keyword = savedInstanceState.getString("searchKey");
    }

    /**
     * The cart icon sends logged-out users to login instead of the cart. Delete clears the shown
     * text and keyword without searching again. Tapping the keyword opens SearchKeyActivity with
     * the current keyword and closes this screen.
     */
    @OnClick({R.id.iv_delete, R.id.tv_search_key, R.id.iv_back, R.id.iv_cart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cart:
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startForResult(activity, true);
                    return;
                }
                openActivity(null, CartActivity.class);
                break;
            case R.id.iv_delete:
                tvSearchKey.setText("");
                keyword = "";
                ivDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_search_key:
                SearchKeyActivity.launch(this, keyword);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen comes back to the foreground, for example
        // after returning from the cart.
        loadCartCount();
    }

}
