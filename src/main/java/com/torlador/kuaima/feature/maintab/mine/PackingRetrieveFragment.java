/*
 * Shows a paged list of packing-retrieve deposit records for one status filter, with
 * pull-to-refresh and load-more. loadData wires up the empty view, the adapter and the refresh
 * listeners, then loadData2 fetches page 1 and replaces everything shown. loadPage appends later
 * pages and moves the page counter forward only when a page comes back with rows. The retrieves
 * list and the adapter are cleared and appended together so they stay in step. Each row holds a
 * nested list of its items, and tapping a row or an item opens the order detail for the record's
 * orderSn.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.NestedListView;
import com.torlador.kuaima.bean.PackingDepositOrders;
import com.torlador.kuaima.bean.PackingDepositRes;
import com.torlador.kuaima.bean.PackingRetrieve;
import com.torlador.kuaima.bean.PackingRetrieveItem;
import com.torlador.kuaima.feature.order.OrderDetailActivity;

import callback.ResultCallback;

import api.member.MemberRepository;

import app.core.AppSettings;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.torlador.kuaima.enums.DepositEnum;

import app.util2.StringUtils;

public class PackingRetrieveFragment extends BaseRefundFragment {
    /**
     * Default filter; replaced in onGetBundle by the "type" argument that newInstance always sets.
     */
    private String filterType = "PENDING,RETRIEVEING,VERIFYING,REFUNDING";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    private List<PackingRetrieve> retrieves = new ArrayList<>();
    private SimpleListAdapter<PackingRetrieve> adapter;
    /**
     * Last page loaded with rows; load-more asks for page + 1.
     */
    private int page = 1;

    public static PackingRetrieveFragment newInstance(String filterType) {
        PackingRetrieveFragment fragment = new PackingRetrieveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", filterType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getString returns null if "type" is missing, and that null would then be sent as
        // the filter.
        filterType = bundle.getString("type");
    }

    private void loadData2() {
        tipLayout.showTransparentLoading();
        // Always requests page 1, for both the first load and every pull-to-refresh.
        MemberRepository.Companion.getInstance().fetchPackingDeposit(1, filterType, this, new ResultCallback<PackingDepositRes>() {
            @Override
            public void success(PackingDepositRes data) {
                tipLayout.showContent();
                // Resetting the page and clearing both the list and the adapter makes a refresh
                // replace the rows instead of appending to them.
                page = 1;
                retrieves.clear();
                adapter.clear();
                if (data.content != null) {
                    retrieves.addAll(data.content);
                    adapter.addAll(retrieves);
                }
                if (adapter != null) adapter.notifyDataSetChanged();

                // A first page that is null or empty turns off both pull-to-refresh and load-more
                // and shows the empty view; neither gesture is turned back on anywhere in this
                // class.
                if (data.content == null || data.content.size() == 0) {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    tipLayout.showEmptyView();
                } else {
                    refreshLayout.finishRefresh();
                    // Clears any earlier "no more data" footer state so load-more works again
                    // after a refresh.
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void fail(Integer errorCode, String message) {
                // With nothing on screen, the full-page network error is shown; otherwise the rows
                // already loaded are kept and only the message is shown.
                if (retrieves.size() == 0) {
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
        tipLayout.addDiyLayout(R.layout.layout_empty);
        tipLayout.setDiyImage(R.id.img, R.drawable.icon_none_data_sousuo);
        tipLayout.setDiyText(R.id.tv, getString(R.string.no_data));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData2();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the page field itself only advances in loadPage once
                // that page returns rows.
                loadPage(page + 1);
            }
        });
    }

    /**
     * The parameter shadows the field. For example, with page at 1, load-more calls loadPage(2):
     * rows move the field to 2, while an empty result leaves it at 1 and shows the no-more-data
     * footer.
     */
    private void loadPage(int page) {
        MemberRepository.Companion.getInstance().fetchPackingDeposit(page, filterType, this, new ResultCallback<PackingDepositRes>() {
            @Override
            public void success(PackingDepositRes data) {
                if (data.content != null) {
                    PackingRetrieveFragment.this.retrieves.addAll(data.content);
                    if (adapter != null) adapter.addAll(data.content);
                }
                if (data.content == null || data.content.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    PackingRetrieveFragment.this.page = page;
                    // finishLoadMore(1000) ends the footer animation after a 1000 ms delay.
                    refreshLayout.finishLoadMore(1000);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                tipLayout.showContent();
            }

            @Override
            public void fail(Integer errorCode, String message) {
                showMessage(message);
                tipLayout.showContent();
                // Marks the load as failed; because page is unchanged, the next load-more retries
                // the same page number.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void initAdapter() {
        adapter = new SimpleListAdapter<PackingRetrieve>(activity, R.layout.item_packing_retrieve) {
            // Scratch holder reassigned on every bindItems call; it refers to whichever row was
            // bound last.
            private SimpleListAdapter<PackingRetrieveItem> itemAdapter;

            @Override
            protected void convert(AdapterHelper helper, PackingRetrieve retrieve) {
                NestedListView items = (NestedListView) helper.getView(R.id.itemlist);

                if (data != null) {
                    helper.setText(R.id.tv_status, DepositEnum.getEnumByStr(retrieve.status));
                    if (!TextUtils.isEmpty(retrieve.orderSn))
                        helper.setText(R.id.tv_order_sn, getString(R.string.order_number) + retrieve.orderSn);
                    helper.setText(R.id.tv_amount, AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(retrieve.amount));
                }
                // Tapping the whole row opens the order detail for this record's orderSn.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDetailActivity.start(activity, retrieve.orderSn);
                    }
                });
                // The nested item list is bound after the row's own text so each recycled row
                // shows only this record's items.
                bindItems(retrieve, items);
            }

            // Reuses the nested list's adapter when the row view is recycled
            private void bindItems(final PackingRetrieve retrieve, NestedListView items) {
                // ListView recycles row views together with their NestedListView, so an adapter
                // attached on an earlier bind is found here and reused; only the first bind of a
                // view creates one.
                itemAdapter = (SimpleListAdapter<PackingRetrieveItem>) items.getAdapter();
                if (itemAdapter == null) {
                    itemAdapter = new SimpleListAdapter<PackingRetrieveItem>(activity, R.layout.item_list_delivery_order_detail) {
                        @Override
                        protected void convert(AdapterHelper helper, PackingRetrieveItem item) {
                            helper.getView(R.id.img_product).setVisibility(View.GONE);
                            helper.setText(R.id.tv_product_name, item.packingName);
                            helper.setText(R.id.tv_product_price, getString(R.string.total_price) + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(item.retrieveAmount));
                            helper.setText(R.id.tv_quantity, String.valueOf(item.retrieveQuantity));
                            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // An item tap opens the parent record's order, using the
                                    // retrieve captured for this row.
                                    OrderDetailActivity.start(activity, retrieve.orderSn);
                                }
                            });
                        }
                    };
                    // Items are added only when the list is non-null and non-empty; otherwise the
                    // nested list stays empty.
                    if (retrieve != null && retrieve.productPackingRetrieveItems != null && !retrieve.productPackingRetrieveItems.isEmpty())
                        itemAdapter.addAll(retrieve.productPackingRetrieveItems);
                    items.setAdapter(itemAdapter);
                } else {
                    // Clearing first stops a recycled row from keeping the previous record's
                    // items.
                    itemAdapter.clear();
                    if (retrieve != null && retrieve.productPackingRetrieveItems != null && !retrieve.productPackingRetrieveItems.isEmpty())
                        itemAdapter.addAll(retrieve.productPackingRetrieveItems);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PackingDepositOrders orders = (PackingDepositOrders) parent.getAdapter().getItem(position);
                OrderDetailActivity.start(activity, orders.sn);
            }
        });
    }

    @Override
    public void loadData() {
        // Order matters: loadData2's success handler calls adapter.clear() without a null check,
        // so initAdapter must run before the first fetch, and the listeners are set up before any
        // result can arrive.
        super.loadData();
        setupTipLayout();
        initAdapter();
        setupRefresh();
        loadData2();
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain the refreshLayout and listView ids bound above.
        return R.layout.fragment_refund_history;
    }
}
