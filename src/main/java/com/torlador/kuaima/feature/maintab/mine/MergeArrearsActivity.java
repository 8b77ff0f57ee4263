/*
 * Shows the user's outstanding arrears as a pull-to-refresh list. initData wires the empty-view
 * action, the refresh listener and the list adapter before it calls loadArrears, so the adapter
 * exists when the first response arrives. loadArrears fetches a BadArrears from PayRepository,
 * replaces the adapter contents with its arrearsList, and then switches between the list and the
 * tip layout's empty view based on the resulting count. A failure shows the network error view,
 * and pulling to refresh repeats loadArrears.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.BadArrears;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import api.member.PayRepository;

import app.core.AppSettings;

import app.util2.ActivityStack;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 并单欠款列表
 */

public class MergeArrearsActivity extends BaseActivity {

    @BindView(R.id.tip_layout)
    TipLayout                  tipLayout;
    @BindView(R.id.list_view)
    ListView                   listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout         refreshLayout;
    /**
     * Holds only the latest response, because each successful load clears it before adding.
     */
    private SimpleListAdapter<Arrears> arrearsAdapter;

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadArrears();
            }
        });
    }

    private void setupListAdapter() {
        arrearsAdapter = new SimpleListAdapter<Arrears>(activity, R.layout.item_merge_arrears) {
            @Override
            protected void convert(AdapterHelper helper, Arrears item) {
                // Each row shows the order number through the order_no format string with orderSn,
                // the creation time as given, and the currency sign joined to amount, so an amount
                // of 12.5 appears as the sign followed by 12.5.
                helper.setText(R.id.tv_order_no, MergeArrearsActivity.this.getString(R.string.order_no, item.orderSn));
                helper.setText(R.id.tv_order_time, item.orderCreateTime);
                helper.setText(R.id.tv_money, AppSettings.getCurrencySign() + item.amount);

            }
        };
        listView.setAdapter(arrearsAdapter);
    }

    private void setupEmptyOperation() {
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onEmptyOpClick() {
                // Opens MainActivity on the home fragment and then finishes every other activity
                // on the stack, so back does not return to this screen.
                MainActivity.startWithFragment(activity, HomeFragment.class.getName());
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
            }
        });
    }

    private void loadArrears() {
        PayRepository.Companion.getInstance().getBadArrears(this, new ResultCallback<BadArrears>() {
            @Override
            public void success(BadArrears badArrears) {
                arrearsAdapter.clear();
                // With no arrears, refresh and load-more are both switched off, so the empty
                // screen cannot be pulled to reload; otherwise the running refresh is ended and
                // the no-more-data flag is reset.
                if (badArrears.arrearsList == null || badArrears.arrearsList.size() == 0) {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);

                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }

                arrearsAdapter.addAll(badArrears.arrearsList);

                // The count is checked after addAll, so visibility follows what the adapter
                // actually holds rather than the raw response.
                if (arrearsAdapter.getCount() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    tipLayout.showEmptyView();
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    tipLayout.showContent();
                }

            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                // msg and code may be null, and then they print as "null" in the toast.
                showToast(msg + "(" + code + ")");
                tipLayout.showNetError();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.string_merge_arrears));
        setupEmptyOperation();
        setupRefresh();
        setupListAdapter();
        initViews();
        loadArrears();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar
                .with(this)
                .statusBarColor(com.torlador.kuaima.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merge_arrears;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
