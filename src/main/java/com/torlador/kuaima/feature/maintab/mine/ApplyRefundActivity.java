/*
 * Lets the user choose items and quantities from one order to return, then hands them to
 * FillReturnInfoActivity. open() passes an order serial and onGetBundle stores it. initData builds
 * the adapter, the quantity dialog and the select-all box, then getOrderItems fetches the order,
 * and its success path calls setData to refill the list. The selection is kept as adapter
 * positions in checkBuyPos, and each row's quantity is kept in its OrderItem's showQuantity. Every
 * change to either runs calculatePri, which rewrites the total label, and the apply button turns
 * the selected rows into comma-separated item ids and quantities.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.OrderApi;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderDetailBean;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.widget.QuantityView;
import com.torlador.kuaima.widget.dialog.QuanlityDialog;

import java.util.ArrayList;
import java.util.List;
import app.util2.StringUtils;

public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.listView_cart)
    ListView listView;

    @BindView(R.id.btn_apply)
    Button btn_apply;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.cb_check_caculate)
    CheckBox cbCheckCaculate;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    /**
     * Order serial read from the launching bundle under the same "orderSn" key that open() writes;
     * it is the argument to getOrderView.
     */
    private String orderSn;
    private SimpleListAdapter<OrderItem> adapter;
    private Drawable checkBuyDrawable;
    private Drawable unCheckBuyDrawable;
    /**
     * Order from the last successful fetch; until then it is null, so setData does nothing, and
     * applyRefund later reads its id.
     */
    private Order mOrder;

    /**
     * Sum of price times showQuantity over the selected rows, rebuilt from zero on each
     * calculatePri call.
     */
    private double totalPri;
    /**
     * Adapter position of the row whose quantity is being edited, taken from a view tag before
     * updateItem runs; it stays -1 until a quantity control is first touched.
     */
    private int curOpPosition = -1;
    /**
     * Selected rows stored as adapter positions, not item ids, so they are only meaningful for the
     * list currently in the adapter.
     */
    private List<Integer> checkBuyPos = new ArrayList<>();
    private QuanlityDialog quanlityDialog;


    /**
     * Tapping a row opens the goods detail page for that item's sn.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OrderItem cartItems = adapter.getItem(position);
            GoodsDetailActivity.startGoodsDetail(activity, cartItems.sn, false);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The adapter must exist before setAdapter below, and the dialog before any row's number
        // field can be tapped.
        initAdapter();
        setQuanlityDialogCallBack();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);


        checkBuyDrawable = getResources().getDrawable(R.drawable.icon_check);
        unCheckBuyDrawable = getResources().getDrawable(R.drawable.icon_uncheck);

        // setCompoundDrawables draws a drawable at its current bounds, so without these bounds the
        // check icons would have zero size.
        checkBuyDrawable.setBounds(0, 0, checkBuyDrawable.getMinimumWidth(), checkBuyDrawable.getMinimumHeight());
        unCheckBuyDrawable.setBounds(0, 0, unCheckBuyDrawable.getMinimumWidth(), unCheckBuyDrawable.getMinimumHeight());

        checkBoxOnClickListener();
        // mOrder is still null at this point, so this call changes nothing; the list fills when
        // getOrderItems succeeds.
        setData();

        getOrderItems();
    }

    /**
     * Shows the loading state, requests the order by orderSn and binds the request to the activity
     * lifecycle via bindLifecycle; success shows content and refills the list, failure logs and
     * shows the network error view.
     */
    private void getOrderItems() {
        tipLayout.showLoading();
        MyRequestManager.sClient.createApi(OrderApi.class)
                .getOrderView(orderSn)
                .compose(bindLifecycle())
                .subscribe(new RequestCallBack<OrderDetailBean>() {

                    @Override
                    public void success(OrderDetailBean response) {
                        tipLayout.showContent();
                        mOrder = response.order;
                        // An exception while filling the list is only logged, so the content view
                        // stays shown.
                        try {
                            setData();
                        } catch (Exception e) {
                            LogUtil.e("ApplyRefundActivity", "getOrderDetail:" + e);
                        }

                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        LogUtil.e("ApplyRefundActivity", "getOrderDetail:" + errStr);
                        tipLayout.showNetError();
                    }

                });
    }


    public static void open(@NonNull BaseActivity activity, String orderSn) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderSn", orderSn);
        activity.startActivitySlideIn(bundle, ApplyRefundActivity.class);
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        this.orderSn = bundle.getString("orderSn");
    }


    /**
     * The selection is cleared with the list because its positions point into the old rows;
     * afterwards the total is 0.00 and the select-all box is unchecked unless the order has no
     * items.
     */
    private void setData() {
        if (mOrder != null) {

            adapter.clear();
            checkBuyPos.clear();
            adapter.addAll(mOrder.orderItems);
            calculatePri();
            setCaculateCheckBox();

            tv_order_no.setText("订单编号：" + mOrder.sn);
        }
    }

    public void setCaculateCheckBox() {

        // Equal counts also hold for an empty list (0 == 0), which leaves the box checked;
        // updateCheckBox is the variant that also requires at least one row.
        if (checkBuyPos.size() == adapter.getCount()) {
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkBuyDrawable, null, null, null);
        } else {
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(unCheckBuyDrawable, null, null, null);
        }
    }

    private void checkBoxOnClickListener() {
        // A CheckBox flips its checked state before onClick runs, so isChecked gives the new
        // state: checked selects positions 0 to count-1, unchecked leaves the selection empty.
        cbCheckCaculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBuyPos.clear();
                if (cbCheckCaculate.isChecked()) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        checkBuyPos.add(i);
                    }
                    cbCheckCaculate.setCompoundDrawables(checkBuyDrawable, null, null, null);
                } else {
                    cbCheckCaculate.setCompoundDrawables(unCheckBuyDrawable, null, null, null);
                }
                // Rebinding every row redraws each row's check icon from checkBuyPos.
                adapter.notifyDataSetChanged();

                calculatePri();
            }
        });
    }

    /**
     * 计算总价格
     */
    public void calculatePri() {
        // Example: two selected rows, one at 19.90 with showQuantity 2 and one at 5.00 with
        // showQuantity 1, give 44.80; unselected rows and null items add nothing.
        totalPri = 0.00;
        for (int i = 0; i < checkBuyPos.size(); i++) {
            OrderItem orderItem = adapter.getItem(checkBuyPos.get(i));
            if(orderItem!=null){
                totalPri += orderItem.showQuantity * orderItem.price;
            }

        }

        tv_total_price.setText(String.format("%1$s", StringUtils.formatTwoDecimals(totalPri)));
    }

    private void setQuanlityDialogCallBack() {
        this.quanlityDialog = new QuanlityDialog(activity);
        this.quanlityDialog.setCallBack(new QuanlityDialog.CallBack() {
            @Override
            public void callBack(int editPosition, int num) {
                updateItem(num);
            }
        });
    }

    private void initAdapter() {
        // Rows are reused by the ListView, so each bind re-tags the quantity views with the
        // current position and replaces the click listeners to point at the row now shown.
        adapter = new SimpleListAdapter<OrderItem>(activity, R.layout.item_apply_refund) {
            @Override
            protected void convert(final AdapterHelper helper, final OrderItem item) {
                ImageView imageView = helper.getView(R.id.img_goods);
                QuantityView quantityView = InitQuantityView(helper);
                plusMinusCallBack(quantityView);


                // The control keeps the quantity between 1 and what may still be returned for this
                // item.
                quantityView.setLimit(item.allowApplyAftersalesQuantity, "goods_allow_apply_after_sale");
                quantityView.setMinNum(1);
                quantityView.setNum(String.valueOf(item.showQuantity));

                GlideUtil.loadPicture(item.thumbnail, imageView);
                helper.setText(R.id.tv_price, String.format("¥%1$s", StringUtils.formatTwoDecimals(item.price)));
                if (!TextUtils.isEmpty(item.getAllSkuValues())) {
                    helper.setText(R.id.tv_sku_value, "(" + item.getAllSkuValues() + ")");
                }
                helper.setText(R.id.tv_goods_name, item.name);
                helper.setText(R.id.tv_subtotal, "¥" + StringUtils.formatTwoDecimals((item.price) * (item.showQuantity)));

                // Already-returned count is quantity minus what may still be returned: quantity 5
                // with allowApplyAftersalesQuantity 3 shows 已退:2/5.
                helper.setText(R.id.tv_refundable_quantity, "已退:" + (item.quantity - item.allowApplyAftersalesQuantity) + "/" + item.quantity);

                if (checkBuyPos.contains(helper.getPosition())) {
                    helper.setImageDrawable2(R.id.iv_check, checkBuyDrawable);
                }else{
                    helper.setImageDrawable2(R.id.iv_check, unCheckBuyDrawable);
                }
                // The total is recomputed on every row bind, in addition to after each explicit
                // change.
                calculatePri();
                setCheckViewListener(helper);
            }

            private void setCheckViewListener(final AdapterHelper helper) {
                helper.setOnClickListener2(R.id.ll_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkBuyPos.contains(helper.getPosition())) {
                            // The Integer cast selects remove(Object), which deletes that position
                            // value; remove(int) would delete whatever element sits at that index.
                            checkBuyPos.remove((Integer) helper.getPosition());
                        } else {
                            checkBuyPos.add(helper.getPosition());
                        }
                        updateCheckBox();
                        calculatePri();
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            private void plusMinusCallBack(QuantityView quantityView) {
                quantityView.setOnSubAddClickCallBack(new QuantityView.OnSubAddClickListener() {
                    @Override
                    public void onAddClick(QuantityView quantitySkuDesView, int num) {
                        // The callback carries only the view, so the row is read from the tag
                        // InitQuantityView set on it.
                        curOpPosition = ((Integer) quantitySkuDesView.getTag());
                        updateItem(num);
                    }

                    @Override
                    public void onSubClick(QuantityView quantitySkuDesView, int num) {
                        curOpPosition = ((Integer) quantitySkuDesView.getTag());
                        updateItem(num);
                    }
                });
            }

            @NonNull
            private QuantityView InitQuantityView(final AdapterHelper helper) {
                final QuantityView quantityView = helper.getView(R.id.quantityView);
                quantityView.setTag(helper.getPosition());
                quantityView.numberText.setTag(helper.getPosition());//Edittext 单击回调
                quantityView.numberText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        curOpPosition = ((Integer) view.getTag());
                        // The dialog starts from the control's current number, and its result
                        // comes back through the callback set in setQuanlityDialogCallBack.
                        quanlityDialog.initData(helper.getPosition(), quantityView.getNum());
                        quanlityDialog.show();
                    }
                });
                return quantityView;
            }
        };

    }

    /**
     * 更新item
     */
    public void updateItem(int num) {
        // curOpPosition must already name a valid row, which the quantity listeners ensure. Values
        // above allowApplyAftersalesQuantity are clamped: num 7 with 3 allowed stores 3. No lower
        // bound is applied here.
        OrderItem cartItem = adapter.getData().get(curOpPosition);
        if (num > cartItem.allowApplyAftersalesQuantity) {
            cartItem.showQuantity = cartItem.allowApplyAftersalesQuantity;
        } else {
            cartItem.showQuantity = num;
        }
        adapter.notifyDataSetChanged();
        calculatePri();

    }

    public void updateCheckBox() {
        if (adapter.getCount() > 0 && checkBuyPos.size() == adapter.getCount()) {
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkBuyDrawable, null, null, null);
        } else {
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(unCheckBuyDrawable, null, null, null);
        }
    }

    @OnClick({R.id.btn_apply, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply:
                if (checkBuyPos.size()==0) {
                    showToast("请选择要退货的商品");
                } else {
                    // This pass only checks that at least one selected row has showQuantity above
                    // 0; the string it builds is discarded and applyRefund builds its own.
                    StringBuffer quantitys = new StringBuffer();
                    for (Integer checkBuyPo : checkBuyPos) {
                        if(quantitys.length() >0){
                            quantitys.append(",");
                        }
                        OrderItem item=  adapter.getItem(checkBuyPo);
                        if(item.showQuantity>0){
                            quantitys.append(item.showQuantity);
                        }
                    }

                    if (quantitys.length() ==0) {
                        showToast("请选择要退货的商品并且最少选择一件");
                    } else {
                        applyRefund();
                    }


                }
                break;
        }
    }

    /**
     * Builds matching comma-separated lists from the selected rows, e.g. ids 101,102 with
     * quantities 2,1, and passes them with the order id to FillReturnInfoActivity. mOrder is
     * non-null here because a selection can only exist after setData has loaded rows from an
     * order.
     */
    private void applyRefund() {
        StringBuffer itemIds = new StringBuffer();
        StringBuffer quantitys = new StringBuffer();


        for (Integer checkBuyPo : checkBuyPos) {

            if(itemIds.length() >0){
                itemIds.append(",");
            }
            if(quantitys.length() >0){
                quantitys.append(",");
            }
            OrderItem item=  adapter.getItem(checkBuyPo);
            if(item.showQuantity>0){
                itemIds.append(item.id);
                quantitys.append(item.showQuantity);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrder.id);
        bundle.putString("orderItemIds", itemIds.toString());
        bundle.putString("quantities", quantitys.toString());
        startActivitySlideIn(bundle, FillReturnInfoActivity.class);


    }
}
