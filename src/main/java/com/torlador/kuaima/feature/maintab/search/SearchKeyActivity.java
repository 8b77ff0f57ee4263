/*
 * Search entry screen: it shows stored search history, hot keywords from the cached settings and a
 * product list, all stacked in one RecyclerView through a DelegateAdapter, and passes a chosen
 * keyword on to SearchResultActivity. initData builds the sub-adapters first, then fills history
 * and hot keywords, wires the editor action and requests page 1 of products. refreshAdapters is
 * only called from the product callbacks, so the list appears once that request returns. History
 * lives in the cache under "search_history" as one comma-joined string, read by loadSearchHistory
 * and rewritten by saveSearchHistory. Each search path tracks the keyword, opens the result
 * screen, saves history and finishes this activity.
 */
package com.torlador.kuaima.feature.maintab.search;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.HotSearchBean;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.SearchHistoryBean;
import com.torlador.kuaima.bean.SettingBean;

import api.member.GoodsRepository;

import app.core.AppSettings;
import app.core.CrmTracker;
import app.core.DebounceHandler;

import app.dialog.TipsDialogBuilder;

import app.util2.ActivityStack;
import app.util2.DensityUtils;
import util.KeyboardUtils;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;

import callback.ResultCallback;

import cache.CacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements TextCallback so typed text passes through the debouncer, and SearchKeyListener to
 * receive history and hot keyword clicks and clear-history requests from the adapters.
 */
public class SearchKeyActivity extends BaseActivity implements DebounceHandler.TextCallback, SearchKeyAdapter.SearchKeyListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_search_key)
    RecyclerView rv_search_key;
    //搜索历史
    private List<String> searchHistory;
    /**
     * Wraps the whole history list so that it is a single item in historyAdapter.
     */
    private SearchHistoryBean historyBean;

    private HotSearchBean hotSearchBean;
    /**
     * Sections in display order; cleared and refilled on every page-1 rebuild.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private String searchKey;
    private SearchKeyAdapter<SearchHistoryBean> historyAdapter;
    private SearchKeyAdapter<HotSearchBean> hotSearchAdapter;
    private SearchKeyAdapter<String> suggestTitleAdapter;
    private SearchKeyAdapter<Product> productAdapter;
    private SearchKeyAdapter<String> noResultAdapter;

    /**
     * Last page number that returned products; refreshAdapters does nothing unless this is 1.
     */
    private int page = 1;


    private DebounceHandler presenter;

    private void showClearHistoryDialog() {
        new TipsDialogBuilder(activity)
                .build()
                .setMessage(getString(2131624222))
                .setMessageTextSize(14)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0F))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setNegativeButtonColor(getResources().getColor(2131034256))
                .setPositiveButtonColor(getResources().getColor(2131034442))
                .setPositiveButton(getString(2131624328),
                        new TipsDialogBuilder.PositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                // Clears the in-memory list, deletes the cached string so the next
                                // load falls back to the empty default, and empties the adapter so
                                // the section goes away at once.
                                searchHistory.clear();
                                CacheUtil.delete("search_history");
                                historyAdapter.clear();
                                historyAdapter.notifyDataSetChanged();
                            }
                        }
                ).show();
    }


    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The delete icon shows only while there is text; INVISIBLE keeps its layout space so
            // the field does not shift.
            if (StringUtils.isEmpty(s)) {
                ivDelete.setVisibility(View.INVISIBLE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed text is handed to the debouncer, which reports back through onText.
            String text = s.toString().trim();
            presenter.schedule(text);
        }
    };

    @Override
    public void onText(String text) {

    }

    /**
     * Rebuilds the section stack in the order history, hot searches, then title, products and a
     * trailing text item, leaving out empty sections. For example, with no history, one hot-search
     * item and 20 products, the stack becomes [hot, title, products, trailing]. Later pages skip
     * this, so they only append to productAdapter.
     */
    private void refreshAdapters() {
        if (page == 1) {
            adapters.clear();
            if (historyAdapter.getItemCount() > 0) {
                adapters.add(historyAdapter);

            }
            if (hotSearchAdapter.getItemCount() > 0) {
                adapters.add(hotSearchAdapter);

            }
            if (productAdapter.getItemCount() > 0) {
                suggestTitleAdapter.add(getString(2131624684));
                adapters.add(suggestTitleAdapter);
                adapters.add(productAdapter);

                if (noResultAdapter.getItemCount() == 0) {
                    noResultAdapter.add(getString(2131624162));
                    adapters.add(noResultAdapter);
                }
            }
            // Replaces the delegate's whole adapter list with the rebuilt one.
            delegateAdapter.setAdapters(adapters);
        }

    }

    /**
     * Reads hot keywords from the cached settings; if the settings or the list are missing, the
     * adapter stays empty and refreshAdapters leaves the section out. The whole list becomes one
     * adapter item.
     */
    private void loadHotSearches() {
        SettingBean settingTable = CacheUtil.get("setting_table");
        if (settingTable != null) {
            List<String> hotSearches = settingTable.hotSearches;
            if (hotSearches == null || hotSearches.isEmpty())
                return;

            hotSearchBean = new HotSearchBean();
            hotSearchBean.list = settingTable.hotSearches;
            hotSearchAdapter.add(hotSearchBean);
        }
    }


    /**
     * Requests one page of products with a fixed filter. page is updated only when the result is
     * non-empty. An empty result still rebuilds the stack, shows a toast and marks that no more
     * data exists; a failure rebuilds with what is already loaded and ends load-more as failed.
     */
    private void loadProducts(final int pageNumber) {
        GoodsRepository.Companion.getInstance()
                .getFilteredProducts("PRIVATE_PERSON", pageNumber, false, this,
                        new ResultCallback<List<Product>>() {
                            @Override
                            public void success(List<Product> list) {
                                if (list.size() != 0) {
                                    page = pageNumber;
                                    refreshLayout.finishLoadMore(1000);
                                    // Page 1 replaces earlier products; later pages append to
                                    // them.
                                    if (page == 1) {
                                        productAdapter.clear();
                                    }
                                    productAdapter.addAll(list);
                                    refreshAdapters();
                                } else {
                                    refreshAdapters();
                                    Toast.makeText(activity, getString(2131624563), Toast.LENGTH_SHORT)
                                            .show();
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void fail(final Integer code, final String msg) {
                                refreshAdapters();

                                LogUtil.w("TAG", "memberProductVisitRecord fail:" + msg + code);
                                refreshLayout.finishLoadMore(false);
                            }
                        });
    }


    /**
     * Must run before loadSearchHistory and loadHotSearches, which add items to these adapters.
     * Only the history and hot-search adapters get a listener, so only they report clicks back
     * here.
     */
    private void initAdapters() {
        layoutManager = new VirtualLayoutManager(this);
        //解决闪烁
        ((SimpleItemAnimator) rv_search_key.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_search_key.setLayoutManager(layoutManager);

        // 设置回收复用池大小，（如果一个屏幕内相同类型的 View 个数比较多，需要设置一个较大的值，
        // 以免发生因为复用池太小导致的不必要的创建 View 的开销）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_search_key.setRecycledViewPool(viewPool);

        // Keeps up to 20 recycled views of view type 3 instead of the default pool size.
        viewPool.setMaxRecycledViews(3, 20);

        delegateAdapter = new DelegateAdapter(layoutManager, true);

        rv_search_key.setAdapter(delegateAdapter);


        historyAdapter = new SearchKeyAdapter<>(activity, 0);

        historyAdapter.setListener(this);
        hotSearchAdapter = new SearchKeyAdapter<>(activity, 1);
        hotSearchAdapter.setListener(this);
        suggestTitleAdapter = new SearchKeyAdapter<>(activity, 2);
        productAdapter = new SearchKeyAdapter<>(activity, 3);
        noResultAdapter = new SearchKeyAdapter<>(activity, 8);
    }

    /**
     * Cap applied when reading; saveSearchHistory keeps at most 9 entries when writing.
     */
    private static final int SEARCH_HISTORY_MAX = 12;

    //加载搜索历史
    private void loadSearchHistory() {
        // The cache holds entries with a trailing comma, such as "b,a,". split drops trailing
        // empty strings, giving [b, a], while an empty cache "" splits into [""], which the next
        // check clears.
        String historyCache = CacheUtil.getOrDefault("search_history", "");

        searchHistory = new ArrayList<String>(Arrays.asList(historyCache.split(",")));//字符转集合
        if (searchHistory.size() == 1 && searchHistory.get(0).equals("")) {
            searchHistory.clear();
        }

        if (searchHistory.size() > 0) {
            if (searchHistory.size() > SEARCH_HISTORY_MAX) {
                // Saves insert at the front, so this keeps the 12 newest entries.
                searchHistory = searchHistory.subList(0, SEARCH_HISTORY_MAX);
            }

            historyBean = new SearchHistoryBean();
            historyBean.searchHistoryList = searchHistory;
            historyAdapter.add(historyBean);
        }
    }

    private void setupRefreshLayout() {
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Closes any existing SearchKeyActivity through ActivityStack before opening a new one; the
     * key travels in the bundle that handleBundle reads.
     */
    public static void launch(@NonNull BaseActivity activity, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        ActivityStack.getInstance().finishActivity(SearchKeyActivity.class);
        activity.openActivity(bundle, SearchKeyActivity.class);
    }


    @Override
    public int getLayoutId() {
        return 2131427418;
    }

    //保存搜索历史
    private void saveSearchHistory(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            String historyCache = CacheUtil.getOrDefault("search_history", "");

            searchHistory = new ArrayList<String>(Arrays.asList(historyCache.split(",")));
            if (searchHistory.size() == 1 && searchHistory.get(0).equals("")) {
                searchHistory.clear();
            }
            if (searchHistory.size() > 0) {
                for (int index = 0; index < searchHistory.size(); index++) {//查找相同数据移除原来的
                    String data = searchHistory.get(index);
                    if (searchKey.equals(data)) {
                        searchHistory.remove(index);
                        break;
                    }
                }
                searchHistory.add(0, searchKey);
                // Exactly one entry was just added, so dropping the last one keeps a list that
                // held 9 entries at 9.
                if (searchHistory.size() > 9) {
                    searchHistory.remove(searchHistory.size() - 1);
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < searchHistory.size(); i++) {
                    sb.append(searchHistory.get(i) + ",");
                }
                CacheUtil.put("search_history", sb.toString());
            } else {
                CacheUtil.put("search_history", searchKey + ",");
            }
        }
    }

    private void setupSearchAction() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.simpleLog("actionId=" + actionId);
                String key = etSearch.getText().toString();
                if (AppSettings.isSearchSloganEnabled() && StringUtils.isEmptyString(key)) {
                    key = AppSettings.getSearchKey();
                }
                if (StringUtils.isEmptyString(key)) {
                    String msg = getString(2131624840);
                    showToast(msg);
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEND || (event
                        != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {//只在按键抬起时搜索
                        return true;
                    }
                } else if (actionId != EditorInfo.IME_ACTION_SEARCH) {//其他按键不处理
                    return false;
                }

                // The result screen is started before history is saved, and finish comes last, so
                // this screen closes after both.
                CrmTracker.trackSearch(activity, key, 0, null, null);
                SearchResultActivity.start(activity, key);
                saveSearchHistory(key);
                finish();
                return true;
            }
        });
    }


    @Override
    public void initData(Bundle bundle) {
        initAdapters();


        loadSearchHistory();

        presenter = new DebounceHandler(Looper.getMainLooper());
        presenter.setCallback(this);

        if (!StringUtils.isEmpty(searchKey)) {
            etSearch.setText(searchKey);
            // Places the cursor after the prefilled key.
            etSearch.setSelection(searchKey.length());
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            if (AppSettings.isSearchSloganEnabled()) {
                etSearch.setHint(AppSettings.getSearchSlogan());
            }

        }
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setupSearchAction();


        loadHotSearches();
        setupRefreshLayout();
        loadProducts(1);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(2131034264)
                .statusBarDarkFont(true, 0.2F)
                .init();

    }

    @Override
    public void initViews() {
        etSearch.addTextChangedListener(searchTextWatcher);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        etSearch.requestFocus();
        KeyboardUtils.showKeyboard(this, etSearch);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Null when no key was passed; initData then shows the slogan hint if it is enabled.
        searchKey = bundle.getString("searchKey");
    }

    /**
     * Same flow as the editor search, but without the empty-key check; setText fills the field
     * before the screen closes.
     */
    @Override
    public void onHotKeywordClick(String keyword) {


        CrmTracker.trackSearch(activity, keyword, 0, null, null);
        etSearch.setText(keyword);
        SearchResultActivity.start(activity, keyword);
        saveSearchHistory(keyword);
        finish();
    }

    @Override
    public void onClearHistory() {
        showClearHistoryDialog();
    }

    @OnClick({R.id.iv_delete, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires the watcher, which hides the icon as well.
                etSearch.setText("");
                ivDelete.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this, etSearch);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, not only when it is
        // destroyed.
        KeyboardUtils.hideKeyboard(this, etSearch);
    }

    @Override
    public void onHistoryKeywordClick(String keyword) {
        CrmTracker.trackSearch(activity, keyword, 0, null, null);
        etSearch.setText(keyword);
        SearchResultActivity.start(activity, keyword);
        saveSearchHistory(keyword);
        finish();
    }
}
