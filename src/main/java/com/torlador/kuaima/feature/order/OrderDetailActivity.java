/*
 * Hosts OrderDetailFragment for a single order, identified by orderSn, under a title bar whose
 * right icon opens customer service. There are two ways in: start goes through openActivity with
 * only orderSn, and startWithScan sends a plain intent that also carries isFromScan. Both use the
 * keys handleBundle reads, and isFromScan is false when the key is absent.
 */
package com.torlador.kuaima.feature.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.feature.KefuWebViewActivity;

import app.core.AppSettings;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Passed as the page title when customer service is opened.
     */
    public String title;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String orderSn;
    private boolean isFromScan;

    public static void startWithScan(@NonNull Activity activity, String orderSn, boolean isFromScan) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("isFromScan", isFromScan);
        activity.startActivity(intent);
    }

    public static void start(@NonNull BaseActivity activity, String orderSn) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        activity.openActivity(bundle, OrderDetailActivity.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.order_details));
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.realcontent, OrderDetailFragment.newInstance(orderSn, isFromScan));
            fragmentTransaction.commit();
        }

        iv_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        orderSn = bundle.getString("orderSn");
        isFromScan = bundle.getBoolean("isFromScan");
    }

    @OnClick(R.id.iv_right)
    public void onClick() {
        // Opens the customer service page at the configured base URL followed by a fixed path and
        // query.
        KefuWebViewActivity.startWithExtra(activity, AppSettings.getKefuUrl() + "customerim?source=0", title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
