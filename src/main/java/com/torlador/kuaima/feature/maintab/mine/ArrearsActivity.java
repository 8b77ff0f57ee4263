/*
 * Lists the member's unpaid order amounts page by page from MemberRepository, lets the user tick
 * rows, and sends the ticked rows with their total to CheckoutActivity. Each Arrears row carries
 * its own isChecked flag. The row checkboxes, the select-all checkbox and selectAllArrears all
 * write that flag and then call refreshSelection, which syncs the header checkbox, the pay button
 * background and totalPrice. initData wires the listeners and the adapter before the first
 * loadArrears(1). A page-1 result replaces the list and selects every row, while later pages are
 * appended. A REPAY_SUCCESS event reloads from page 1.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.AppConst;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.ArrearsList;
import com.torlador.kuaima.bean.SettingBean;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.order.OrderDetailActivity;
import com.torlador.kuaima.feature.pay.CheckoutActivity;

import callback.ResultCallback;

import app.core.AppSettings;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import api.member.MemberRepository;

import cache.CacheUtil;

import app.util2.ActivityStack;
import app.util2.StringUtils;

public class ArrearsActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListView listView;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.btn_repayment)
    TextView btnRepayment;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    /**
     * Sum of the amounts of the checked rows. It is recomputed by updateTotalPrice on every
     * selection change and handed as-is to CheckoutActivity when paying.
     */
    private double totalPrice;


    private SimpleListAdapter<Arrears> adapter;
    @BindView(R.id.ll_repayment)
    LinearLayout ll_repayment;
    @BindView(R.id.tv_point_reward)
    TextView tvPointReward;
    @BindView(R.id.ll_repayment_record)
    LinearLayout ll_repayment_record;
    @BindView(R.id.tv_details)
    TextView tvDetails;

    /**
     * Last page that returned at least one row. Load-more asks for pageIndex + 1, so an empty or
     * failed load-more leaves this unchanged and the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Set once the user taps the point reward banner; later successful loads then skip
     * showPointReward, so the banner stays hidden for the rest of this activity's life.
     */
    private boolean pointRewardDismissed = false;

    /**
     * Runs after page 1 loads. It marks every loaded row checked and redraws the list so the row
     * checkboxes follow, then refreshSelection sets the header checkbox, the button background and
     * the total.
     */
    private void selectAllArrears() {
        cbCheckAll.setChecked(true);
        if (cbCheckAll.isChecked()) {
            List<Arrears> arrears = adapter.getData();
            if (arrears != null && arrears.size() > 0) {
                for (Arrears temp : arrears) {
                    temp.isChecked = true;
                }
            }
        }
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    /**
     * Binds one row per Arrears: the amount with currency sign and two decimals, the order number,
     * the creation time, a checkbox tied to the row's isChecked flag, and a row tap that opens the
     * order detail.
     */
    private void initAdapter() {
        adapter = new SimpleListAdapter<Arrears>(activity, R.layout.item_lv_arrears) {

            @Override
            protected void convert(AdapterHelper helper, final Arrears arrears) {
                helper.setText(R.id.tv_amount_arrears, AppSettings.getCurrencySign() + " " + StringUtils.formatTwoDecimals(arrears.amount));
                helper.setText(R.id.tv_arrears_number, ArrearsActivity.this.getString(R.string.order_number) + arrears.orderSn);
                helper.setText(R.id.tv_arrears_time, ArrearsActivity.this.getString(R.string.order_create_time) + arrears.orderCreateTime);
                CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_check_arrear);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a user touch passes this check. So the setChecked call during
                        // binding, including on recycled views, neither writes to the row nor
                        // triggers refreshSelection.
                        if (!checkBox.isPressed()) return;
                        arrears.isChecked = isChecked;
                        refreshSelection();
                    }
                });
                // Called after the listener is attached so the reused checkbox shows this row's
                // state; the isPressed guard keeps it from counting as a user change.
                checkBox.setChecked(arrears.isChecked);
                helper.setOnClickListener2(R.id.cl_item_arrears, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without an order number do nothing when tapped.
                        if (null != arrears && !TextUtils.isEmpty(arrears.orderSn)) {
                            OrderDetailActivity.start(ArrearsActivity.this.activity, arrears.orderSn);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Uses a click listener rather than a checked-change listener, so the setChecked calls in
     * refreshSelection and selectAllArrears do not loop back here. By the time onClick runs the
     * box has already toggled, so isChecked is the new state.
     */
    private void initCheckAllListener() {
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Arrears> arrears = adapter.getData();
                if (cbCheckAll.isChecked()) {
                    if (arrears != null && arrears.size() > 0) {
                        for (Arrears temp : arrears) {
                            temp.isChecked = true;
                        }
                    }
                } else {
                    if (arrears != null && arrears.size() > 0) {
                        for (Arrears arrear : arrears) {
                            arrear.isChecked = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                refreshSelection();
            }
        });
    }

    /**
     * In the empty state, the button opens MainActivity on HomeFragment and finishes every other
     * activity in the stack, this one included. The empty view uses the arrears-specific layout,
     * image and text.
     */
    private void initTipLayout() {
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onEmptyOpClick() {

                MainActivity.startWithFragment(activity, HomeFragment.class.getName());
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
            }
        });
        tipLayout.addDiyLayout(R.layout.tip_empty_arrears);
        tipLayout.setDiyImage(R.id.iv_empty, R.drawable.pic_list_empty);
        tipLayout.setDiyText(R.id.tv_empty, getString(R.string.arrears_no_data));
    }

    /**
     * Pull-to-refresh restarts at page 1, and load-more requests the page after the last non-empty
     * one. Example: with pageIndex 2, load-more requests page 3, and pageIndex becomes 3 only if
     * page 3 has rows.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadArrears(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadArrears(pageIndex + 1);
            }
        });
    }

    /**
     * Starts this screen with no extras; BalanceActivity opens it this way.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ArrearsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the cached settings under "setting_table". A missing record or a point value of 0
     * hides the banner; otherwise the text is the two string resources around the point count,
     * followed by "!".
     */
    private void showPointReward() {
        SettingBean setting = CacheUtil.get("setting_table");
        if (setting == null || setting.orderArrearsPaymentedPoint == 0) {
            tvPointReward.setVisibility(View.GONE);
            return;
        }
        tvPointReward.setVisibility(View.VISIBLE);
        tvPointReward.setText(getString(R.string.after_fully_pay) + setting.orderArrearsPaymentedPoint + getString(R.string.more_point) + "!");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_arrears;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.arrears_activity_title));
        initTipLayout();
        initRefreshLayout();
        initAdapter();
        initViews();
        loadArrears(1);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        initCheckAllListener();
        btnRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNoneChecked()) {
                    showToast(getString(R.string.please_choose_item));
                } else {
                    ArrayList<Arrears> arrears = new ArrayList<>();
                    for (Arrears temp : adapter.getData()) {
                        if (temp.isChecked) {
                            arrears.add(temp);
                        }
                    }
                    // The list keeps adapter order, and totalPrice is current because every
                    // selection change ran refreshSelection; "ORDER_ARREARS" is passed as the
                    // checkout type.
                    CheckoutActivity.startForArrears(activity, arrears, totalPrice, "ORDER_ARREARS");
                }
            }
        });
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment history page at the app's web base URL plus the H5 path
                // constant, under a fixed title.
                JumpWebViewActivity.start(activity,getString(R.string.query_details),AppSettings.getWebUrl()+AppConst.H5_PATH_PAYMENT_HISTORY,false,-1);
            }
        });
        tvPointReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPointReward.setVisibility(View.GONE);
                pointRewardDismissed = true;
            }
        });
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (eventCenter.getEventCode() == EventBusConst.REPAY_SUCCESS) {
            loadArrears(1);
        }
    }

    /**
     * Only checked, non-null rows count: checked amounts of 12.50 and 7.25 give 19.75. The double
     * sum is shown through StringUtils.formatTwoDecimals.
     */
    public void updateTotalPrice() {
        totalPrice = 0;
        List<Arrears> arrears = adapter.getData();
        if (arrears != null && arrears.size() > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                Arrears temp = adapter.getItem(i);
                if (temp != null && temp.isChecked) {
                    totalPrice += temp.amount;
                }
            }
        }
        tv_total_price.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(totalPrice));
    }

    /**
     * Shows the loading view and fetches one page. The callback then updates pageIndex, the
     * adapter and the refresh layout; page 1 replaces the list and other pages append to it.
     */
    public void loadArrears(int page) {
        tipLayout.showLoading();
        MemberRepository.Companion.getInstance().fetchArrearsList(page, this, new ResultCallback<ArrearsList>() {
            @Override
            public void success(final ArrearsList data) {
                if (data.content != null && data.content.size() > 0) {
                    pageIndex = page;
                }
                if (page == 1) {
                    adapter.clear();
                    // An empty first page turns off both pull-to-refresh and load-more. A
                    // non-empty one turns both back on and clears any earlier no-more-data state.
                    if (data.content == null || data.content.size() == 0) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    // On a later page, an empty result marks the end of the data so load-more
                    // stops being offered; otherwise the load-more indicator closes after a 1000
                    // ms delay.
                    if (data.content == null || data.content.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(1000);
                    }
                }
                adapter.addAll(data.content);
                // Visibility depends on the adapter's total count, not on this page alone, so an
                // empty later page keeps the existing rows on screen.
                if (adapter.getCount() == 0) {
                    ll_repayment.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    tipLayout.showEmptyView();
                } else {
                    ll_repayment.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    tipLayout.showContent();

                    if (!pointRewardDismissed) {
                        showPointReward();
                    }

                    // Only the first page selects everything; rows appended by load-more keep
                    // whatever isChecked value they arrived with.
                    if (page == 1) {
                        selectAllArrears();
                    }
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                // The error text is the message followed by the code in parentheses.
                showToast(msg + "(" + code + ")");
                tipLayout.showNetError();
                // Closes whichever indicator this request belongs to. pageIndex is not touched, so
                // the next load-more asks for the same page.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                ll_repayment.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Returns true for an empty or null list, so refreshSelection checks the header box when no
     * rows are loaded.
     */
    public boolean isAllChecked() {
        List<Arrears> arrears = adapter.getData();
        if (arrears != null && arrears.size() > 0) {
            for (Arrears temp : arrears) {
                if (!temp.isChecked) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Also returns true for an empty list; the pay button relies on it to refuse checkout when
     * nothing is selected.
     */
    public boolean isNoneChecked() {
        List<Arrears> arrears = adapter.getData();
        if (arrears != null && arrears.size() > 0) {
            for (Arrears temp : arrears) {
                if (temp.isChecked) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Central sync point after any change to the row flags. Example: with two rows, one checked,
     * isAllChecked and isNoneChecked are both false, so the header is unchecked, the button turns
     * yellow and the total is the one checked amount.
     */
    public void refreshSelection() {
        if (adapter != null && isAllChecked()) {
            cbCheckAll.setChecked(true);
            btnRepayment.setBackgroundResource(R.drawable.shape_btn_yellow_r40);
        } else {
            cbCheckAll.setChecked(false);
            if (isNoneChecked()) {
                btnRepayment.setBackgroundResource(R.drawable.shape_btn_gray_r4);
            } else {
                btnRepayment.setBackgroundResource(R.drawable.shape_btn_yellow_r40);
            }
        }
        updateTotalPrice();
    }
}
