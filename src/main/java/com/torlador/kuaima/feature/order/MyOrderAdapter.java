/*
 * Shows a user's orders as list rows and turns each row's buttons into order actions.
 * onBindViewHolder fills the row's texts, the price-difference badge and up to three goods
 * pictures. It resets the action buttons and then shows a set chosen by the order's status,
 * expiry, arrears and after-sales flags. One OrderClickListener per holder dispatches taps by view
 * id to the OrderActionListener set by the caller, or opens a screen or dialog directly. Scan
 * verification first checks the camera permission through EasyPermissions.
 */
package com.torlador.kuaima.feature.order;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.R;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.feature.ScanVerifyOrderActivity;
import com.torlador.kuaima.feature.maintab.mine.EvaluateActivity;
import com.torlador.kuaima.feature.maintab.mine.PayPriceDifferenceDialog;

import app.core.AppSettings;

import app.util2.IdUtils;
import app.util2.StringUtils;
import app.util2.TimeUtils;
import com.dravador.util.ToastUtils;

import com.torlador.kuaima.enums.OrderStatusEnum;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The adapter is also the EasyPermissions callback for the camera request made by the scan button.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> implements EasyPermissions.PermissionCallbacks {
    private BaseActivity activity;

    /**
     * Backing list read by position in onBindViewHolder; addAll and clear change it without
     * notifying, so callers must call a notify method afterwards.
     */
    public List<Order> orders = new ArrayList<>();
    private OrderActionListener actionListener;


    public MyOrderAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Request code 101 is the one passed to requestPermissions below, which ties the request to
     * this annotation.
     */
    @AfterPermissionGranted(101)
    private void checkCameraPermissions(Order order){
        String[] perms = new String[]{Manifest.permission.CAMERA};
        // With the camera already granted the scan screen opens at once; otherwise the system
        // prompt is shown with the rationale text and nothing opens yet.
        if(EasyPermissions.hasPermissions(activity,perms)){
            ScanVerifyOrderActivity.start(activity, order);
        }else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.need_permission_camera_tip), 101, perms);
        }
    }

    /**
     * Fills the horizontal picture strip with at most three of the order's items, e.g. five items
     * show the first three and two items show both. For a null order or a null or empty item list
     * nothing here is changed, so the strip keeps what it last showed.
     */
    private void bindGoodsPics(ViewHolder holder, Order order){
        if(order != null && order.orderItems != null && !order.orderItems.isEmpty()) {
            List<OrderItem> orderItemList = order.orderItems;
            if(order.orderItems.size() > 2){
                // subList(0, 3) is safe here because the list has at least three items; with
                // exactly three it covers the whole list.
                orderItemList = order.orderItems.subList(0, 3);
            }
            HorizontalImgAdapter adapter;
            // The layout manager and adapter are created the first time a holder is bound and
            // reused when the holder is bound again.
            if(holder.rv_goods_pics.getAdapter() == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rv_goods_pics.setLayoutManager(layoutManager);
                layoutManager.setAutoMeasureEnabled(true);
                adapter = new HorizontalImgAdapter(activity, R.layout.layout_img_item);
                holder.rv_goods_pics.setAdapter(adapter);
            }else{
                adapter = (HorizontalImgAdapter) holder.rv_goods_pics.getAdapter();
            }
            // The click listener is replaced on every bind so a tapped picture opens the detail of
            // the order now shown, not of an earlier one.
            adapter.setClickListener(new HorizontalImgAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    OrderDetailActivity.start(activity, order.sn);
                }
            });
            // Clearing before adding replaces the previous order's pictures instead of appending
            // to them.
            adapter.clear();
            adapter.addAll(orderItemList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * isAllowOrderReview is checked first, so when both flags are true the button reads as the
     * evaluate action, not the view-evaluation one.
     */
    private void bindEvaluateButton(ViewHolder holder, Order order){
        if(order.isAllowOrderReview) {
            holder.btnEvaluate.setVisibility(View.VISIBLE);
            holder.btnEvaluate.setText(activity.getResources().getString(R.string.order_action_evaluate));
        }else if(order.isAlreadyOrderReview) {
            holder.btnEvaluate.setVisibility(View.VISIBLE);
            holder.btnEvaluate.setText(activity.getResources().getString(R.string.view_evaluate));
        }else {
            holder.btnEvaluate.setVisibility(View.GONE);
        }
    }

    public void addAll(List<Order> orderList){
        orders.addAll(orderList);
    }

    public void clear(){
        orders.clear();
    }

    /**
     * Fields are assigned by ButterKnife.bind in the constructor and must match the ids in
     * layout_order_item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;

        @BindView(R.id.tv_limit_buy)
        TextView tvLimitBuy;

        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;

        //商品
        @BindView(R.id.ll_goods)
        LinearLayout ll_goods;

        @BindView(R.id.rv_goods_pics)
        RecyclerView rv_goods_pics;

        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        // 操作按钮
        @BindView(R.id.btn_cancel)
        TextView btnCancel;

        @BindView(R.id.btn_apply)
        TextView btn_apply;

        @BindView(R.id.btn_confirm)
        TextView btnConfirm;

        @BindView(R.id.btn_scan_verify)
        TextView btn_scan_verify;

        @BindView(R.id.btn_evaluate)
        TextView btnEvaluate;

        @BindView(R.id.btn_pay)
        TextView btnPay;

        @BindView(R.id.btn_buy)
        TextView btnBuy;

        @BindView(R.id.btn_buy_again)
        TextView btnBuyAgain;

        @BindView(R.id.btn_delete_order)
        TextView btnDeleteOrder;

        @BindView(R.id.ll_order_btn_layout)
        LinearLayout llOrderBtnLayout;

        @BindView(R.id.ll_rebate)
        LinearLayout llRebate;

        @BindView(R.id.tv_rebate)
        TextView tvRebate;

        @BindView(R.id.tv_top_right)
        TextView tvTopRight;

        @BindView(R.id.tv_return_cash)
        TextView tvReturnCash;


        @BindView(R.id.btn_pay_price_difference)
        TextView btnPayPriceDifference;

        /**
         * One shared listener per holder; its order is replaced on each bind, so it always acts on
         * the row's current order.
         */
        OrderClickListener clickListener = new OrderClickListener();

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // orders starts as an empty list and is only cleared, so this check only matters if the
        // public field is set to null.
        if (orders == null){
            return;
        }
        final Order order = orders.get(position);
        holder.tvOrderSn.setText(activity.getString(R.string.order_number) + order.sn);
        if (order.isPresell) {
            holder.tvLimitBuy.setVisibility(View.VISIBLE);
        } else {
            holder.tvLimitBuy.setVisibility(View.GONE);
        }
        holder.tvOrderTime.setText(activity.getString(R.string.order_time) + order.createdDate);
        // An expired order is shown as canceled whatever its status code says.
        if(!order.hasExpired) {
            holder.tvOrderStatus.setText(OrderStatusEnum.getStrByCode(order.status));
        }else {
            holder.tvOrderStatus.setText(activity.getString(R.string.order_status_canceled));
        }
        // With no item list the count text is left as it was.
        if (order.orderItems != null) {
            holder.tvGoodsCount.setText(activity.getString(R.string.order_totle_count) + order.orderItems.size() + activity.getString(R.string.order_tiao));
        }
        holder.tvPrice.setText(AppSettings.getCurrencySign() + order.getRealAmount());
        //解析差价
        if (order.priceDifference > 0){
            holder.tvTopRight.setVisibility(View.VISIBLE);
            holder.tvTopRight.setText(AppSettings.getCurrencySign() + order.getPriceDifference());
            holder.tvTopRight.setTextColor(activity.getResources().getColor(R.color.orange));
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_add_price);
            // setCompoundDrawables draws a drawable only when its bounds are set, so the bounds
            // are given from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvTopRight.setCompoundDrawables(drawable, null, null, null);
        }else if (order.priceDifference < 0){
            holder.tvTopRight.setVisibility(View.VISIBLE);
            holder.tvTopRight.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(order.priceDifference));
            holder.tvTopRight.setTextColor(activity.getResources().getColor(R.color.green));
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_refund_price);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvTopRight.setCompoundDrawables(drawable, null, null, null);
        }else {
            holder.tvTopRight.setVisibility(View.GONE);
        }
        bindGoodsPics(holder, order);
        // Rows are recycled, so every button is hidden first and each status branch then shows
        // only its own; btn_apply, tvReturnCash and btnEvaluate stay hidden unless a branch shows
        // them.
        holder.btnCancel.setVisibility(View.GONE);
        holder.btnPay.setVisibility(View.GONE);
        holder.btnConfirm.setVisibility(View.GONE);
        holder.btn_apply.setVisibility(View.GONE);
        holder.btnBuy.setVisibility(View.GONE);
        holder.btn_scan_verify.setVisibility(View.GONE);
        holder.llOrderBtnLayout.setVisibility(View.VISIBLE);
        holder.llRebate.setVisibility(View.GONE);
        holder.tvReturnCash.setVisibility(View.GONE);
        holder.btnBuyAgain.setVisibility(View.GONE);
        holder.btnDeleteOrder.setVisibility(View.GONE);
        holder.btnEvaluate.setVisibility(View.GONE);
        switch (OrderStatusEnum.getEnumByCode(order.status)){
            case ORDER_STATUS_WAIT_PAY://订单状态：待付款
                // An unpaid order that has expired can no longer be canceled or paid; only buying
                // it again is offered.
                if(!order.hasExpired) {
                    holder.btnCancel.setVisibility(View.VISIBLE);
                    holder.btnPay.setVisibility(View.VISIBLE);
                }else {
                    holder.btnBuy.setVisibility(View.VISIBLE);
                    holder.btnCancel.setVisibility(View.GONE);
                    holder.btnPay.setVisibility(View.GONE);
                }
                holder.btnDeleteOrder.setVisibility(View.GONE);
                holder.btn_scan_verify.setVisibility(View.GONE);
                holder.llRebate.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                holder.btnBuyAgain.setVisibility(View.GONE);
                holder.btnPayPriceDifference.setVisibility(View.GONE);
                holder.btnEvaluate.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_WAIT_REVIEW: // 待审核 可取消、再次购买
                holder.btnDeleteOrder.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.VISIBLE);
                holder.btnPayPriceDifference.setVisibility(View.GONE);
                holder.btn_scan_verify.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnBuy.setVisibility(View.VISIBLE);
                holder.btnBuyAgain.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                holder.btnEvaluate.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_WAIT_SHIPMENT: // 待发货 只有再次购买一个按钮
                holder.btnDeleteOrder.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnPayPriceDifference.setVisibility(View.GONE);
                holder.btn_scan_verify.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnBuy.setVisibility(View.VISIBLE);
                holder.btnBuyAgain.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                holder.btnEvaluate.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_SHIPPED: // 已发货 可确认收货、再次购买
                holder.btnDeleteOrder.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btn_scan_verify.setVisibility(View.VISIBLE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnEvaluate.setVisibility(View.GONE);
                // Outstanding arrears are detected by the exact status string; a DIFFERENCE type
                // labels the button as paying an amount, any other type as paying arrears. While
                // arrears are unpaid the confirm-receipt button stays hidden.
                if(order.arrears != null && TextUtils.equals("NOT_PAYMENY", order.arrears.status)){
                    if("DIFFERENCE".equals(order.arrears.type)){
                        holder.btnPayPriceDifference.setText(activity.getResources().getText(R.string.btn_pay_amount));
                    }else{
                        holder.btnPayPriceDifference.setText(activity.getResources().getText(R.string.btn_pay_arrears));
                    }
                    holder.btnPayPriceDifference.setVisibility(View.VISIBLE);
                    holder.btnBuy.setVisibility(View.GONE);
                    holder.btnBuyAgain.setVisibility(View.VISIBLE);
                    holder.btnConfirm.setVisibility(View.GONE);

                }else {
                    holder.btnPayPriceDifference.setVisibility(View.GONE);
                    holder.btnBuy.setVisibility(View.GONE);
                    holder.btnBuyAgain.setVisibility(View.VISIBLE);
                    holder.btnConfirm.setVisibility(View.VISIBLE);
                }
                break;
            case ORDER_STATUS_RECEIVED: // 已收货之后
                holder.btn_apply.setVisibility(View.VISIBLE);
                // The visibility set just above is overridden here: the after-sales button shows
                // only when isAftersales is true.
                if(!order.isAftersales){//不可售后
                    holder.btn_apply.setVisibility(View.GONE);
                }else {
                    holder.btn_apply.setVisibility(View.VISIBLE);
                }
                holder.btnBuy.setVisibility(View.VISIBLE);
                holder.btnDeleteOrder.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnPayPriceDifference.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                bindEvaluateButton(holder, order);
                break;
            case ORDER_STATUS_COMPLETED: // 已完成
                holder.btn_apply.setVisibility(View.VISIBLE);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnDeleteOrder.setVisibility(View.GONE);
                holder.btnPayPriceDifference.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                if(!order.isAftersales){//不可售后
                    holder.btn_apply.setVisibility(View.GONE);
                }else {
                    holder.btn_apply.setVisibility(View.VISIBLE);
                }
                holder.btnBuy.setVisibility(View.VISIBLE);
                // The cash-back line appears only when cashCommission is present; its value is
                // formatted to two decimals after the currency sign.
                if(order.cashCommission != null){
                    holder.tvReturnCash.setVisibility(View.VISIBLE);
                    String cash = activity.getString(R.string.return_cash) + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(order.cashCommission.doubleValue());
                    holder.tvReturnCash.setText(cash);
                }else {
                    holder.tvReturnCash.setVisibility(View.GONE);
                }
                bindEvaluateButton(holder, order);
                break;
            case ORDER_STATUS_ALREADY_CANCEL: // 已取消：显示再次购买和删除订单
                holder.btnBuy.setVisibility(View.VISIBLE);
                holder.btnDeleteOrder.setVisibility(View.VISIBLE);
                holder.btnPayPriceDifference.setVisibility(View.GONE);
                holder.btnBuyAgain.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btn_scan_verify.setVisibility(View.GONE);
                holder.llRebate.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnEvaluate.setVisibility(View.GONE);
                break;
            default:
                holder.btnBuy.setVisibility(View.VISIBLE);
                holder.btnDeleteOrder.setVisibility(View.GONE);
                holder.btnPayPriceDifference.setVisibility(View.GONE);
                holder.btnBuyAgain.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btn_scan_verify.setVisibility(View.GONE);
                holder.llRebate.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnEvaluate.setVisibility(View.GONE);
                break;
        }

        // Listeners are attached after the switch for every button, hidden or not;
        // OrderClickListener tells them apart by view id.
        holder.clickListener.setOrder(order);
        holder.btnCancel.setOnClickListener(holder.clickListener);
        holder.btnPay.setOnClickListener(holder.clickListener);
        holder.btnConfirm.setOnClickListener(holder.clickListener);
        holder.btn_scan_verify.setOnClickListener(holder.clickListener);
        holder.btn_apply.setOnClickListener(holder.clickListener);
        holder.btnBuy.setOnClickListener(holder.clickListener);
        holder.btnBuyAgain.setOnClickListener(holder.clickListener);
        holder.btnDeleteOrder.setOnClickListener(holder.clickListener);
        holder.btnPayPriceDifference.setOnClickListener(holder.clickListener);
        holder.btnEvaluate.setOnClickListener(holder.clickListener);
        // Touches on the inner picture list are passed to the row's own onTouchEvent, so pressing
        // on the pictures gives the row's press and click behavior; returning that result decides
        // whether the event is consumed.
        holder.rv_goods_pics.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // A new listener per bind captures this row's final order, so tapping the row opens the
        // detail of the order now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.start(activity, order.sn);
            }
        });
    }

    class OrderClickListener implements View.OnClickListener{
        Order order;

        public void setOrder(Order order){
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            // Without an action listener every button does nothing, including scan, price
            // difference and evaluate, which don't use the listener.
            if (actionListener == null) return;

            switch (v.getId()){
                case R.id.btn_cancel:
                    actionListener.cancelOrder(order.sn);//订单编号
                    break;
                case R.id.btn_apply://申请退货
                    // The button can still be tapped if shown, so after-sales eligibility is
                    // checked again and a toast explains a refusal.
                    if (order.isAftersales) {//可以售后
                        actionListener.applyAfterSales(order);
                    }else {
                        ToastUtils.showToast(activity, activity.getString(R.string.can_not_aftersale));//不可售后
                    }
                    break;
                case R.id.btn_pay:
                    // Remaining hours before expiry; when hoursUntil returns 0, 24 is passed
                    // instead. The amount is getFinalPay converted to a double and rounded to two
                    // decimals, and bankDiscount fills the last parameter.
                    long hours = TimeUtils.hoursUntil(order.expire);
                    if (hours == 0){
                        hours = 24;
                    }
                    actionListener.payOrder(order.sn, StringUtils.roundToTwoDecimals(IdUtils.toDouble(order.getFinalPay())), hours, order.bankDiscount);
                    break;
                case R.id.btn_confirm:
                    actionListener.confirmReceipt(order.sn, order.id);
                    break;
                // Both buy buttons lead to the same buy-again action.
                case R.id.btn_buy:
                case R.id.btn_buy_again:
                    actionListener.buyAgain(order);
                    break;
                case R.id.btn_delete_order:
                    // The fixed string "orderList" is passed as nextPageUrl.
                    actionListener.deleteOrder(order.id, "orderList");
                    break;
                case R.id.btn_scan_verify:
                    // Opens the scan screen only once the camera permission is held.
                    checkCameraPermissions(order);
                    break;
                case R.id.btn_pay_price_difference://补交差价
                    // The dialog takes a list, so the single arrears record is wrapped in one; the
                    // button is shown only in the shipped branch, where arrears was checked for
                    // null.
                    ArrayList<Arrears> list = new ArrayList<>();
                    list.add(order.arrears);
                    PayPriceDifferenceDialog dialog = PayPriceDifferenceDialog.Companion.create(list, order.arrears.amount);
                    dialog.show(activity.getSupportFragmentManager(), activity.getString(R.string.pay_price_difference));
                    break;
                case R.id.btn_evaluate:
                    if(order.isAlreadyOrderReview) {
                        // The mode argument is 2 for an order already reviewed and 1 otherwise;
                        // EvaluateActivity reads it.
                        EvaluateActivity.Companion.start(activity, order.id, 2);
                    }else {
                        EvaluateActivity.Companion.start(activity, order.id, 1);
                    }
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Row count follows the backing list directly, so it changes as soon as addAll or clear
        // run.
        return orders.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the single layout_order_item layout, so viewType is ignored.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_order_item, null));
    }


    /**
     * May be set or replaced at any time; taps read the field when they happen, and null turns all
     * buttons off.
     */
    public void setActionListener(OrderActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Implemented by the host screen to carry out order actions, which mostly receive the order's
     * sn or id rather than the whole order.
     */
    public interface OrderActionListener {

        void cancelOrder(String orderId);
        void deleteOrder(String orderId, String nextPageUrl);
        void buyAgain(Order order);

        void applyAfterSales(Order order);

        void confirmReceipt(String sn,String orderId);

        /**
         * totalFee is already rounded to two decimals, expireHour is never 0, and paymentMetedo
         * receives the order's bankDiscount.
         */
        void payOrder(String sn, double totalFee, long expireHour, String paymentMetedo);
    }
}
