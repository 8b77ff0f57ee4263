/*
 * Shows a paged list of after-sales records, loading page 1 on start and the next page whenever
 * the list reaches its end. getData requests a page and, on success, moves pageNum forward only
 * when the page has items; page 1 replaces the adapter's rows and later pages are appended.
 * TipLayout switches between loading, content, empty and network-error states around each request.
 * Pending records offer a cancel button that calls cancelAfterSales, which reloads from page 1 on
 * success. Failed records show a tappable reason that opens a ReturnFailDialog.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.bean.EmptyBean;
import com.dravador.net.JsonResult;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.OrderApi;
import com.torlador.kuaima.bean.RefundItem;
import com.torlador.kuaima.bean.RefundListBean;
import com.torlador.kuaima.enums.RefundStatusEnum;
import com.torlador.kuaima.widget.dialog.ReturnFailDialog;

/**
 * 售后记录
 */
public class RefundListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SimpleListAdapter<RefundItem> adapter;
    /**
     * The last page that returned data; load-more asks for pageNum + 1, and only a successful,
     * non-empty response moves it forward.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_refund_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar("售后主页");

        adapter = new SimpleListAdapter<RefundItem>(this, R.layout.item_refund) {
            @Override
            protected void convert(AdapterHelper helper, final RefundItem item) {
                // Rows missing sn, id or status skip all of the binding below.
                if (item.sn != null && item.id != null && item.status != null) {
                    helper.setText(R.id.tv_refund_sn, String.format("服务单号:%1$s", item.sn))
                            .setText(R.id.tv_time, item.createdDate);
                    TextView tvStatus = (TextView) helper.getView(R.id.tv_refund_status);
                    tvStatus.setText(RefundStatusEnum.getStrByCode(item.status));
                    final TextView btn_cancel = (TextView) helper.getView(R.id.cancel_apply);
                    final TextView tvReason = (TextView) helper.getView(R.id.tv_reason);
                    // Each status branch sets the visibility of both the cancel button and the
                    // reason view, because a recycled row may still carry either one from a
                    // different status.
                    if (RefundStatusEnum.TYPE_PENDING.code.equals(item.status)) {
                        tvStatus.setTextColor(getResources().getColor(R.color.green_05774a));
                        btn_cancel.setVisibility(View.VISIBLE);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap is ignored when sn is empty; otherwise the cancel
                                // request is sent with the record id, which the check above
                                // guarantees is non-null.
                                if (!TextUtils.isEmpty(item.sn)) {
                                    cancelAfterSales(item.id);
                                }
                            }
                        });
                        tvReason.setVisibility(View.GONE);
                    } else if (RefundStatusEnum.TYPE_FAILED.code.equals(item.status)) {
                        tvStatus.setTextColor(getResources().getColor(R.color.red_d42b28));
                        tvReason.setVisibility(View.VISIBLE);
                        tvReason.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new dialog is built on each tap, but it is shown and filled
                                // only when a reason exists, so an empty reason makes the tap do
                                // nothing visible.
                                ReturnFailDialog failDialog = new ReturnFailDialog(RefundListActivity.this);
                                if (!TextUtils.isEmpty(item.reason)) {
                                    failDialog.show();
                                    failDialog.setText(item.reason);
                                }
                            }
                        });
                        btn_cancel.setVisibility(View.GONE);
                    } else if (RefundStatusEnum.TYPE_APPROVED.code.equals(item.status)
                            || RefundStatusEnum.TYPE_COMPLETED.code.equals(item.status)) {
                        // Approved and completed records share the pending colour but offer
                        // neither cancel nor reason.
                        tvStatus.setTextColor(getResources().getColor(R.color.green_05774a));
                        tvReason.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                    } else {
                        // Any other status gets a neutral colour and neither control.
                        tvStatus.setTextColor(getResources().getColor(R.color.black_333333));
                        tvReason.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                    }
                }
            }
        };
        listView.setAdapter(adapter);
        initRefresh();
        // 空布局
        tipLayout.addDiyLayout(R.layout.widget_default_empty_view);
        // Empty state uses a custom layout with a grey message, and the action text is hidden.
        TextView tvEmpty = (TextView) tipLayout.setDiyText(R.id.tv_text, "暂无相关订单");
        tvEmpty.setTextColor(Color.rgb(153, 153, 153));
        tipLayout.setDiyText(R.id.tv_do_text, "").setVisibility(View.GONE);
        tipLayout.setDiyImage(R.id.iv_logo, R.drawable.emptyview_search_result);
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload restarts from the first page, which also clears the adapter once the
                // response arrives.
                pageNum = 1;
                getData(pageNum);
            }
        });

        getData(pageNum);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        // 滚动到底部时自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        // 列表数据未充满时也允许加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Asks for the page after the last one that returned data, so a page that failed is
        // requested again on the next load-more.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageNum + 1);
            }
        });
    }

    private void cancelAfterSales(String aftersalesId) {
        // The loading view covers the list until the request ends; on success getData takes over
        // and sets the next state.
        tipLayout.showLoading();
        MyRequestManager.sClient.createApi(OrderApi.class).cancelAfterSales(aftersalesId)
                .compose(this.<JsonResult<EmptyBean>>bindLifecycle())
                .subscribe(new RequestCallBack<EmptyBean>() {
                    @Override
                    public void success(EmptyBean response) {
                        pageNum = 1;
                        // 重新刷新
                        getData(pageNum);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // On failure the server message is shown and the list comes back
                        // unchanged.
                        showToast(errStr);
                        tipLayout.showContent();
                    }
                });
    }

    private void getData(final int newPageNum) {
        tipLayout.showLoading();
        MyRequestManager.sClient.createApi(OrderApi.class).orderAfterSalesList(newPageNum)
                .compose(this.<JsonResult<RefundListBean>>bindLifecycle())
                .subscribe(new RequestCallBack<RefundListBean>() {
                    @Override
                    public void success(RefundListBean response) {
                        // An empty or null page marks the end of the data, so the layout stops
                        // offering load-more and pageNum stays at the last page that had items.
                        if (response.content != null && response.content.size() > 0) {
                            pageNum = newPageNum;
                            // Ends the load-more footer after a 1000 ms delay.
                            refreshLayout.finishLoadMore(1000);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Page 1 replaces the rows (on start, reload or after a cancel) and later
                        // pages append; for example, with pageNum 2 a load-more requests page 3,
                        // and if it returns 10 items pageNum becomes 3 and 10 rows are added.
                        if (newPageNum == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(response.content);
                        adapter.notifyDataSetChanged();
                        // The empty view appears only when no rows remain after merging, so an
                        // empty later page keeps the existing rows visible.
                        if (adapter.getCount() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // Marks the load as failed without setting no-more-data; the network-error
                        // screen replaces the list only when nothing has been loaded yet,
                        // otherwise the existing rows stay.
                        refreshLayout.finishLoadMore(false);
                        if (adapter.getCount() == 0) {
                            tipLayout.showNetError();
                        } else {
                            tipLayout.showContent();
                        }
                    }
                });
    }
}
