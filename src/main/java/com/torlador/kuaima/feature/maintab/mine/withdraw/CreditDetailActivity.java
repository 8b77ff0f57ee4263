/*
 * Shows the member's paged wallet log in a pull-to-refresh list, with an empty-state view and a
 * withdraw bar shown only when app settings enable it. initData wires the tip layout, adapter and
 * refresh listeners, then starts two requests: one for the log-type table that getStatusDesc reads
 * to label rows, and one for page 1 of the log. Pull-to-refresh reloads page 1 and the settings,
 * while load-more fetches currentPage + 1 and appends it. Each row is styled by its entry's
 * status, and fetched settings are stored in CacheUtil.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.BalanceDetailDto;
import com.torlador.kuaima.bean.DepositLogType;
import com.torlador.kuaima.bean.SettingBean;
import com.torlador.kuaima.bean.StatusBean;

import api.member.CommonRepository;
import api.member.MemberRepository;

import app.core.AppSettings;

import cache.CacheUtil;

import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import app.util2.TimeUtils;

import callback.ResultCallback;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CreditDetailActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    private SimpleListAdapter<BalanceDetailDto.WalletLog> logAdapter;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.btn_withdraw)
    TextView btn_withdraw;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;

    /**
     * Filled by loadDepositLogTypes and null until that request succeeds, so rows bound before
     * then show an empty type label.
     */
    private List<StatusBean> statusTypes;
    /**
     * Last page that was loaded with rows, where page 1 is the first; refresh resets it, and so
     * does an empty load-more reply.
     */
    private int currentPage = 1;

    @Override
    public void initData(Bundle bundle) {
        // The empty-state view is configured before any log request starts, so it is ready
        // whenever showEmptyView is called.
        setupTipLayout();
        loadSetting();
        setTitleAndBack(getString(R.string.transaction_log));

        // The adapter must exist before it is attached to the list and before any reply adds rows
        // to it.
        setupLogAdapter();
        listView.setAdapter(logAdapter);
        setupRefresh();

        // Type labels come from this first request and row data from the second; getStatusDesc
        // returns an empty string for any type not yet known.
        loadDepositLogTypes();
        loadWalletLogs();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons, applied after the base class's own setup.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    public void initViews() {
        super.initViews();
        btn_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(null, WithdrawIndexActivity.class);
            }
        });
    }

    /**
     * Reloads page 1 and replaces the whole list; it runs at startup and on pull-to-refresh. The
     * loading overlay is replaced by showContent or showEmptyView on success and by showContent on
     * failure.
     */
    private void loadWalletLogs() {
        tipLayout.showTransparentLoading();
        MemberRepository.Companion.getInstance().fetchBalanceDetail(1,"", "PLATFORM", CreditDetailActivity.this, new ResultCallback<BalanceDetailDto>() {
            @Override
            public void success(BalanceDetailDto result) {
                // Both spinners are stopped because this same call serves the initial load and
                // pull-to-refresh.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (result.content != null && result.content.size() > 0) {
                    tipLayout.showContent();
                    refreshLayout.finishRefresh();
                    // Clears any earlier no-more-data state and re-enables load-more, since the
                    // list is back at page 1 and further pages may exist.
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);

                    logAdapter.clear();
                    logAdapter.addAll(result.content);
                    logAdapter.notifyDataSetChanged();

                    // The withdraw bar's visibility is only updated when a non-empty log arrives;
                    // an empty log leaves it as it was.
                    if (AppSettings.isWithdrawEnabled()) {
                        llWithdraw.setVisibility(View.VISIBLE);
                    } else {
                        llWithdraw.setVisibility(View.GONE);
                    }

                } else {
                    // With no entries there is nothing to page past, so load-more stays off until
                    // a later refresh returns rows.
                    refreshLayout.setEnableLoadMore(false);
                    logAdapter.clear();
                    logAdapter.notifyDataSetChanged();

                    tipLayout.showEmptyView();
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On failure the current rows stay visible, and the message plus code is logged
                // and shown as a toast, e.g. message timeout with code 500 shows timeout(500).
                tipLayout.showContent();
                LogUtil.e("CreditDetailActivity", "walletLog:" + msg + "(" + code + ")");
                showToast(msg + "(" + code + ")");
            }
        });
    }

    private void loadDepositLogTypes() {
        MemberRepository.Companion.getInstance().fetchDepositLogType(CreditDetailActivity.this, new ResultCallback<DepositLogType>() {
            @Override
            public void success(DepositLogType result) {
                statusTypes = result.MemberDepositLogTypes;
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.e("CreditDetailActivity", "memberDepositLogTypes:" + msg + "(" + code + ")");
                showToast(msg + "(" + code + ")");
            }
        });
    }

    /**
     * Linear search by exact, case-sensitive name that returns the first match's desc, or an empty
     * string when the table is null, empty or has no match; a StatusBean with a null name would
     * throw here.
     */
    private String getStatusDesc(String status) {
        if (statusTypes != null && statusTypes.size() > 0) {
            for (StatusBean statusBean : statusTypes) {
                if (statusBean.name.equals(status)) {
                    return statusBean.desc;
                }
            }
        }
        return "";
    }

    private void setupLogAdapter() {
        // Binds each log row in one of two styles chosen by the entry's status.
        logAdapter = new SimpleListAdapter<BalanceDetailDto.WalletLog>(activity, R.layout.item_credit_detail) {
            @Override
            protected void convert(AdapterHelper helper, BalanceDetailDto.WalletLog item) {
                helper.getView(R.id.rl_item);
                // UNUSE entries are styled as still active, with dark text, a green amount, a
                // settle-time label and a day countdown; every other status gets grey text and a
                // status image. item.status must not be null, since equals is called on it.
                if (item.status.equals("UNUSE")) {
                    helper.setText(R.id.type, getStatusDesc(item.type));
                    helper.setTextColor2(R.id.type, getResources().getColor(R.color.black_333333));
                    helper.setTextColor2(R.id.amount, getResources().getColor(R.color.green_82DF61));
                    helper.setTextColor2(R.id.expire, getResources().getColor(R.color.black_333333));
                    helper.setTextColor2(R.id.memo, getResources().getColor(R.color.black_333333));
                    helper.setTextColor2(R.id.tv_remain_time, getResources().getColor(R.color.black_333333));

                    // A null expire or memo shows only the label prefix instead of the text null.
                    helper.setText(R.id.expire, getString(R.string.time_settle_format) + (item.expire != null ? item.expire : ""));
                    helper.setText(R.id.memo, getString(R.string.transaction_remark_format) + (item.memo != null ? item.memo : ""));
                    helper.setText(R.id.amount, AppSettings.getCurrencySign() + " " + StringUtils.formatTwoDecimals(item.credit));

                    // Because rows are recycled, each branch sets the visibility of the status
                    // image and the countdown explicitly.
                    helper.setVisibility2(R.id.status,View.GONE);

                    long days = TimeUtils.daysUntil(item.expire);
                    // Fewer than one whole day left hides the countdown; e.g. a result of 3 shows
                    // the remain-time text, then 3, then the days text.
                    if(days<1){
                        helper.setVisibility2(R.id.tv_remain_time,View.GONE);
                    }else{
                        helper.setVisibility2(R.id.tv_remain_time,View.VISIBLE);
                        helper.setText(R.id.tv_remain_time, getString(R.string.tv_remain_time)+days+getString(R.string.days));
                    }

                } else {
                    helper.setText(R.id.type, getStatusDesc(item.type));
                    helper.setTextColor2(R.id.type, getResources().getColor(R.color.black_999999));
                    helper.setTextColor2(R.id.amount, getResources().getColor(R.color.black_999999));
                    helper.setTextColor2(R.id.expire, getResources().getColor(R.color.black_999999));
                    helper.setTextColor2(R.id.memo, getResources().getColor(R.color.black_999999));
                    helper.setTextColor2(R.id.tv_remain_time, getResources().getColor(R.color.black_999999));

                    // Non-active rows label the same expire field with the transaction-time text
                    // instead of the settle-time text.
                    helper.setText(R.id.expire, getString(R.string.transaction_time_format) + (item.expire != null ? item.expire : ""));
                    helper.setText(R.id.memo, getString(R.string.transaction_remark_format) + (item.memo != null ? item.memo : ""));
                    helper.setText(R.id.amount, AppSettings.getCurrencySign() + " " + StringUtils.formatTwoDecimals(item.credit));

                    ImageView imageView = (ImageView) helper.getView(R.id.status);
                    helper.setVisibility2(R.id.tv_remain_time,View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    if (item.status.equals("USED")) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_yiqushang));
                    } else if (item.status.equals("EXPIRED")) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.yiguoqi));
                    }


                }
            }
        };
    }

    private void setupTipLayout() {
        // Supplies the icon and no-balance-log text that showEmptyView displays.
        tipLayout.addDiyLayout(R.layout.tip_diy_verify_card);
        tipLayout.setDiyImage(R.id.iv_ic, R.drawable.ic_box);
        tipLayout.setDiyText(R.id.tv_tip, getString(R.string.no_balance_log));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging to page 1 and also refetches settings into the cache.
                currentPage = 1;
                loadWalletLogs();
                loadSetting();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page without advancing currentPage; loadMoreLogs advances it
                // only when that page returns rows, so a failed request asks for the same page
                // again next time.
                loadMoreLogs(currentPage + 1);
            }

        });
    }

    /**
     * Fetches one further page and appends it to the adapter; an empty reply ends paging and shows
     * the footer's no-more-data state.
     */
    private void loadMoreLogs(final int page) {
        MemberRepository.Companion.getInstance().fetchBalanceDetail(page,"", "PLATFORM", CreditDetailActivity.this, new ResultCallback<BalanceDetailDto>() {
            @Override
            public void success(BalanceDetailDto result) {
                if (result.content != null && result.content.size() > 0) {
                    currentPage = page;
                    logAdapter.addAll(result.content);
                    refreshLayout.finishLoadMore(1000);
                } else {
                    // The footer switches to no-more-data and follows the last row instead of
                    // staying pinned.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

                }

                if (logAdapter != null) logAdapter.notifyDataSetChanged();
                if (result.content == null || result.content.size() == 0) currentPage = 1;
            }

            @Override
            public void fail(Integer code, String msg) {
                // A failed page only stops the footer spinner and logs the error; no toast is
                // shown and currentPage stays the same.
                refreshLayout.finishLoadMore();
                LogUtil.e("CreditDetailActivity", msg + "(" + code + ")");
            }
        });
    }


    @Override
    public int getLayoutId() {
        // This layout must contain all five view ids bound to this screen's fields, since each
        // binding is required.
        return R.layout.activity_balance_log;
    }


    /**
     * Fetches settings and caches a non-null result under setting_table, where failures are only
     * logged; it runs at startup and on each pull-to-refresh.
     */
    public void loadSetting() {
        CommonRepository.Companion.getInstance().loadSettings(CreditDetailActivity.this, new ResultCallback<SettingBean>() {
            @Override
            public void success(SettingBean result) {
                if (result != null) {
                    //存储 setting 信息
                    CacheUtil.put("setting_table", result);
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.e("WithdrawIndexActivity", "getSetting:" + msg + "(" + code + ")");
            }
        });
    }
}
