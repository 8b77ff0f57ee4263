/*
 * Shows a two-level category browser: a TabLayout of top-level categories, a left ListView of the
 * selected top category's children, and a paged product list on the right with pull-to-refresh and
 * load-more. loadCategories fetches the top level, picks currentCategory (the one whose id matches
 * firstCategoryId, else the first) and rebuilds the tabs. A tab selection then runs
 * refreshSubCategories, which refills the left list and loads page 1 for the chosen child. The
 * shared fields selectedIndex, secondCategoryId and currentPage tie the left list, the request
 * parameters and the paging together, so each path that changes the left row resets the refresh
 * state first and then calls loadProducts(1). Event-bus events for login, city and shop changes
 * reload products or categories, and a popup grid offers a second way to pick the top category.
 */
package com.torlador.kuaima.feature.maintab;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.NoticeTextView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseFragment;
import com.torlador.kuaima.bean.Category;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.Notice;
import com.torlador.kuaima.bean.NoticeRes;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.maintab.search.SearchKeyActivity;

import callback.DualResultCallback;
import callback.ResultCallback;

import api.member.CommonRepository;
import api.member.GoodsRepository;

import app.core.AppSettings;
import app.core.CrmTracker;
import app.core.DeepLinkRouter;

import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import app.util2.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CategoryFragment extends BaseFragment {

    //******************** 常量/枚举 ********************
    private static final String BUNDLE_KEY_CONVERT_TYPE = "convertType";
    private static final String BUNDLE_KEY_FIRST_CATEGORY = "firstCategoryId";
    private static final String BUNDLE_KEY_SECOND_CATEGORY = "secondCategoryId";
    private static final String LOG_TAG = "CategoryFragment";
    /**
     * A first page shorter than this shows the end hint at once; later pages rely on an empty
     * result to mark the end instead.
     */
    private static final int PRODUCT_PAGE_SIZE = 20;
    /**
     * Horizontal offset in pixels passed to showAsDropDown, shifting the category popup to the
     * left of ll_search.
     */
    private static final int POPUP_X_OFFSET = -135;

    //******************** 视图控件 ********************
    @BindView(R.id.notice_text)
    NoticeTextView noticeTextView;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView_product)
    ListView listView;
    @BindView(R.id.listView_category)
    ListView leftListView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.tip_layout_right)
    TipLayout tipLayoutRight;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.refresh_list_classics_footer)
    ClassicsFooter footer;
    @BindView(R.id.iv_goTop)
    ImageView ivToTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_searchKey)
    TextView tv_search_key;
    @BindView(R.id.bg_popup)
    View bg_popup;

    //******************** 适配器 ********************
    SimpleListAdapter<Product> productAdapter;
    /**
     * Rows of the left list: the children of currentCategory, optionally preceded by a synthetic
     * today-recommend row. selectedIndex indexes into this adapter.
     */
    private SimpleListAdapter<Category> categoryAdapter;

    //******************** 数据状态 ********************
    private List<Category> categories;
    /**
     * Top-level category whose tab is current; set from loaded categories, tab selection, the
     * popup grid or the wrap-around in selectNextCategory.
     */
    private Category currentCategory;
    /**
     * Last page appended. It is reset to 1 on page-1 success, on an empty load-more and on any
     * failure, and load-more always asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Position of the highlighted left row; the category adapter's convert compares every row
     * against it to style that row and its two neighbours.
     */
    private int selectedIndex;
    /**
     * Top-level id from the bundle, used by findCurrentCategory to choose the first
     * currentCategory. The first tab selection clears it, so later category reloads fall back to
     * the first category.
     */
    private String firstCategoryId;
    /**
     * Child id sent as productCategoryId. onGetBundle overwrites the empty default, with null when
     * the key is absent. findSelectedPosition uses it to restore the left selection after the list
     * is rebuilt.
     */
    private String secondCategoryId = "";

    //******************** 视图状态 ********************
    private View endHintView;
    /**
     * Footer of the product list. Tapping it moves to the next left row, and endHintView inside it
     * is shown once no more pages remain.
     */
    private View nextCategoryView;
    /**
     * Created by updateAdBanner the first time a row has an ad, then kept and reused as the only
     * list header.
     */
    View adHeaderView;
    ImageView adImageView;
    PopupWindow categoryPopup;

    //******************** 标志位 ********************
    boolean loaded;
    /**
     * Set by the scroll listener while the last adapter position is on screen.
     */
    boolean reachedBottom;
    /**
     * Conversion type from the bundle. It is passed to the tracker, the goods detail screen and
     * the product row actions.
     */
    int convertType;

    @Override
    public int getLayoutResId() {
        return 2131427494;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys yield 0 for convertType and null for both ids, so conversion tracking is
        // skipped and findCurrentCategory falls back to the first category.
        convertType = bundle.getInt(BUNDLE_KEY_CONVERT_TYPE);
        firstCategoryId = bundle.getString(BUNDLE_KEY_FIRST_CATEGORY);
        secondCategoryId = bundle.getString(BUNDLE_KEY_SECOND_CATEGORY);
    }

    //******************** Fragment 生命周期 ********************

    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        // The back arrow is visible only when the host is CategoryActivity.
        if (activity instanceof CategoryActivity) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        // The adapters and nextCategoryView must exist before loadCategories, because its callback
        // fills them and starts product loading.
        setupEmptyTips();
        setupCategoryList();
        setupProductList();
        loadCategories(false);

        // The tracker gets both the raw and the mapped code; for example, convertType 2 is
        // reported together with 22.
        if (convertType > 0) {
            CrmTracker.trackConversion(
                    activity, convertType, mapConvertType(convertType));
        }

        if (AppSettings.isSearchSloganEnabled()) {
            tv_search_key.setHint(AppSettings.getSearchSlogan());
        }

        noticeTextView.setAnimTime(300);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads page 1 of the current left row.
                loadProducts(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after the last one appended; currentPage only advances when
                // that page returns items.
                loadProducts(currentPage + 1);
            }
        });
        nextCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNextCategory();
            }
        });
        // Retry in the product area checks connectivity first, so an offline tap shows the network
        // error and a message again instead of starting a request.
        tipLayoutRight.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                if (NetworkUtil.isNetworkAvailable(activity) == false) {
                    tipLayoutRight.showNetError();
                    showMessage(getString(2131624691));
                    return;
                }
                loadProducts(1);
            }
        });
        // When the product list is empty, the empty view's action advances to the next left row,
        // the same as the footer.
        tipLayoutRight.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onClick2() {
                selectNextCategory();
            }
        });
        // Both the retry and the empty action of the category area reload categories with
        // switchLeft true, so the left list is rebuilt as well.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                if (NetworkUtil.isNetworkAvailable(activity) == false) {
                    tipLayout.showNetError();
                    showMessage(getString(2131624691));
                    return;
                }
                loadCategories(true);
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onClick2() {
                if (NetworkUtil.isNetworkAvailable(activity) == false) {
                    tipLayout.showNetError();
                    showMessage(getString(2131624691));
                    return;
                }
                loadCategories(true);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last adapter position, header and footer included, is visible. For
                // example, first visible 15 plus 5 visible equals a total of 20.
                if ((visibleItemCount + firstVisibleItem) == totalItemCount && totalItemCount > 0) {
                    reachedBottom = true;
                } else {
                    reachedBottom = false;
                }
                View firstVisibleItemView = view.getChildAt(0);
                if (firstVisibleItemView == null) {
                    return;
                }
                int itemTop = firstVisibleItemView.getTop();
                int itemHeight = 0;
                for (int i = 0; i < firstVisibleItem; i++) {
                    View itemView = view.getChildAt(i);
                    if (itemView != null) {
                        itemHeight += itemView.getHeight();
                    }
                }
                Math.abs(itemTop);
            }
        });
    }

    @OnClick({R.id.ll_search_entry, R.id.iv_goTop, R.id.iv_back, R.id.tv_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_category:
                // The popup is offered only once a top category with an id is current, which also
                // means categories has been loaded for the popup's grid.
                if (currentCategory != null && currentCategory.id != null) {
                    showCategoryPopup();
                }
                break;
            case R.id.ll_search_entry:
                startActivity(null, SearchKeyActivity.class);
                break;
            case R.id.iv_goTop:
                listView.smoothScrollToPosition(0);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // A login reloads page 1 with the current filters. A city switch clears currentCategory
        // and selectedIndex before reloading categories. Both the city and shop switches pass
        // true, so the left list and products are rebuilt from the new data.
        if (eventCenter.getEventCode() == EventBusConst.LOGIN_SUCCESS) {
            loadProducts(1);
        } else if (eventCenter.getEventCode() == EventBusConst.SWITCH_CITY) {
            currentCategory = null;
            selectedIndex = 0;
            loadCategories(true);
        } else if (eventCenter.getEventCode() == EventBusConst.SWITCH_SHOP) {
            loadCategories(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onHide only pauses the notice ticker; here it is stopped for good.
        noticeTextView.stop();
    }

    @Override
    public void onShow() {
        super.onShow();
        CrmTracker.trackPageVisit(activity, "2");
        // REFRESH_FOOTER_NOTHING is a static field of ClassicsFooter, so emptying the no-more-data
        // text affects every ClassicsFooter in the process, not only this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
        // Notices are requested again each time the fragment is shown.
        loadNotices();
        // Only a MainActivity host gets its account reminders reloaded.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).loadAccountReminds();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        noticeTextView.pause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //******************** 初始化方法 ********************

    private void setupEmptyTips() {
        tipLayoutRight.addDiyLayoutWithClick(
                2131427489, R.id.tv_goto_top);
        tipLayout.setEmptyImageResource(2131165420);
        tipLayout.setEmptyText(getString(2131624713));
        tipLayout.setEmptyOpText(getString(2131625159));
    }

    private void setupCategoryList() {
        categoryAdapter = new SimpleListAdapter<Category>(
                activity, 2131427527) {
            @Override
            protected void convert(AdapterHelper helper, final Category item) {
                // Names longer than four characters are cut to four plus an ellipsis; a
                // six-character name shows its first four and "…". Null or short names are set
                // unchanged.
                if (!TextUtils.isEmpty(item.name) && item.name.length() > 4) {
                    helper.setText(R.id.tv_name, item.name.substring(0, 4) + "…");
                } else {
                    helper.setText(R.id.tv_name, item.name);
                }
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                // The selected row is white and bold and shows v_redline. The rows directly above
                // and below get their own backgrounds, and all others share one colour, so the
                // whole list must be redrawn whenever selectedIndex changes.
                if (helper.getPosition() == selectedIndex) {
                    helper.setTextColorRes(R.id.tv_name, 2131034179);
                    tv_name.getPaint().setFakeBoldText(true);
                    helper.getConvertView().setBackgroundColor(getResources().getColor(R.color.white));
                    helper.setVisibility2(R.id.v_redline, View.VISIBLE);
                } else {
                    helper.setTextColorRes(R.id.tv_name, 2131034157);
                    tv_name.getPaint().setFakeBoldText(false);
                    helper.setVisibility2(R.id.v_redline, View.GONE);
                    if (helper.getPosition() == selectedIndex - 1) {
                        helper.getConvertView().setBackground(getResources().getDrawable(2131165311));
                    } else if (helper.getPosition() == selectedIndex + 1) {
                        helper.getConvertView().setBackground(getResources().getDrawable(2131165313));
                    } else {
                        helper.getConvertView().setBackgroundColor(getResources().getColor(2131034264));
                    }
                }
                helper.setOnClickListener2(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the no-more-data state and the end hint left from the previous
                        // row before loading the new one.
                        resetRefreshState();
                        // Reads the helper's position when the click happens and makes that row
                        // the selection, its id the filter, and page 1 the next load.
                        selectedIndex = helper.getPosition();
                        categoryAdapter.notifyDataSetChanged();
                        Category category = categoryAdapter.getItem(selectedIndex);
                        secondCategoryId = category.id;
                        loadProducts(1);
                        listView.smoothScrollToPosition(0);
                    }
                });
            }
        };
        leftListView.setAdapter(categoryAdapter);
    }

    private void setupProductList() {
        // The fragment is passed so the rows can read convertType, strings and the activity, and
        // can redraw through productAdapter.
        productAdapter = new ProductListAdapter(this, activity, 2131427526);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The only header is the ad banner, so a header shifts positions by one; a tap on
                // the header itself gives -1 and is ignored.
                if (listView.getHeaderViewsCount() > 0) {
                    position -= 1;
                }
                if (position < 0) {
                    return;
                }
                Product product = productAdapter.getItem(position);
                if (product != null) {
                    GoodsDetailActivity.startWithConvertType(
                            activity, product.id, false, convertType);
                }
            }
        });
        // The footer is added before setAdapter, which ListView required before API 19. It stays
        // for the list's lifetime and holds endHintView.
        nextCategoryView = View.inflate(activity, 2131427647, null);
        endHintView = nextCategoryView.findViewById(R.id.tv_end);
        listView.addFooterView(nextCategoryView);
        listView.setAdapter(productAdapter);
    }

    private void populateTabs() {
        // Old tabs and listeners are cleared first. The listener is then registered before any tab
        // is added, so addTab with true for the tab matching currentCategory fires onTabSelected
        // and rebuilds the left list.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
            tabLayout.clearOnTabSelectedListeners();
        }
        if (categories != null && categories.size() > 0) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            for (Category o : categories) {
                TabLayout.Tab tab = tabLayout.newTab()
                        .setCustomView(createTabView(o)).setTag(o);
                tabLayout.addTab(tab, currentCategory != null && o.id.equals(currentCategory.id));
            }
        }
    }

    //******************** 数据加载 ********************

    public void loadProducts(final int page) {
        // Only a page-1 load shows the overlay; load-more relies on the refresh footer's own
        // indicator.
        if (page == 1) {
            tipLayoutRight.showTransparentLoading();
        }
        Map<String, String> params = buildProductParams(page);
        GoodsRepository.Companion.getInstance().getProductsWithExt(params, this, new DualResultCallback<List<Product>, ExtData>() {
            @Override
            public void success(List<Product> products, ExtData data) {
                tipLayoutRight.showContent();
                loaded = true;
                if (page == 1) {
                    // Page 1 replaces the whole list, scrolls to the top and ends the
                    // pull-to-refresh animation.
                    currentPage = 1;
                    productAdapter.clear();
                    listView.smoothScrollToPositionFromTop(0, 0);
                    refreshLayout.finishRefresh();
                    if (products == null || products.isEmpty()) {
                        tipLayoutRight.showEmptyView();
                        refreshLayout.setNoMoreData(true);
                    } else {
                        productAdapter.addAll(products);
                        // A short first page, such as 12 items against 20, means nothing more to
                        // fetch, so the end hint shows right away.
                        if (products.size() < PRODUCT_PAGE_SIZE) {
                            endHintView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs after currentPage is set to 1, which updateAdBanner checks before doing
                    // anything.
                    updateAdBanner();
                } else {
                    // A non-empty later page advances currentPage. An empty one resets it to 1,
                    // finishes load-more after 500 ms with no-more-data set so further pulls stop,
                    // and shows the end hint.
                    if (products != null && products.size() > 0) {
                        currentPage = page;
                        refreshLayout.finishLoadMore(500);
                        productAdapter.addAll(products);
                    } else {
                        currentPage = 1;
                        refreshLayout.finishLoadMore(500, true, true);
                        endHintView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                // Failure resets currentPage to 1 whatever page was asked for; after a failed page
                // 4, the next load-more requests page 2. A page-1 failure also clears no-more-data
                // so load-more works again after a retry.
                currentPage = 1;
                if (page > 1) {
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }
                tipLayoutRight.showNetError();
                loaded = true;
                showMessage(msg);
            }
        });
    }

    /**
     * With switchLeft true, refreshSubCategories is also called directly after the tabs are
     * rebuilt; with false, the left list is filled only through the tab selection that
     * populateTabs triggers.
     */
    private void loadCategories(final boolean switchLeft) {
        tipLayout.showLoading();
        GoodsRepository.Companion.getInstance().getCategories("", this, new ResultCallback<List<Category>>() {
            // Returns the category whose id equals firstCategoryId, else the first one. It is
            // called only after categories is known to be non-empty, so get(0) exists.
            private Category findCurrentCategory() {
                if (!TextUtils.isEmpty(firstCategoryId)) {
                    for (Category o : categories) {
                        if (o.id.equals(firstCategoryId)) {
                            return o;
                        }
                    }
                }
                return categories.get(0);
            }

            @Override
            public void success(List<Category> result) {
                if (result != null && !result.isEmpty()) {
                    tipLayout.showContent();
                    categories = result;
                    if (categories != null && !categories.isEmpty()) {
                        currentCategory = this.findCurrentCategory();
                        populateTabs();
                        // scrollTabToCurrent selects the matching tab after a 100 ms delay, once
                        // the new tabs are laid out.
                        scrollTabToCurrent();
                        if (switchLeft) {
                            refreshSubCategories();
                        }
                    }
                } else {
                    tipLayout.showEmptyView();
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.d(
                        LOG_TAG, msg + "(" + code + ")");
                tipLayout.showNetError();
            }
        });
    }

    private void loadNotices() {
        CommonRepository.Companion.getInstance().loadNotices(1, this, new ResultCallback<List<Notice>>() {
            @Override
            public void success(final List<Notice> list) {
                // A non-empty list shows the notice bar and starts the ticker; an empty, null or
                // failed result hides the bar.
                if (list != null && !list.isEmpty()) {
                    ll_notice.setVisibility(View.VISIBLE);
                    NoticeRes noticeRes = new NoticeRes();
                    noticeRes.noticeList = list;
                    noticeTextView.setTextList(noticeRes.getNoticeContent());
                    noticeTextView.start();
                    // The click handler captures this same list, so a tapped position maps back to
                    // the notice that produced the text.
                    noticeTextView.setOnItemClickListener(position -> openNoticeLink(list, position));
                } else {
                    ll_notice.setVisibility(View.GONE);
                }
            }

            private void openNoticeLink(final List list, final int position) {
                // Only notices with a non-empty link are opened, through DeepLinkRouter with a
                // fixed source label.
                if (!TextUtils.isEmpty(((Notice) list.get(position)).link)) {
                    DeepLinkRouter.openLink(activity, ((Notice) list.get(position)).link, "公告栏", -1);
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                ll_notice.setVisibility(View.GONE);
            }
        });
    }

    //******************** 内部工具方法 ********************

    private void resetRefreshState() {
        // Called before every change of left row, tab or popup choice, so a no-more-data state and
        // end hint from the previous list don't carry over.
        this.refreshLayout.setNoMoreData(false);
        this.refreshLayout.closeHeaderOrFooter();
        endHintView.setVisibility(View.GONE);
    }

    /**
     * Index of the left row whose id equals secondCategoryId, else 0; a match on the third row
     * gives 2. The today-recommend row reuses the top category's id, so an id equal to it selects
     * position 0.
     */
    private int findSelectedPosition() {
        if (!TextUtils.isEmpty(secondCategoryId) && categoryAdapter.getData() != null) {
            List<Category> categories = categoryAdapter.getData();
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).id.equals(secondCategoryId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Advances the left selection by one. From the last row it wraps to the next top tab, or to
     * the first tab after the last, and that tab's selection rebuilds the left list.
     */
    private void selectNextCategory() {
        resetRefreshState();
        if (selectedIndex < categoryAdapter.getCount() - 1) {
            selectedIndex++;
            categoryAdapter.notifyDataSetChanged();
            Category category = categoryAdapter.getItem(selectedIndex);
            secondCategoryId = category.id;
            loadProducts(1);

            // Deep in the list, the left list scrolls to its last row: from index 8 when
            // DensityUtils reports a screen height of at most 1920, otherwise from index 12.
            if (selectedIndex >= 8 && DensityUtils.getScreenHeight(getActivity()) <= 1920) {
                leftListView.smoothScrollToPosition(categoryAdapter.getCount() - 1);
            } else if (selectedIndex >= 12) {
                leftListView.smoothScrollToPosition(categoryAdapter.getCount() - 1);
            }
        } else {
            // selectedIndex is zeroed here, and refreshSubCategories recomputes it when the next
            // tab's selection arrives.
            selectedIndex = 0;
            if (categories == null || categories.isEmpty()) {
                return;
            }
            for (int index = 0; index < categories.size(); index++) {
                if (categories.get(index).id.equals(currentCategory.id)) {
                    int nextIndex = index + 1;
                    if (nextIndex < categories.size()) {
                        currentCategory = categories.get(nextIndex);
                    } else {
                        currentCategory = categories.get(0);
                    }
                    scrollTabToCurrent();
                    break;
                }
            }
        }
    }

    private void scrollTabToCurrent() {
        if (currentCategory == null || categories == null || categories.isEmpty()) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            if (currentCategory.id.equals(categories.get(i).id)) {
                final int index = i;
                // The index is captured so the delayed run selects this position. Selecting the
                // tab that is already selected reaches onTabReselected, which does nothing.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.getTabAt(index).select();
                    }
                }, 100);
                break;
            }
        }
    }

    /**
     * Runs only for the first page and uses the first ad of the selected left row. It does nothing
     * when categoryAdapter holds no row at selectedIndex.
     */
    private void updateAdBanner() {
        if (currentPage != 1 || selectedIndex >= categoryAdapter.getCount()) {
            return;
        }
        final Category category = categoryAdapter.getItem(selectedIndex);
        if (category.adPosition != null && category.adPosition.ads != null && category.adPosition.ads.size() > 0) {
            tipLayoutRight.showContent();
            // The header is added only once. Setting the adapter again afterwards makes the list
            // show it wrapped with the header.
            if (listView.getHeaderViewsCount() == 0) {
                adHeaderView = View.inflate(activity, 2131427614, null);
                adImageView = adHeaderView.findViewById(R.id.iv_ad);
                listView.addHeaderView(adHeaderView);
                listView.setAdapter(productAdapter);
            }
            // Only the first ad is shown and opened; its url, when non-empty, goes to
            // DeepLinkRouter with an empty source label.
            GlideUtil.loadPicture(category.adPosition.ads.get(0).path, adImageView);
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(category.adPosition.ads.get(0).url)) {
                        DeepLinkRouter.openLink(activity, category.adPosition.ads.get(0).url, "", -1);
                    }
                }
            });
        } else {
            // Without ads the banner header is removed and the adapter is set again, so the
            // positions in onItemClick lose their offset.
            listView.removeHeaderView(adHeaderView);
            listView.setAdapter(productAdapter);
        }
    }

    private Map<String, String> buildProductParams(int page) {
        Map<String, String> params = new HashMap<>();
        // type and pageNumber are always sent; productCategoryId is sent only when
        // secondCategoryId is non-empty.
        if (!TextUtils.isEmpty(secondCategoryId)) {
            params.put("productCategoryId", secondCategoryId);
        }
        params.put("type", "GENERAL");
        params.put("pageNumber", String.valueOf(page));

        // The today-recommend tag is added only when the first left row carries the same name
        // string refreshSubCategories gives the synthetic row, and its id equals secondCategoryId.
        // This marks requests made for that row rather than for a real child.
        if (categoryAdapter.getCount() > 0
                && getString(2131625157).equals(categoryAdapter.getItem(0).name)
                && !TextUtils.isEmpty(secondCategoryId)
                && categoryAdapter.getItem(0).id.equals(secondCategoryId)) {
            params.put("productTagTag", "category_today_recommend");
        }
        return params;
    }

    /**
     * Maps 1, 2 and 3 to 12, 22 and 32; any other value gives -1.
     */
    private int mapConvertType(int convertType) {
        switch (convertType) {
            case 1:
                return 12;
            case 2:
                return 22;
            case 3:
                return 32;
            default:
                return -1;
        }
    }

    //******************** Tab ********************

    private final TabLayout.OnTabSelectedListener tabSelectedListener =
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Ignores tabs without a custom view and a fragment without an activity; the
                    // tag is the Category that populateTabs attached.
                    if (tab != null && tab.getCustomView() != null && activity != null) {
                        Category category = (Category) tab.getTag();
                        resetRefreshState();
                        firstCategoryId = null;
                        currentCategory = category;
                        refreshSubCategories();

                        View view = tab.getCustomView();
                        TextView textView = (TextView) view.findViewById(R.id.tab_title);
                        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
                        textView.setTextColor(activity.getResources().getColor(R.color.white));
                        textView.getPaint().setFakeBoldText(true);
                        GlideUtil.loadPicture(category.categoryImage, imageView, 2131165518);
                        textView.setBackground(activity.getResources().getDrawable(2131165703));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getCustomView() != null && activity != null) {
                        Category category = (Category) tab.getTag();
                        View view = tab.getCustomView();
                        TextView textView = (TextView) view.findViewById(R.id.tab_title);
                        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
                        textView.setTextColor(activity.getResources().getColor(2131034157));
                        textView.getPaint().setFakeBoldText(false);
                        GlideUtil.loadPicture(category.categoryImage, imageView, 2131165518);
                        textView.setBackground(null);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };

    private View createTabView(Category category) {
        View view = LayoutInflater.from(activity).inflate(2131427654, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
        TextView textView = (TextView) view.findViewById(R.id.tab_title);
        GlideUtil.loadPicture(category.categoryImage, imageView, 2131165374);
        textView.setText(category.name);
        return view;
    }

    /**
     * Rebuilds the left list for currentCategory. It adds an optional first row that reuses the
     * top category's id, ad position and today-recommend name, followed by the visible children.
     * It then restores the selection from secondCategoryId and loads page 1 for that row; with no
     * rows, no products are requested.
     */
    private void refreshSubCategories() {
        if (currentCategory != null) {
            categoryAdapter.clear();
            if (currentCategory.showTodayRecommend) {
                Category todayCategory = new Category();
                todayCategory.id = currentCategory.id;
                todayCategory.name = getString(2131625157);
                todayCategory.showTodayRecommend = true;
                // Sharing adPosition lets updateAdBanner show the top category's ad while this row
                // is selected.
                todayCategory.adPosition = currentCategory.adPosition;
                categoryAdapter.add(todayCategory);
            }
            categoryAdapter.addAll(currentCategory.getShowChildren());
            categoryAdapter.notifyDataSetChanged();
            selectedIndex = findSelectedPosition();
            if (categoryAdapter.getCount() > 0) {
                secondCategoryId = categoryAdapter.getItem(selectedIndex).id;
                loadProducts(1);
            }
        }
    }

    //******************** 分类弹窗 ********************

    private void showCategoryPopup() {
        // Nothing is shown when the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        View popupView = LayoutInflater.from(getContext()).inflate(2131427465, null);
        categoryPopup = new PopupWindow(popupView);
        TextView tv_selector = (TextView) popupView.findViewById(R.id.tv_selector);
        GridView gridView = (GridView) popupView.findViewById(R.id.gridView);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryPopup.setFocusable(true);
        // The showAsDropDown overload with a gravity argument exists from API 19, so on older
        // levels the popup is never shown and bg_popup stays hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            categoryPopup.showAsDropDown(ll_search, POPUP_X_OFFSET, 0, Gravity.BOTTOM);
        }
        categoryPopup.update();
        categoryPopup.setOnDismissListener(() -> hidePopupBackground());
        tv_selector.setOnClickListener(view -> dismissPopup(view));

        // bg_popup is shown only if the popup actually opened; the dismiss listener hides it
        // again.
        if (categoryPopup.isShowing()) {
            bg_popup.setVisibility(View.VISIBLE);
        }
        gridView.setAdapter(new CategoryPopupAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (categoryPopup != null) {
                    categoryPopup.dismiss();
                }
                resetRefreshState();
                // Grid positions map one to one onto categories. The delayed tab selection then
                // rebuilds the left list for the chosen category.
                currentCategory = categories.get(position);
                scrollTabToCurrent();
            }
        });
    }

    private void hidePopupBackground() {
        bg_popup.setVisibility(View.GONE);
    }

    private void dismissPopup(View view) {
        categoryPopup.dismiss();
    }

    //******************** 内部类 ********************

    class CategoryPopupAdapter extends BaseAdapter {
        CategoryPopupAdapter() {
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Category getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryItemHolder holder;
            // Views are looked up once per inflated row and kept in a holder in the tag, then
            // reused when the row is recycled.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(2131427539, null);
                holder = new CategoryItemHolder();
                holder.iconView = (ImageView) convertView.findViewById(com.google.android.material.R.id.image);
                holder.nameView = (TextView) convertView.findViewById(butterknife.R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (CategoryItemHolder) convertView.getTag();
            }
            Category category = categories.get(position);
            holder.nameView.setText(category.name);
            // The current category gets the highlighted background and white text; other cells get
            // no background and the plain colour.
            if (currentCategory != null && currentCategory.id.equals(category.id)) {
                holder.nameView.setBackgroundResource(2131165703);
                holder.nameView.setTextColor(getResources().getColor(R.color.white));
                GlideUtil.loadPicture(category.categoryImage, holder.iconView, 2131165374);
            } else {
                holder.nameView.setBackground(null);
                holder.nameView.setTextColor(getResources().getColor(2131034157));
                GlideUtil.loadPicture(category.categoryImage, holder.iconView, 2131165374);
            }
            return convertView;
        }
    }

    static class CategoryItemHolder {
        ImageView iconView;
        TextView nameView;

        CategoryItemHolder() {
        }
    }
}
