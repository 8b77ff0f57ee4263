/*
 * Shows the result screen after a payment as a vertical list that can hold a payment summary row
 * and a block of recommended products. handleBundle reads the amount, payment name and payment
 * type from the extras written by start. initData registers one binder per row type and adds the
 * summary row at once, unless the payment name is the arrears payment. In that case loadArrears
 * adds the row at the top once the allowed arrears amount has been fetched. loadRecommendList then
 * appends the recommendation block and refreshes the adapter, and pressing back always opens the
 * order list before closing.
 */
package com.torlador.kuaima.feature.pay;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.OrderArrears;
import com.torlador.kuaima.bean.PaySuccessBean;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.RecommendBean;
import com.torlador.kuaima.feature.order.MyOrderActivity;

import callback.ResultCallback;

import api.member.GoodsRepository;
import api.member.MemberRepository;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.MultiTypeAsserts;

import com.dravador.util.LogUtil;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.recyclerView_parent)
    RecyclerView recyclerView_parent;
    private MultiTypeAdapter adapter;
    /**
     * Shared row list: both network callbacks change it and then hand it back to the adapter, so
     * the summary row and the recommendation block end up in one list.
     */
    private Items items;
    private double money;
    /**
     * Stays 0 until loadArrears succeeds, so a summary row built in initData always carries 0
     * here.
     */
    private double allowArrearsAmount;
    private String payTypeName;
    /**
     * Passed to PaySuccessAdapter, which compares it with "ORDER_PAYMENT" to choose the back
     * action.
     */
    private String payType;

    /**
     * Only arrears payments reach this. The result row is put on top once the allowed arrears amount
     * arrives, and the adapter is refreshed then. A null result or a failure adds no row.
     */
    private void loadArrears() {
        MemberRepository.Companion.getInstance().fetchOrderArrears(this, new ResultCallback<OrderArrears>() {
            @Override
            public void success(OrderArrears data) {
                if (data != null) {
                    allowArrearsAmount = data.allowArrearsAmount;
                    // Inserting at index 0 keeps the summary above any recommendation block that
                    // loadRecommendList has already appended.
                    items.add(0, new PaySuccessBean(money, payTypeName, allowArrearsAmount));
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.d("PaySuccessActivity", "orderArrears():" + code + msg);
            }
        });

    }


    /**
     * The adapter is refreshed only in these callbacks. A null or empty list adds no recommendation
     * block.
     */
    private void loadRecommendList() {
        // Requests page 1 of "PRIVATE_PERSON" products, with the remaining arguments passed
        // through as they stand.
        GoodsRepository.Companion.getInstance().getFilteredProducts("PRIVATE_PERSON", 1, false, this, new ResultCallback<List<Product>>() {
            @Override
            public void success(List<Product> data) {
                if (data != null && !data.isEmpty()) {
                    RecommendBean recommendBean = new RecommendBean();
                    recommendBean.productList = data;
                    items.add(recommendBean);
                }
                // The adapter is refreshed even when nothing was added, so a summary row added in
                // initData appears whatever the result.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                // Throws if any row type in items has no registered binder; only PaySuccessBean
                // and RecommendBean are registered here.
                MultiTypeAsserts.assertAllRegistered(adapter, items);
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.d("TAG"  ,"getRecList fail:"+msg+code);
                // On failure the list is still shown, holding only what initData or loadArrears
                // added.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                MultiTypeAsserts.assertAllRegistered(adapter, items);
            }
        });
    }


    /**
     * The bundle keys must match those read in handleBundle.
     */
    public static void start(@NonNull BaseActivity ctx, double money, String payTypeName, String payType) {
        Bundle bundle = new Bundle();
        bundle.putDouble("money", money);
        bundle.putString("payTypeName", payTypeName);
        bundle.putString("payType", payType);
        ctx.openActivity(bundle, PaySuccessActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_paysuccess2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_parent.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        // The binder receives payType at this point, so handleBundle has to have filled payType
        // before initData runs.
        adapter.register(PaySuccessBean.class, new PaySuccessAdapter(payType));
        adapter.register(RecommendBean.class, new RecommendAdapter());
        recyclerView_parent.setAdapter(adapter);

        items = new Items();
        // The arrears case is chosen by comparing the localized display name, not by payType.
        if(!getString(R.string.payment_on_arrears).equals(payTypeName)){
            items.add(new PaySuccessBean(money, payTypeName, allowArrearsAmount));
        }

        loadRecommendList();

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void handleBundle(Bundle extras) {
        if (null != extras) {
            money = extras.getDouble("money");
            payTypeName = extras.getString("payTypeName");
            payType = extras.getString("payType");
            // Starts the arrears fetch; its callback uses items and adapter, which are created in
            // initData.
            if (getString(R.string.payment_on_arrears).equals(payTypeName)) {
                loadArrears();
            }
        }
    }

    /* 手机返回按键触发事件 */

    @Override
    public void onBackPressed() {
        // Back leads to the order list, with argument 0, instead of the previous screen, and
        // finish removes this screen.
        MyOrderActivity.start(activity, 0);
        finish();
    }

}
