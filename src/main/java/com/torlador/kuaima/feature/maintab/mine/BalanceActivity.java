/*
 * Shows the member's available balance and links to the bill page, recharge, the arrears list and
 * after-sale orders. loadMemberIndex fetches the member record, shows the balance with two
 * decimals and caches the record under HawkConst.MEMBER_TABLE. updateRechargeButton then reads
 * that cache, which is why the cache write comes first. A RECHARGE_SUCCESS event repeats the
 * fetch.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.constant.HawkConst;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.maintab.mine.aftersale.AfterSaleListActivity;

import callback.ResultCallback;

import app.core.AppSettings;

import api.member.MemberRepository;

import cache.CacheUtil;

import com.dravador.util.LogUtil;
import app.util2.StringUtils;

public class BalanceActivity extends BaseActivity {

  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.tv_bill)
  TextView tvBill;

  @BindView(R.id.btn_recharge)
  Button btn_recharge;

  private void loadMemberIndex() {
    MemberRepository.Companion.getInstance().fetchMemberIndex(true,this, new ResultCallback<MemberIndex>() {
      @Override
      public void success(MemberIndex data) {
        // The record is cached before updateRechargeButton runs, because that method reads the
        // cache rather than this response.
        tvBalance.setText(StringUtils.formatTwoDecimals(data.availableBalance));
        CacheUtil.put(HawkConst.MEMBER_TABLE, data);
        updateRechargeButton();
      }

      @Override
      public void fail(Integer code, String msg) {
        // On failure the error is only logged; the balance text and the button keep their previous
        // state.
        LogUtil.d("MainActivity", "getUser():" + code + msg);
      }
    });
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_balance;
  }

  @Override
  public void handleBundle(Bundle bundle) {

  }

  /**
   * The recharge button is visible only when the cached record, its userinfo and allowRecharge are
   * all present and true; a missing record hides it.
   */
  private void updateRechargeButton() {
    MemberIndex member = CacheUtil.get(HawkConst.MEMBER_TABLE);
    if (member != null && member.userinfo != null && member.userinfo.allowRecharge) {
      btn_recharge.setVisibility(View.VISIBLE);
    } else {
      btn_recharge.setVisibility(View.GONE);
    }
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    setTitleAndBack(getString(R.string.label_account_balance));
    loadMemberIndex();
    // Sets the recharge button from the cached record; the fetch started just above re-runs it on
    // success.
    updateRechargeButton();
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
  }

  @Override
  protected boolean isEventBusEnabled() {
    return true;
  }

  @Override
  protected void handleEvent(EventCenter eventCenter) {
    super.handleEvent(eventCenter);
    // Event code 23 re-fetches the balance and, on success, re-evaluates the recharge button.
    if (eventCenter.getEventCode() == EventBusConst.RECHARGE_SUCCESS) {
      loadMemberIndex();
    }
  }

  @OnClick({R.id.tv_bill, R.id.cl_arrears, R.id.cl_after_sale_order, R.id.btn_recharge})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_bill:
        // The bill page is the web base URL plus a fixed route, opened with a fixed title.
        JumpWebViewActivity.start(activity, getString(R.string.account_details), AppSettings.getWebUrl() + "/#/BalanceRecord",false,-1);
        break;
      case R.id.btn_recharge:
        // Opens recharge with 0 and an empty string as its arguments.
        RechargeActivity.Companion.start(activity, 0, "");
        break;
      case R.id.cl_arrears:
        ArrearsActivity.launch(activity);
        break;
      case R.id.cl_after_sale_order:
        openActivity(null, AfterSaleListActivity.class);
        break;
    }
  }
}
