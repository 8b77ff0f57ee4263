/*
 * Shows a summary of cart items handed over in the bundle: one row per item with name, specs, unit
 * price, quantity and subtotal, plus the item-type count, the total price and the refundable
 * deposit. initData fills the list and computes both totals. The order button then joins the
 * listed items' sku ids and quantities into comma-separated strings and opens ConfirmOrderActivity
 * with them and the deposit total.
 */
package com.torlador.kuaima.feature.maintab;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.bean.SettingBean;
import app.util2.StringUtils;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.feature.order.ConfirmOrderActivity;

import java.util.ArrayList;

public class SummarizedBillActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.tv_pri)
    TextView tvPri;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    private ArrayList<CartItem> cartItems;
    private SimpleListAdapter<CartItem> adapter;
    private double orderStartingAmount;
    private double totalPri;
    private boolean isFromCart;

    /**
     * Items travel as a Serializable ArrayList. isFromCart decides whether quantities are passed
     * on to the order screen.
     */
    public static void open(@NonNull BaseActivity activity, ArrayList<CartItem> cartItems, boolean isFromCart) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cartItems", cartItems);
        bundle.putBoolean("isFromCart", isFromCart);
        activity.startActivitySlideIn(bundle, SummarizedBillActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_summarized_bill;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing bundle leaves cartItems null, and the null checks below treat that like an
            // empty list.
            cartItems = (ArrayList<CartItem>) bundle.getSerializable("cartItems");
            isFromCart = bundle.getBoolean("isFromCart");
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.summrized_bill));
        adapter = new SimpleListAdapter<CartItem>(activity, R.layout.item_summarized_bill) {
            @Override
            protected void convert(AdapterHelper helper, CartItem item) {
                helper.setText(R.id.tv_goods_name, item.skuName);
                helper.setText(R.id.tv_sku, item.getSpecifications());
                helper.setText(R.id.tv_unit_price,item.getPrice());
                helper.setText(R.id.tv_quantity,String.valueOf(item.quantity));
                helper.setText(R.id.tv_total_price,item.getSubtotal());

            }
        };
        listView.setAdapter(adapter);
        if (cartItems != null) {
            adapter.addAll(cartItems);
        }

        if (cartItems != null && !cartItems.isEmpty()) {
            // A null or empty list shows a count of 0.
            tvTypes.setText("共" + cartItems.size() + "类商品");
        } else {
            tvTypes.setText("共0类商品");
        }

        calculatePri();
        calculateDeposit();
        // orderStartingAmount is read from the setting stored in Hawk under "setting_table"; it
        // stays 0 when none is stored.
        SettingBean settingBean = Hawk.get("setting_table");
        if (settingBean != null) {
            orderStartingAmount = settingBean.orderStartingAmount;
        }
    }
    public void calculatePri() {
        // Sums quantity times unit price, then formats the total with formatTwoDecimals. For
        // example, 2 × 3.5 plus 1 × 4 gives 11.0. Resetting to 0 first means a repeat call does
        // not add onto the old total.
        totalPri = 0;
        if (cartItems != null && !cartItems.isEmpty()) {
            for (CartItem item : cartItems) {
                totalPri += item.quantity * item.price;
            }
        }
        tvPri.setText(StringUtils.formatTwoDecimals(totalPri));
    }
    private double totalDeposit;

    public void calculateDeposit() {
        // Same summation using packingDeposit; for example, 2 × 0.5 gives 1.0. The total is kept
        // in a field because the order button passes it on.
        totalDeposit = 0;
        if (cartItems != null && !cartItems.isEmpty()) {
            for (CartItem item : cartItems) {
                totalDeposit += item.quantity * item.packingDeposit;
            }

        }
        tvDeposit.setText(String.format("(含可退押金%1$s元)", StringUtils.formatTwoDecimals(totalDeposit)));
    }

    @OnClick({R.id.btn_to_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_order:
                StringBuffer skuIds = new StringBuffer();
                StringBuffer quantitys = new StringBuffer();
                // Builds the lists from the adapter's rows, with a comma only between entries. Sku
                // ids 11 and 12 with quantities 2 and 1 give "11,12" and "2,1". With no rows, both
                // stay empty and the toast appears.
                for (CartItem items : adapter.getData()) {
                    if (skuIds.length() > 0) {
                        skuIds.append(",");
                    }
                    skuIds.append(items.skuId);
                    if (quantitys.length() > 0) {
                        quantitys.append(",");
                    }
                    quantitys.append(items.quantity);
                }
                if (TextUtils.isEmpty(skuIds.toString())) {
                    showToast("请选择要购买的商品");
                } else if (TextUtils.isEmpty(quantitys.toString())) {
                    showToast("数量不能为0");
                } else {
                    // From the cart, only the sku ids and the deposit are sent, with null
                    // quantities; otherwise the joined quantities are sent too.
                    if (isFromCart) {
                        ConfirmOrderActivity.open(activity, skuIds.toString(), null, totalDeposit);
                    } else {
                        ConfirmOrderActivity.open(activity, skuIds.toString(), quantitys.toString(),totalDeposit );
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
