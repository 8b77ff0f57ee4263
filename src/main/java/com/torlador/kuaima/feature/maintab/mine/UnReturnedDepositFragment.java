/*
 * Shows orders whose packing deposits are not yet returned, fetched page by page from
 * MemberRepository.fetchNotReturnDeposit into an ExpandableListView whose group positions index
 * the orders list. Items with no deposit are removed from each response before it is added.
 * Pull-to-refresh and the reload button replace the list with page 1, and load-more appends the
 * next page, advancing pageIndex only when that page has content. The adapter calls onRefund for
 * an order, which fills the two shared field maps, asks for confirmation and then submitRefund
 * sends them and reloads page 1.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.bean.NotReturnDeposit;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.PackingDepositOrders;
import com.torlador.kuaima.feature.maintab.mine.adapter.NotReturnDepositAdapter;
import com.torlador.kuaima.feature.order.OrderDetailActivity;

import api.member.MemberRepository;

import callback.ResultCallback;

import app.dialog.TipsDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util2.DensityUtils;

public class UnReturnedDepositFragment extends BaseRefundFragment implements NotReturnDepositAdapter.OnRefundListener {
    @BindView(R.id.expandable_list_view)
    ExpandableListView expandableListView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Handed to the adapter at construction; the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private List<PackingDepositOrders> orders = new ArrayList<>();
    private NotReturnDepositAdapter adapter;
    /**
     * Number of the last page appended successfully, reset to 1 whenever page 1 is reloaded.
     */
    private int pageIndex = 1;
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            OrderDetailActivity.start(activity, orders.get(groupPosition).sn);
            // Child and group taps both open the detail of the group's order by its sn; the group
            // listener returns true, which consumes the tap so the group is not expanded or
            // collapsed by it.
            return false;
        }
    };
    private ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            OrderDetailActivity.start(activity, orders.get(groupPosition).sn);
            return true;
        }
    };
    /**
     * Indexed form field names, such as productPackingRetrieveItems[0].orderItemId, mapped to
     * values; both maps are rebuilt by each onRefund call and read by submitRefund.
     */
    private HashMap<String, String> orderItemIds = new HashMap<>();
    private HashMap<String, String> retrieveQuantities = new HashMap<>();

    //移除不需要展示的商品(packingDeposit<=0)
    private void removeZeroDeposit(NotReturnDeposit notReturnDeposit) {
        // Removes items in place from the response through the iterator, avoiding
        // ConcurrentModificationException; orders whose items are all removed stay in the list as
        // groups without items.
        for (PackingDepositOrders orders : notReturnDeposit.content) {
            if (orders.orderItems == null) {
                continue;
            }
            Iterator<OrderItem> it = orders.orderItems.iterator();
            while (it.hasNext()) {
                OrderItem item = it.next();
                if (item.packingDeposit <= 0) {
                    it.remove();
                }
            }
        }
    }

    public static UnReturnedDepositFragment newInstance() {
        return new UnReturnedDepositFragment();
    }

    @Override
    public void loadData() {
        super.loadData();
        setupTipLayout();
        setupRefresh();

        // The adapter is created before the first request, and the callbacks null-check it before
        // notifying.
        adapter = new NotReturnDepositAdapter(activity, orders, expandableListView);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(childClickListener);
        expandableListView.setOnGroupClickListener(groupClickListener);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                loadFirstPage();
            }
        });
        loadFirstPage();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_un_returned_deposit;
    }

    private void loadFirstPage() {
        tipLayout.showTransparentLoading();
        // Always requests page 1, and success replaces the list instead of appending.
        MemberRepository.Companion.getInstance().fetchNotReturnDeposit(1, this, new ResultCallback<NotReturnDeposit>() {
            @Override
            public void success(NotReturnDeposit data) {
                tipLayout.showContent();
                pageIndex = 1;
                orders.clear();
                if (data.content != null) {
                    removeZeroDeposit(data);
                    orders.addAll(data.content);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Emptiness is judged on the order count, so orders left without items still count
                // as content; an empty first page switches off both pull gestures.
                if (data.content == null || data.content.size() == 0) {
                    tipLayout.showEmptyView();
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void fail(Integer code, String message) {
                // With nothing shown yet the error view appears, whose reload calls this method
                // again; otherwise the current list is kept and only the message is shown.
                if (orders.size() == 0) {
                    tipLayout.showNetError();
                } else {
                    showMessage(message);
                    tipLayout.showContent();
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }
            }
        });
    }

    private void setupTipLayout() {
        tipLayout.addDiyLayout(R.layout.item_tip);
        tipLayout.setDiyImage(R.id.iv_image, R.mipmap.icon_ubnreturned);
        tipLayout.setDiyText(R.id.tv_prompt, getString(R.string.no_ubnreturned));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadFirstPage();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded, for example page 4 once pages 1 to
                // 3 are in.
                loadPage(pageIndex + 1);
            }
        });
    }

    private void loadPage(final int page) {
        MemberRepository.Companion.getInstance().fetchNotReturnDeposit(page, this, new ResultCallback<NotReturnDeposit>() {
            @Override
            public void success(NotReturnDeposit data) {
                // An empty page keeps pageIndex and marks the end of data; a non-empty one is
                // appended and closes the load-more footer after a 1000 ms delay.
                if (data.content != null && data.content.size() > 0) {
                    removeZeroDeposit(data);
                    orders.addAll(data.content);
                    pageIndex = page;
                    refreshLayout.finishLoadMore(1000);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                tipLayout.showContent();
            }

            @Override
            public void fail(Integer code, String message) {
                showMessage(message);
                tipLayout.showContent();
                // pageIndex is unchanged on failure, so the next load-more asks for the same page
                // again.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void submitRefund(final PackingDepositOrders packingDepositOrders) {
        // Sends the order id with the maps that onRefund filled just before the dialog; on success
        // page 1 is reloaded so the list reflects the refund.
        MemberRepository.Companion.getInstance().requestPayToken(packingDepositOrders.id, orderItemIds, retrieveQuantities, this, new ResultCallback<String>() {
            @Override
            public void success(String data) {
                loadFirstPage();
            }

            @Override
            public void fail(Integer code, String message) {
                showMessage(message);
            }
        });
    }

    @Override
    public void onRefund(final PackingDepositOrders packingDepositOrders) {
        if (packingDepositOrders == null || packingDepositOrders.orderItems == null) {
            return;
        }
        orderItemIds.clear();
        retrieveQuantities.clear();
        // Items with quantity or deposit at most zero are skipped, but the index stays the item's
        // position in orderItems, so item quantities 2, 0, 1 produce fields [0] and [2] only.
        for (int i = 0; i < packingDepositOrders.orderItems.size(); i++) {
            if (packingDepositOrders.orderItems.get(i).quantity <= 0 || packingDepositOrders.orderItems.get(i).packingDeposit <= 0) {
                continue;
            }
            orderItemIds.put("productPackingRetrieveItems[" + i + "].orderItemId", packingDepositOrders.orderItems.get(i).id);
            retrieveQuantities.put("productPackingRetrieveItems[" + i + "].retrieveQuantity", String.valueOf(packingDepositOrders.orderItems.get(i).quantity));
        }
        // When no item qualifies a prompt is shown and no dialog opens.
        if (retrieveQuantities.isEmpty()) {
            showMessage(getString(R.string.pleaseSelectTheProductToReturn));
            return;
        }

        // The refund is submitted only from the dialog's positive button.
        TipsDialogBuilder tipsDialogBuilder = new TipsDialogBuilder(activity).build().setMessage(getString(R.string.refundTip))
                .setMessageTextSize(14)
                .setNegativeButtonTextSize(16)
                .setPositiveButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 77))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setNegativeButtonColor(getResources().getColor(R.color.text_gray))
                .setPositiveButtonColor(getResources().getColor(R.color.main_green))
                .setPositiveButton(getString(R.string.refund), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        submitRefund(packingDepositOrders);
                    }
                });
        tipsDialogBuilder.show();
    }
}
