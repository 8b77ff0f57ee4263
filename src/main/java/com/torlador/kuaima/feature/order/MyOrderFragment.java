/*
 * Shows a paged list of orders for one status filter, with pull-to-refresh and load-more. The
 * filter is given to newInstance as type and read back in onGetBundle. getData always fetches page
 * 1 and replaces both the orders list and the adapter contents. loadOrders appends a later page
 * and advances page only when that page has items. orders mirrors the adapter so that a rebuilt
 * view can be refilled from it. loadData wires up the list, the refresh handlers and the reload
 * button, then fetches. ORDER_UPDATE events and the reload button also call getData. The
 * all-orders tab may show a point reward banner taken from cached settings.
 */
package com.torlador.kuaima.feature.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cache.CacheUtil;

import callback.ResultCallback;

import com.torlador.kuaima.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderListBean;
import com.torlador.kuaima.bean.SettingBean;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import app.core.CrmTracker;

import java.util.ArrayList;
import java.util.List;

import api.member.OrderApiRepository;

import app.util2.ActivityStack;
import com.dravador.util.LogUtil;

public class MyOrderFragment extends BaseOrderFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_point_reward)
    TextView tvPointReward;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private MyOrderAdapter adapter;
    /**
     * An empty string means no status filter.
     */
    private String type = "";
    private List<Order> orders = new ArrayList<>();
    /**
     * Last page loaded, counting from 1. Load-more asks for page + 1, and refreshes reset it to 1.
     */
    private int page = 1;
    public static MyOrderFragment newInstance(String type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page changes only after the requested page comes back non-empty, so a failed or
                // empty request leaves it ready to retry the same number.
                loadOrders(page + 1);
            }
        });
    }

    private void loadOrders(int pageNo) {
        OrderApiRepository.Companion.getInstance().queryOrderList(type, pageNo, this, new ResultCallback<OrderListBean>() {
            @Override
            public void success(OrderListBean data) {
                // For example, if page is 2 and page 3 returns 10 orders, page becomes 3 and the
                // 10 orders are appended to both orders and the adapter. An empty page 3 leaves
                // page at 2 and marks the list as fully loaded.
                if (data.content != null && data.content.size() != 0){
                    page = pageNo;
                    orders.addAll(data.content);
                    adapter.addAll(data.content);
                    // Ends the load-more animation after a 1000 ms delay.
                    refreshLayout.finishLoadMore(1000);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                // With nothing loaded at all, page falls back to 1, so the next load-more asks for
                // page 2.
                if(orders.size() == 0){
                    page = 1;
                }
                tipLayout.showContent();
            }

            @Override
            public void fail(Integer code, String msg) {
                showMessage(msg+"("+code+")");
                tipLayout.showContent();
                // Ends load-more as failed. page is untouched, so the same page is requested next
                // time.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Only the unfiltered tab can show the banner, and only when the cached setting_table has a
     * non-zero orderReceivePoint. For example, 50 shows the receive text, 50, and then the points
     * text. If the cache is missing, the banner is hidden.
     */
    private void updatePointReward(){
        if (type.equals("")) {
            SettingBean data = CacheUtil.get("setting_table");
            if (data != null && data.orderReceivePoint != 0) {
                tvPointReward.setVisibility(View.VISIBLE);
                tvPointReward.setText(getString(R.string.receive_order_get_points) + data.orderReceivePoint + getString(R.string.points2));
            } else {
                tvPointReward.setVisibility(View.GONE);
            }
        }else {
            tvPointReward.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Every other event code is left to the base class.
        if (eventCenter.getEventCode() == EventBusConst.ORDER_UPDATE) {
            getData();
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getString("type");
    }

    @Override
    public void loadData() {
        super.loadData();
        setupRefresh();
        // A view that already has an adapter reuses it and refills it from orders, so earlier
        // results show until getData replaces them.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MyOrderAdapter(activity);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (MyOrderAdapter) recyclerView.getAdapter();
            adapter.clear();
            adapter.addAll(orders);
        }
        // The fragment receives the adapter's order actions and is attached again on both paths.
        adapter.setActionListener(this);
        adapter.notifyDataSetChanged();
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                getData();
            }
        });
        // Fetches page 1, then updates the banner and reports a tracking conversion with fixed
        // codes.
        getData();
        updatePointReward();
        CrmTracker.trackConversion(activity, 5, 51);
    }

    private void getData(){
        LogUtil.d("MyOrderFragment",type + ":getData被调用");
        if (!tipLayout.isStateShown()) {
            tipLayout.showTransparentLoading();
        }
        OrderApiRepository.Companion.getInstance().queryOrderList(type, 1, this, new ResultCallback<OrderListBean>() {
            @Override
            public void success(OrderListBean data) {
                tipLayout.showContent();
                // A tab never shown has no adapter yet: nothing to clear, and it loads when shown.
                if(adapter == null){
                    return;
                }
                // A successful first page resets paging and replaces the list instead of
                // appending, so refreshes and event-driven reloads never duplicate rows.
                page = 1;
                orders.clear();
                adapter.clear();
                if(data.content != null){
                    orders.addAll(data.content);
                    adapter.addAll(orders);

                }
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                // With results, load-more is enabled again and its no-more-data flag is cleared,
                // since an earlier load-more may have set it. With no results, both refresh and
                // load-more are disabled and the empty view is shown.
                if (data.content != null && data.content.size() != 0) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    ll_no_data.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(Integer code, String message) {
                // On failure the list keeps its current rows. Only the refresh spinner stops, and
                // the error is shown as message(code), such as "timeout(500)".
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                showMessage(message+"("+code+")");
                tipLayout.showContent();
            }
        });
    }

    @OnClick({R.id.tv_goshopping, R.id.tv_point_reward})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goshopping:
                // Opens the home tab and closes every activity in the stack except MainActivity.
                MainActivity.startWithFragment(activity, HomeFragment.class.getName());
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                break;
            case R.id.tv_point_reward:
                // Tapping the banner dismisses it only for this view; the next loadData evaluates
                // it again.
                tvPointReward.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_myorder;
    }
}
