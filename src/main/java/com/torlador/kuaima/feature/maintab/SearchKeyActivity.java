/*
 * Drives the keyword search page: the user types a keyword or taps a history or hot tag, and the
 * page opens SearchResultActivity with it and then finishes itself. initData builds both tag
 * adapters, prefills the box from the searchKey taken from the launch bundle, sets up the keyboard
 * search action and then requests hot keywords. Typed searches go through saveSearchHistory, which
 * keeps up to nine keywords in Hawk under "search_history" as one comma-separated string, newest
 * first. Both history adapters must exist before any save, since saving refills historyAdapter.
 */
package com.torlador.kuaima.feature.maintab;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import app.util2.ActivityStack;
import app.util2.StringUtils;
import util.KeyboardUtils;
import com.dravador.util.LogUtil;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.GoodsApi;
import com.torlador.kuaima.bean.KeywordList;
import com.torlador.kuaima.widget.popwindow.CustomPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：关键字搜索页
 */
public class SearchKeyActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_dele)
    ImageView ivDelete;
    @BindView(R.id.gridView_history)
    GridView gv_history;
    @BindView(R.id.gridView_hot)
    GridView gv_hot;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.divider_history_search)
    ImageView divider_history_search;
    @BindView(R.id.divider_hot_search)
    ImageView divider_hot_search;
    /**
     * Keyword from the launch bundle; when non-empty it is put in the box with the cursor at the
     * end and the clear icon shown.
     */
    private String searchKey;
    /**
     * Parsed copy of the stored history, rebuilt from Hawk on every load and save and cleared
     * together with storage by the popup's confirm button.
     */
    private ArrayList<String> historyList;
    private SimpleListAdapter<String> historyAdapter;
    private SimpleListAdapter<KeywordList> hotAdapter;
    /**
     * 初始化热搜关键词Adapter
     */
    private void initHotSearchAdapter() {
        // Tapping a hot tag searches its text at once and finishes the page; unlike typed
        // searches, it is not added to the history.
        hotAdapter = new SimpleListAdapter<KeywordList>(activity, R.layout.item_tag) {
            @Override
            protected void convert(AdapterHelper helper, final KeywordList item) {
                helper.setText(R.id.tv_name, item.keyword);
                TextView textView = helper.getView(R.id.tv_name);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        etSearch.setText(item.keyword);
                        SearchResultActivity.openHasSearchBar(activity, ((TextView) v).getText().toString());
                        finish();
                    }
                });
            }
        };
        gv_hot.setAdapter(hotAdapter);
    }
    /**
     * 初始化历史记录Adapter
     */
    private void initHistorySearchAdapter() {
        historyAdapter = new SimpleListAdapter<String>(activity, R.layout.item_tag) {
            @Override
            protected void convert(AdapterHelper helper, final String item) {
                helper.setText(R.id.tv_name,item);
                TextView textView = helper.getView(R.id.tv_name);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        etSearch.setText(item);
                        SearchResultActivity.openHasSearchBar(activity, ((TextView) v).getText().toString());
                        finish();
                    }
                });
            }
        };
        gv_history.setAdapter(historyAdapter);
        // History is stored as "k1,k2," with a trailing comma; split drops trailing empty strings,
        // so "shoes,bag," gives [shoes, bag].
        String sp = (String) Hawk.get("search_history", "");
        String[] temp = sp.split(",");
        historyList = new ArrayList<>(Arrays.asList(temp));
        // An empty stored string splits to a single "" element, which would otherwise show as one
        // blank tag.
        if(historyList.size() == 1 && historyList.get(0).equals("")){
            historyList.clear();
        }
        if(historyList.size() > 0){
            divider_history_search.setVisibility(View.VISIBLE);
            // At most the first nine entries are shown, matching the cap that saveSearchHistory
            // keeps.
            if (historyList.size() > 9) {
                historyAdapter.addAll(historyList.subList(0,9));
            }else {
                historyAdapter.addAll(historyList);
            }
        }
        // With no history, both the history section and its divider are hidden.
        if(historyList.size() == 0){
            rl_history.setVisibility(View.GONE);
            divider_history_search.setVisibility(View.GONE);
        }
    }

    public static void open(BaseActivity activity) {
        activity.startActivitySlideIn(null, SearchKeyActivity.class);
    }

    /**
     * Opens the page with a keyword that initData puts into the search box.
     */
    public static void open(@NonNull BaseActivity activity, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        // Finishes an earlier SearchKeyActivity through ActivityStack before starting this one, so
        // the new page gets the new searchKey.
        ActivityStack.getInstance().finishActivity(SearchKeyActivity.class);
        activity.startActivitySlideIn(bundle, SearchKeyActivity.class);
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        searchKey = bundle.getString("searchKey");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_key;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar("取消");
        initHotSearchAdapter();
        initHistorySearchAdapter();
        if (!StringUtils.isEmpty(searchKey)) {
            etSearch.setText(searchKey);
            etSearch.setSelection(searchKey.length());
            ivDelete.setVisibility(View.VISIBLE);
        }
        // Makes the keyboard show a search key, whose action is handled by the IME_ACTION_SEARCH
        // branch of the editor listener.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setEditorListener();
        getRecommendSearchData();
    }

    /**
     * 搜索框监听事件
     */
    private void setEditorListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.simpleLog("actionId=" + actionId);
                boolean handled = true;
                String searchKey = etSearch.getText().toString();
                // Empty input only shows a toast, but still returns true, so the key event is
                // consumed.
                if (StringUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                }else if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A null event counts as ACTION_UP, and only ACTION_UP searches, so the down
                    // and up events of one Enter press start one search; the down event is
                    // consumed without action.
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            SearchResultActivity.openHasSearchBar(activity, searchKey);
                            saveSearchHistory(searchKey);
                            historyAdapter.notifyDataSetChanged();
                            finish();
                            break;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchResultActivity.openHasSearchBar(activity, searchKey);
                    saveSearchHistory(searchKey);
                    historyAdapter.notifyDataSetChanged();
                    finish();
                } else {
                    // Returning false lets other editor actions go through their default handling.
                    handled = false;
                }
                return handled;
            }
        });
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchHistory(String inputText){
        // Reloads history from Hawk, moves or adds the keyword to the front and writes it back.
        // Example: stored "shoes,bag," and input "bag" gives [shoes, bag], then [bag, shoes] after
        // the remove and insert, saved as "bag,shoes,".
        if (!TextUtils.isEmpty(inputText)) {
            String sp = (String) Hawk.get("search_history", "");
            String[] temp = sp.split(",");
            historyList = new ArrayList<>(Arrays.asList(temp));
            if(historyList.size() == 1 && historyList.get(0).equals("")){
                historyList.clear();
            }
            if(historyList.size() > 0){
                for (int i = 0; i < historyList.size(); i++) {
                    // Only the first equal entry is removed, so one keyword never appears twice
                    // after the insert below.
                    if (inputText.equals(historyList.get(i))) {
                        historyList.remove(i);
                        break;
                    }
                }
                historyList.add(0,inputText);
                // At most one entry is over the cap here, so dropping the last one is enough: nine
                // stored keys plus a new one gives ten, and the oldest goes.
                if(historyList.size() > 9){
                    historyList.remove(historyList.size() - 1);
                }
                historyAdapter.clear();
                rl_history.setVisibility(View.VISIBLE);
                divider_history_search.setVisibility(View.VISIBLE);
                historyAdapter.addAll(historyList);
                // Writes the list back in the same trailing-comma format the loaders parse.
                StringBuilder no = new StringBuilder();
                for (int i = 0; i < historyList.size(); i++) {
                    no.append(historyList.get(i) + ",");
                }
                Hawk.put("search_history", (no.toString()));
            }else{
                // With no earlier history, only storage is written; the adapter and the history
                // section are left as they are.
                Hawk.put("search_history", inputText + ",");
                divider_history_search.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void initListener() {
        etSearch.addTextChangedListener(textWatcher);
        // Resizes the window for the keyboard, then focuses the box and opens the keyboard as soon
        // as the page appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etSearch.requestFocus();
        KeyboardUtils.showKeyboard(this, etSearch);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon is shown only while the box holds text.
            if (StringUtils.isEmpty(s)) {
                ivDelete.setVisibility(View.INVISIBLE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard as the page leaves the foreground, for example when the results page
        // opens.
        KeyboardUtils.hideKeyboard(this, etSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this, etSearch);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    //获取推荐搜索
    private void getRecommendSearchData(){
        // A non-empty result shows the hot section with the new keywords in place of the old; a
        // null or empty result or a failure hides the section and its divider.
        MyRequestManager.sClient.createApi(GoodsApi.class)
                .recommendSearch()
                .compose(bindLifecycle())
                .subscribe(new RequestCallBack<List<KeywordList>>() {
                    @Override
                    public void success(List<KeywordList> response) {
                        if (response != null && !response.isEmpty()){
                            ll_hot.setVisibility(View.VISIBLE);
                            divider_hot_search.setVisibility(View.VISIBLE);
                            hotAdapter.clear();
                            hotAdapter.addAll(response);
                        }else {
                            ll_hot.setVisibility(View.GONE);
                            divider_hot_search.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        ll_hot.setVisibility(View.GONE);
                        divider_hot_search.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick({R.id.iv_dele, R.id.tvSearch,R.id.iv_delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dele:
                etSearch.setText("");
                ivDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvSearch:
                // This path trims the text before the empty check and before searching and saving,
                // so blank input shows the toast.
                String searchKey = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                    return;
                }
                SearchResultActivity.openHasSearchBar(activity, searchKey);
                saveSearchHistory(searchKey);
                finish();
                break;
            case R.id.iv_delete_history:
                initPopWindow(view);
                break;

        }
    }
    /**
     * Shows a confirm popup 10 pixels below the delete icon; cancel only closes it.
     */
    private void initPopWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_delete_history_search, null);

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        popWindow.showAsDropDown(v, 0, 10);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm hides the history section and empties the in-memory list, the Hawk entry
                // and the adapter, so the next save starts from empty storage.
                popWindow.dissmiss();
                rl_history.setVisibility(View.GONE);
                historyList.clear();
                Hawk.delete("search_history");
                historyAdapter.clear();
                historyAdapter.notifyDataSetChanged();
            }
        });
    }
}
