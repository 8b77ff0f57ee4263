/*
 * Shows the items of one order so the user can choose which of them, and how many units of each,
 * to return for after-sales, then passes that choice to the return form. The order serial comes
 * from the bundle, the order detail is fetched from the order API, and each successful fetch
 * refills the list. Chosen rows are kept in checkedPositions as adapter positions, and each item's
 * chosen count is kept in its showQuantity field. Row check taps, quantity steppers, the quantity
 * dialog and the select-all box all edit these two and then recompute the total and the select-all
 * state. Submitting joins the chosen item ids and counts into comma-separated strings.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderDetailBean;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.maintab.mine.FillReturnInfoActivity;
import com.torlador.kuaima.widget.QuantityView;
import com.torlador.kuaima.widget.dialog.QuanlityDialog;

import callback.ResultCallback;

import api.member.OrderApiRepository;

import app.core.AppSettings;

import com.dravador.util.LogUtil;
import com.dravador.util.GlideUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择退货商品
 */
public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.cbCheckCaculate)
    CheckBox cbCheckCaculate;
    @BindView(R.id.btn_apply)
    Button btn_apply;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    /**
     * Order serial from the launching bundle, passed to queryOrderDetail.
     */
    private String orderSn;

    private SimpleListAdapter<OrderItem> adapter;

    /**
     * Null until loadOrderDetail succeeds, so the first fillOrderItems call in initData does
     * nothing.
     */
    private Order order;

    /**
     * Sum of showQuantity times price over the checked rows, rebuilt from zero on each
     * updateTotalPrice call.
     */
    private double totalPrice;

    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    private QuanlityDialog quantityDialog;

    /**
     * Row last touched by the dialog or a stepper. It is -1 until one of them sets it, and
     * setSelectedQuantity reads it as a list index, so it must be set before that call.
     */
    private int selectedPosition = -1;

    /**
     * Adapter positions of checked rows, in the order they were checked. This order sets the order
     * of ids and counts in submitRefund.
     */
    private List<Integer> checkedPositions = new ArrayList<>();

    /**
     * Summed in fillOrderItems over valid items only, and it decides whether the apply button is
     * enabled.
     */
    private int totalApplicableQuantity = 0;//可申请售后的总数量

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    public void handleBundle(Bundle bundle) {
        orderSn = bundle.getString("orderSn");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_refund_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The adapter and the dialog must exist before the list takes the adapter, because row
        // binding wires the dialog.
        initAdapter();
        initQuantityDialog();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);
        //checkBox选定的状态图片
        checkedDrawable = getResources().getDrawable(R.drawable.blue_checked);
        //checkBox没选定的状态图片
        uncheckedDrawable = getResources().getDrawable(R.drawable.circle_thin);
        // setCompoundDrawables draws nothing for a drawable without bounds, so both drawables get
        // their minimum size here.
        checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
        uncheckedDrawable.setBounds(0, 0, uncheckedDrawable.getMinimumWidth(), uncheckedDrawable.getMinimumHeight());


        setupCheckAllListener();

        // Order is still null at this point, so the list actually fills when the loadOrderDetail
        // callback calls this again.
        fillOrderItems();

        loadOrderDetail();
    }

    /**
     * Replaces the list with the loaded order's items and clears the checked rows, so each reload
     * starts with nothing selected. The apply button is enabled only when valid items together
     * allow at least one unit. For example, two valid items allowing 2 and 0 give 2 and enable it,
     * while a single invalid item allowing 3 gives 0 and disables it.
     */
    private void fillOrderItems() {
        // If the order has no items, the screen is left as it was.
        if (order != null && order.orderItems != null && !order.orderItems.isEmpty()) {
            adapter.clear();
            checkedPositions.clear();
            adapter.addAll(order.orderItems);
            // Runs after the checked list is cleared, so the total shows zero.
            updateTotalPrice();
            syncCheckAllState();
            tv_order_no.setText(getString(R.string.order_number) + order.sn);

            //计算可申请售后的总数量
            for (int i = 0; i < order.orderItems.size(); i++) {
                if (order.orderItems.get(i).isValidItem()) {
                    totalApplicableQuantity += order.orderItems.get(i).allowApplyAftersalesQuantity;
                }
            }
            if (totalApplicableQuantity > 0) {
                //按钮可以点击
                btn_apply.setBackgroundColor(getResources().getColor(R.color.orangey));
                btn_apply.setEnabled(true);
            } else {
                btn_apply.setBackgroundColor(getResources().getColor(R.color.darkish));
                btn_apply.setEnabled(false);
            }


        }
    }

    /**
     * Shows the loading state first. On success it shows the content and refills the list from the
     * returned order, and any exception thrown while filling is logged instead of leaving the
     * callback. On failure the message is logged and the network-error view is shown.
     */
    private void loadOrderDetail() {
        tipLayout.showLoading();
        OrderApiRepository.Companion.getInstance().queryOrderDetail(orderSn, true, true, this, new ResultCallback<OrderDetailBean>() {
            @Override
            public void success(OrderDetailBean result) {
                tipLayout.showContent();

                order = result.order;
                try {
                    fillOrderItems();
                } catch (Exception e) {
                    LogUtil.e("ApplyRefundActivity", "getOrderDetail:" + e);
                }

            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.e("ApplyRefundActivity", "getOrderDetail:" + msg);
                tipLayout.showNetError();
            }
        });
    }

    /**
     * Back closes the screen. Apply needs at least one checked row, and then at least one checked
     * row whose count is above zero; the joined string is built only to test that. For example,
     * checked counts 0 and 0 give an empty string and the quantity hint, while 0 and 2 pass.
     */
    @OnClick({R.id.back, R.id.btn_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: // 返回上一界面
                finish();
                break;
            case R.id.btn_apply: // 申请售后
                if (checkedPositions.size() == 0) {
                    showToast(getString(R.string.hint_select_refund_goods));
                    return;
                }

                StringBuffer sb = new StringBuffer();
                for (Integer integer : checkedPositions) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    int showQuantity = adapter.getItem(integer).showQuantity;
                    if (showQuantity > 0) {
                        sb.append(showQuantity);
                    }
                }

                if (sb.length() == 0) {
                    showToast(getString(R.string.hint_select_refund_goods_quantity));
                    return;
                }

                submitRefund();
                break;
        }
    }

    /**
     * Drops checked rows whose items are invalid, then walks the remaining rows in checked order.
     * It appends the id and count of each row whose count is above zero and starts the return form
     * with the order id and both strings. For example, ids 11 and 12 with counts 1 and 3 give
     * "11,12" and "1,3".
     */
    private void submitRefund() {
        removeInvalidCheckedItems();
        StringBuffer orderItemIds = new StringBuffer();
        StringBuffer quantity = new StringBuffer();
        for (Integer checkedPosition : checkedPositions) {
            if (orderItemIds.length() > 0) {
                orderItemIds.append(",");
            }
            if (quantity.length() > 0) {
                quantity.append(",");
            }
            OrderItem orderItem = adapter.getItem(checkedPosition);//选中项
            if (orderItem.showQuantity > 0) {
                orderItemIds.append(orderItem.id);
                quantity.append(orderItem.showQuantity);
            }
        }

        // Order is non-null here, because checked rows can only exist after fillOrderItems has
        // loaded it.
        FillReturnInfoActivity.start(activity, order.id, orderItemIds.toString(), quantity.toString());
    }


    /**
     * 总价格
     */
    public void updateTotalPrice() {
        // For example, a checked row with count 2 at price 9.5 and another with count 1 at price 3
        // give 22, which is shown through formatTwoDecimals.
        totalPrice = 0;
        for (int i = 0; i < checkedPositions.size(); i++) {
            OrderItem orderItem = adapter.getItem(checkedPositions.get(i));
            if (orderItem != null) {
                totalPrice += orderItem.showQuantity * orderItem.price;
            }
        }

        tv_total_price.setText(String.format("%1$s", StringUtils.formatTwoDecimals(totalPrice)));
    }

    /**
     * 同步全选的状态
     */
    public void syncCheckAllState() {

        // Compares counts only, so an empty list with no checked rows would also read as all
        // checked. Here it is reached only from fillOrderItems, where the list is non-empty.
        if (checkedPositions.size() == adapter.getCount()) {
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkedDrawable, null, null, null);
        } else {
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(uncheckedDrawable, null, null, null);
        }

    }

    /**
     * Unlike syncCheckAllState, this first drops checked rows whose items are invalid. The box
     * reads checked only when every row is both checked and valid, and an empty list never counts
     * as all checked.
     */
    public void refreshCheckAllState() {
        removeInvalidCheckedItems();
        if (adapter.getCount() > 0 && checkedPositions.size() == adapter.getCount()) {
            cbCheckCaculate.setChecked(true);
            cbCheckCaculate.setCompoundDrawables(checkedDrawable, null, null, null);
        } else {
            cbCheckCaculate.setChecked(false);
            cbCheckCaculate.setCompoundDrawables(uncheckedDrawable, null, null, null);
        }
    }

    /**
     * The count confirmed in the dialog goes through setSelectedQuantity. The id argument is
     * ignored, and the row comes from selectedPosition, which is set when the number is tapped.
     */
    private void initQuantityDialog() {
        quantityDialog = new QuanlityDialog(activity);
        quantityDialog.setListener(new QuanlityDialog.OnQuantityConfirmListener() {
            @Override
            public void onConfirm(int id, int quantity) {
                setSelectedQuantity(quantity);
            }
        });
    }

    /**
     * Stores the capped count as showQuantity and checks the row if the count is positive, then
     * redraws the rows, the total and the select-all state. For example, with 3 allowed and 5
     * entered, the count becomes 3. A count of zero leaves a checked row in the list, but the row
     * draws unchecked because convert needs a count above zero.
     */
    public void setSelectedQuantity(int quantity) {
        OrderItem orderItem = adapter.getData().get(selectedPosition);
        // Above the limit, the quantity is clamped to the allowed count and then handled like
        // any other count, so the checked list, the total and the rows are updated.
        if (quantity > orderItem.allowApplyAftersalesQuantity) {
            quantity = orderItem.allowApplyAftersalesQuantity;
            ToastUtils.showToast(activity, getString(R.string.exceeds_available_quantity));
        }

        orderItem.showQuantity = quantity;


        if (!checkedPositions.contains(selectedPosition) && quantity > 0) {
            checkedPositions.add((selectedPosition));
        }

        // Each rebind runs convert, which calls updateTotalPrice again for every row.
        adapter.notifyDataSetChanged();
        updateTotalPrice();
        refreshCheckAllState();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {

        // Each row shows the item's thumbnail, price, options, name, row subtotal,
        // used-against-total after-sale count and check mark. Its stepper, number tap and check
        // area all edit the shared checked list.
        adapter = new SimpleListAdapter<OrderItem>(activity, R.layout.item_apply_refund) {

            // The row position is stored as a tag on both the stepper and its number text, because
            // the listeners read it back into selectedPosition on click.
            @NonNull
            private QuantityView createQuantityView(final AdapterHelper helper) {
                final QuantityView quantityView = helper.getView(R.id.quantityView);
                quantityView.resetOnInvalid = false;
                quantityView.setTag(helper.getPosition());
                quantityView.numberText.setTag(helper.getPosition());

                quantityView.numberText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = (int) v.getTag();
                        quantityDialog.setTarget(helper.getPosition(), quantityView.getNum());
                        quantityDialog.show();
                    }
                });
                return quantityView;
            }

            // Plus and minus both send the new count through setSelectedQuantity for the tagged
            // row. Blocked presses do nothing here.
            private void bindSubAddCallback(QuantityView quantityView) {
                quantityView.setOnSubAddClickCallBack(new QuantityView.OnSubAddClickListener() {
                    @Override
                    public void onAddClick(QuantityView view, int num) {
                        selectedPosition = (int) view.getTag();
                        setSelectedQuantity(num);
                    }

                    @Override
                    public void onAddBlocked(QuantityView view, int num) {

                    }

                    @Override
                    public void onSubClick(QuantityView view, int num) {
                        selectedPosition = (int) view.getTag();
                        setSelectedQuantity(num);
                    }

                    @Override
                    public void onSubBlocked(QuantityView view, int num) {

                    }
                });
            }

            // Tapping the check area unchecks a checked row. An unchecked row is checked only if
            // its count is above zero; otherwise a toast asks for a number and nothing changes.
            private void bindCheckClick(final AdapterHelper helper) {

                //选择退货商品的Checkbox的监听事件
                helper.setOnClickListener2(R.id.ll_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (checkedPositions.contains(helper.getPosition())) {
                            // Removes by Integer value, because remove(int) would remove the entry
                            // at that list index instead.
                            checkedPositions.remove(Integer.valueOf(helper.getPosition()));
                        } else if (adapter.getItem(helper.getPosition()).showQuantity == 0) {
                            showToast(getString(R.string.cart_error_please_the_number));
                            return;
                        } else {
                            checkedPositions.add((helper.getPosition()));
                        }

                        //对checkbox是否全选的判断
                        refreshCheckAllState();

                        updateTotalPrice();
                        adapter.notifyDataSetChanged();

                    }
                });
            }

            @Override
            protected void convert(AdapterHelper helper, OrderItem item) {

                ImageView iv_thum = helper.getView(R.id.iv_thum);
                QuantityView quantityView = createQuantityView(helper);

                bindSubAddCallback(quantityView);

                // The stepper's range runs from 0 to the allowed after-sale quantity, and it shows
                // the item's current showQuantity.
                quantityView.setLimit(item.allowApplyAftersalesQuantity, "goods_allow_apply_after_sale");
                quantityView.setMinNum(0);
                quantityView.setNum(String.valueOf(item.showQuantity));

                GlideUtil.loadPicture(item.thumbnail, iv_thum);

                helper.setText(R.id.tv_price, String.format("%1$s", ((AppSettings.getCurrencySign()) + StringUtils.formatTwoDecimals(item.price))));

                if (!TextUtils.isEmpty(item.getAllSkuValues())) {
                    helper.setText(R.id.tv_option, "(" + item.getAllSkuValues() + ")");
                }

                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_total_item_price, ((AppSettings.getCurrencySign()) + " " + StringUtils.formatTwoDecimals(item.price * item.showQuantity)));
                // Shows units already used against the ordered total. For example, quantity 5 with
                // 2 still allowed shows 3/5.
                helper.setText(R.id.tv_apply_after_sales_quantity, ApplyRefundActivity.this.getString(R.string.apply_after_sales_quantity) + (item.quantity - item.allowApplyAftersalesQuantity) + "/" + item.quantity);

                // A checked row whose count is zero still draws unchecked.
                if (checkedPositions.contains(helper.getPosition()) && item.showQuantity > 0) {
                    helper.setImageDrawable2(R.id.iv_check, checkedDrawable);
                } else {
                    helper.setImageDrawable2(R.id.iv_check, uncheckedDrawable);
                }

                //刷新总价
                updateTotalPrice();

                bindCheckClick(helper);


                RelativeLayout itemBox = helper.getView(R.id.boxItem);
                // Invalid items are dimmed to 30% opacity and their check mark is hidden.
                if (!item.isValidItem()) {
                    itemBox.setAlpha(0.3f);
                    helper.setVisibility2(R.id.iv_check, View.GONE);
                } else {
                    itemBox.setAlpha(1.0f);
                    helper.setVisibility2(R.id.iv_check, View.VISIBLE);
                }
            }
        };
    }

    /**
     * Removes through the iterator, because removing from the list during a for-each loop makes
     * ArrayList throw ConcurrentModificationException.
     */
    private void removeInvalidCheckedItems() {
        for (Iterator<Integer> iterator = checkedPositions.iterator(); iterator.hasNext(); ) {
            Integer checkedPos = iterator.next();
            if (adapter.getItem(checkedPos).isInvalidItem()) {
                iterator.remove();
            }
        }
    }


    /**
     * 查看商品详情
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            OrderItem orderItem = adapter.getItem(position);
            // Tapping the body of a row opens that item's goods page by its serial.
            GoodsDetailActivity.startGoodsDetail(activity, orderItem.sn, false);
        }
    };


    /**
     * A CheckBox toggles before its click listener runs, so isChecked already gives the new state.
     * Unchecking clears the list but keeps each item's showQuantity.
     */
    private void setupCheckAllListener() {

        cbCheckCaculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all rebuilds the checked list from scratch. Only valid items are
                // included, and each gets its full allowed after-sale quantity.
                checkedPositions.clear();
                if (cbCheckCaculate.isChecked()) {
                    for (int i = 0, size = adapter.getCount(); i < size; i++) {
                        OrderItem orderItem = adapter.getItem(i);
                        if (orderItem.isValidItem()) {
                            orderItem.showQuantity = orderItem.allowApplyAftersalesQuantity;
                            checkedPositions.add(i);
                        }
                    }
                    cbCheckCaculate.setCompoundDrawables(checkedDrawable, null, null, null);

                } else {
                    cbCheckCaculate.setCompoundDrawables(uncheckedDrawable, null, null, null);
                }

                // The rebind redraws the check marks and steppers with the new counts.
                adapter.notifyDataSetChanged();
                updateTotalPrice();
            }
        });
    }
}
