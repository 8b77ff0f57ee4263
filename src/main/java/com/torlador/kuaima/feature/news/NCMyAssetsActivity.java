/*
 * Shows the member's available balance, arrears, coupon count and the recharge button, all filled
 * from one fetchMemberIndex call whose result is also cached. The data reloads when the screen
 * starts, when a RECHARGE_SUCCESS event arrives, and when any child screen returns RESULT_OK, so
 * the figures follow changes made elsewhere. Clicks route paired views to the recharge, balance,
 * coupon and arrears screens.
 */
package com.torlador.kuaima.feature.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.constant.HawkConst;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.feature.maintab.mine.ArrearsActivity;
import com.torlador.kuaima.feature.maintab.mine.BalanceActivity;
import com.torlador.kuaima.feature.maintab.mine.MyCouponActivity;
import com.torlador.kuaima.feature.maintab.mine.RechargeActivity;

import api.member.MemberRepository;

import cache.CacheUtil;

import callback.ResultCallback;

import app.core.AppSettings;

import com.dravador.util.LogUtil;
import app.util2.StringUtils;

public class NCMyAssetsActivity extends BaseActivity {

    @BindView(2131231711)
    TextView tvBalance;

    @BindView(2131231705)
    TextView tvArrears;

    @BindView(2131231751)
    TextView tvCounpon;

    @BindView(2131230850)
    TextView btnRecharge;

    @Override
    public int getLayoutId() {
        return 2131427362;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turns on event delivery so handleEvent gets RECHARGE_SUCCESS. Without it, a recharge
        // made elsewhere would not refresh this screen.
        return true;
    }

    private void loadMemberInfo(){
        // Each call overwrites all four views. If calls overlap, the one that answers last decides
        // what is shown.
        MemberRepository.Companion.getInstance().fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {
            @Override
            public void success(MemberIndex memberIndex) {
                // The balance goes through formatTwoDecimals, but arrears is printed with
                // String.valueOf, so the two can show a different number of decimals.
                tvBalance.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(memberIndex.availableBalance));
                tvArrears.setText(AppSettings.getCurrencySign() + String.valueOf(memberIndex.arrears));
                tvCounpon.setText(String.valueOf(memberIndex.coupon) + getString(2131625473));
                // The recharge button is hidden when userinfo is missing or recharge is not
                // allowed.
                if(memberIndex.userinfo != null && memberIndex.userinfo.allowRecharge){
                    btnRecharge.setVisibility(View.VISIBLE);
                }else{
                    btnRecharge.setVisibility(View.GONE);
                }
                //缓存会员信息
                CacheUtil.put(HawkConst.MEMBER_TABLE, memberIndex);
            }

            @Override
            public void fail(Integer code, String message) {
                // A failure is only logged. The views keep whatever values they had before.
                LogUtil.d("NCMyAssetsActivity", "getUser():" + code + message);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(2131624673));

        loadMemberInfo();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .reset()
                .titleBar(2131231580)
                .init();
    }

    @Override
    protected void handleEvent(EventCenter event){
        super.handleEvent(event);

        // Only RECHARGE_SUCCESS triggers a reload. Every event still goes to super first.
        switch (event.getEventCode()) {
            case EventBusConst.RECHARGE_SUCCESS:
                loadMemberInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts. Only the result code decides whether to reload.
        if (resultCode == Activity.RESULT_OK) {
            loadMemberInfo();
        }
    }

    @OnClick({2131231179, 2131231712, 2131231198, 2131231763, 2131231194, 2131231752, 2131230850})
    public void onClick(View view) {
        // Each destination has two ids, for example a row and its value text, so clicking either
        // opens the same screen.
        switch (view.getId()) {
            case 2131230850:
                openActivity(null, RechargeActivity.class);
                break;
            case 2131231179:
            case 2131231712:
                openActivity(null, BalanceActivity.class);
                break;
            case 2131231194:
            case 2131231752:
                MyCouponActivity.start(activity, 1);
                break;
            case 2131231198:
            case 2131231763:
                openActivity(null, ArrearsActivity.class);
                break;
        }
    }
}
