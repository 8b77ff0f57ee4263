/*
 * Shows a paged, pull-to-refresh list of after-sale records, filtered by a refund-status code
 * passed in through the arguments, with each row drawn by AftersaleEvaluateAdapter. loadData wires
 * up the tip overlay, the refresh layout and the adapter, then calls getData. getData fetches page
 * 1 and replaces the whole list, while loadPage appends later pages and moves pageNum forward when
 * a page has content. These requests share pageNum and type. The adapter's helper classes call
 * back into fetchAftersaleList, joinItemNames, tipLayout and loadData.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseLazyFragment;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AftersaleEvaluate;
import com.torlador.kuaima.bean.AftersaleListBean;
import com.torlador.kuaima.bean.OrderItem;

import api.member.MemberRepository;

import callback.ResultCallback;

import com.torlador.kuaima.enums.RefundStatusEnum;

import com.dravador.util.LogUtil;

public class AftersaleFragment extends BaseLazyFragment {
    @BindView(R.id.lv_aftersale)
    ListView lv_aftersale;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Created anew in each loadData call, so rerunning loadData after a submit or a detail fetch
     * puts in a new adapter and a new list.
     */
    private SimpleListAdapter<AftersaleEvaluate> adapter;
    /**
     * Last page loaded; load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Stays the all-statuses code until onGetBundle replaces it with the code that newInstance
     * stored under the "type" key.
     */
    private String type = RefundStatusEnum.TYPE_ALL.code;

    private void initAdapter() {
        adapter = new AftersaleEvaluateAdapter(this, activity, R.layout.item_aftersale_list);
    }

    /**
     * Stores only the enum's code string, which onGetBundle reads back into type.
     */
    public static AftersaleFragment newInstance(RefundStatusEnum type) {
        AftersaleFragment fragment = new AftersaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type.code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_aftersale;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getString("type");
    }

    @Override
    public void loadData() {
        // Sets up the views, then sends the first request; a reload click on the tip overlay
        // repeats getData.
        setupTipLayout();
        setupRefreshLayout();
        initAdapter();
        lv_aftersale.setAdapter(adapter);
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                getData();
            }
        });
        getData();
    }

    private void setupTipLayout() {
        tipLayout.addDiyLayout(R.layout.tipview_no_data_homepage);
        tipLayout.setDiyImage(R.id.iv_diy, R.mipmap.no_research);
        tipLayout.setDiyText(R.id.tv_diyTextTips, getString(R.string.tip_no_research));
    }

    private void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets paging before fetching page 1.
                pageNum = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage(pageNum + 1);
            }
        });
    }

    private void loadPage(int page) {
        MemberRepository.Companion.getInstance().fetchAftersaleList(page, type, this, new ResultCallback<AftersaleListBean>() {
            @Override
            public void success(AftersaleListBean result) {
                // An empty or null page shows no-more-data and resets pageNum to 1. A non-empty
                // page becomes the new pageNum and its records are appended. For example, after
                // page 1 a load-more asks for page 2, and pageNum becomes 2 only if that page has
                // rows.
                if (result.content == null || result.content.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum = page;
                    adapter.addAll(result.content);
                    refreshLayout.finishLoadMore(1000);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (result.content == null || result.content.size() == 0) {
                    pageNum = 1;
                }
                tipLayout.showContent();
            }

            @Override
            public void fail(Integer code, String msg) {
                // On failure the message is shown with its code in parentheses, and the load-more
                // spinner ends as failed with pageNum unchanged.
                showMessage(msg + "(" + code + ")");
                tipLayout.showContent();
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void getData() {
        LogUtil.d("AftersaleFragment", type + ":getData被调用");
        // The loading overlay is shown only when the tip layout isn't already showing a state.
        if (!tipLayout.isStateShown()) {
            tipLayout.showTransparentLoading();
        }
        MemberRepository.Companion.getInstance().fetchAftersaleList(1, type, this, new ResultCallback<AftersaleListBean>() {
            @Override
            public void success(AftersaleListBean result) {
                tipLayout.showContent();
                pageNum = 1;
                adapter.clear();
                if (result.content != null) {
                    adapter.addAll(result.content);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // An empty first page turns off both refresh and load-more and shows the empty
                // view, which leaves the tip overlay's reload as the way to fetch again. A
                // non-empty page turns both back on and clears any earlier no-more-data flag.
                if (result.content == null || result.content.size() == 0) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    tipLayout.showEmptyView();
                } else {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                showMessage(msg + "(" + code + ")");
                tipLayout.showContent();
            }
        });
    }

    /**
     * Called when a revoke is confirmed. It requests the record detail for the id and, on success,
     * reruns loadData, which rebuilds the adapter and fetches page 1; the returned result itself
     * is not read.
     */
    final void fetchAftersaleList(int id) {
        tipLayout.showTransparentLoading();
        MemberRepository.Companion.getInstance().fetchAftersaleDetail(id, this, new ResultCallback<AftersaleListBean>() {
            @Override
            public void success(AftersaleListBean result) {
                tipLayout.showContent();
                loadData();
            }

            @Override
            public void fail(Integer code, String msg) {
                showMessage(msg + "(" + code + ")");
                tipLayout.showContent();
            }
        });
    }

    /**
     * Joins item names with commas and no spaces, so items A and B give "A,B"; a null record or a
     * null item list gives an empty string.
     */
    final String joinItemNames(AftersaleEvaluate evaluate) {
        if (evaluate == null || evaluate.orderItems == null) return "";
        StringBuilder items = new StringBuilder();
        for (OrderItem item : evaluate.orderItems) {
            if (items.length() > 0) {
                items.append(",");
            }
            items.append(item.name);
        }
        return items.toString();
    }
}
