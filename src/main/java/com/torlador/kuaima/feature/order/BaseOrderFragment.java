/*
 * Shared base for order-list screens that turns the adapter's order actions into confirmation
 * dialogs, network requests and navigation. Each action handler stores the order sn (and the id or
 * source page) in fields, then shows one of three dialogs; the dialog's positive button reads
 * those fields when clicked, so the fields must be set before the dialog is shown. Every request
 * shows a transparent loading state on tipLayout and restores content on success or failure.
 * Successful order changes post ORDER_UPDATE on EventBus so subscribers can reload. Buy-again adds
 * the order's items to the cart, refreshes the cart badge count and opens the cart tab.
 */
package com.torlador.kuaima.feature.order;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseLazyFragment;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartVarietyCount;
import com.torlador.kuaima.bean.ConfirmReceipt;
import com.torlador.kuaima.bean.ConfirmReceiptExtData;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.feature.AfterSalesWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;
import com.torlador.kuaima.feature.maintab.mine.ArrearsActivity;
import com.torlador.kuaima.feature.maintab.mine.EvaluateActivity;
import com.torlador.kuaima.feature.maintab.mine.MineFragment;
import com.torlador.kuaima.feature.pay.CheckoutActivity;

import api.member.CartRepository;
import api.member.OrderApiRepository;
import app.core.AppSettings;
import app.core.CrmTracker;
import app.dialog.TipsDialogBuilder;
import app.util2.DensityUtils;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;
import callback.DualResultCallback;
import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseOrderFragment extends BaseLazyFragment implements MyOrderAdapter.OrderActionListener {
    @BindView(R.id.tipLayout)
    public TipLayout tipLayout;
    /**
     * Sn of the order targeted by the latest action; dialog listeners read it at click time rather
     * than when the dialog is built, so one dialog instance serves every order.
     */
    public String orderSn = "";
    /**
     * Set only by confirmReceipt(String, String) and read later by checkOrderReceipt's success
     * path to open the review screen.
     */
    public String orderId = "";
    /**
     * Compared with "orderDetails" after a successful cancellation; only that value closes this
     * screen.
     */
    public String sourcePage;   //不同的页面删除仅针对订单详情需要返回
    public TipsDialogBuilder confirmReceiptDialog;
    public TipsDialogBuilder payDialog;
    public TipsDialogBuilder cancelOrderDialog;

    /**
     * Builds all three dialogs up front. Each action handler also builds its dialog if it is still
     * null, so an action arriving before loadData still works.
     */
    @Override
    public void loadData() {
        initReceiptDialog();
        initPayDialog();
        initCancelOrderDialog();
    }

    @Override
    public void cancelOrder(String orderSn) {
        this.orderSn = orderSn;
        if (confirmReceiptDialog == null) {
            initReceiptDialog();
        }
        confirmReceiptDialog.show();
    }

    @Override
    public void deleteOrder(String orderSn, String sourcePage) {
        this.orderSn = orderSn;
        this.sourcePage = sourcePage;
        if (cancelOrderDialog == null) {
            initCancelOrderDialog();
        }
        cancelOrderDialog.show();
    }


    @Override
    public void buyAgain(Order order) {
        CrmTracker.trackConversion(activity, 5, 52);
        // A null order or an order with no items does nothing beyond the tracking call above.
        if (order != null && order.orderItems != null && order.orderItems.size() > 0) {
            StringBuilder skuIdStr = new StringBuilder();
            StringBuilder quantityStr = new StringBuilder();
            // Builds two comma-separated strings, one of sku ids and one of quantities. Items of
            // type GIFT add no value, and neither do empty sku ids or quantities of zero or less.
            // For example, two items with sku 11 and 12 and quantities 2 and 1 give "11,12" and
            // "2,1".
            for (OrderItem item : order.orderItems) {
                if (skuIdStr.length() > 0) {
                    skuIdStr.append(",");
                }
                if (!TextUtils.isEmpty(item.skuId) && !item.type.equals("GIFT")) {
                    skuIdStr.append(item.skuId);
                }
                if (quantityStr.length() > 0) {
                    quantityStr.append(",");
                }
                if (item.quantity > 0 && !item.type.equals("GIFT")) {
                    quantityStr.append(String.valueOf(item.quantity));
                }
            }
            //只有一种商品时，价格类型可能是特价等
            if (order.orderItems.size() == 1) {
                // With a single item its isNewPrice flag is passed through; with several items
                // false is sent.
                addSkusToCart(skuIdStr.toString(), quantityStr.toString(), order.orderItems.get(0).isNewPrice);
            } else {
                addSkusToCart(skuIdStr.toString(), quantityStr.toString(), false);
            }
        }
    }

    @Override
    public void applyAfterSales(Order order) {
        // The after-sales page is a web view and the order sn is passed to start() separately;
        // order must be non-null because its sn is read directly.
        String url = AppSettings.getServerUrl() + "sale.html#/applyList?";
        AfterSalesWebViewActivity.start(activity, url, order.sn);
    }

    /**
     * 添加商品
     */
    private void addSkusToCart(String skuIds, String quantities, boolean isNewPrice) {
        // The overlay stays up until one of the callbacks restores the content.
        tipLayout.showTransparentLoading();
        CartRepository.Companion.getInstance().fetchCart(skuIds, quantities, isNewPrice, true, this, new ResultCallback<CartDto>() {
            @Override
            public void success(CartDto result) {
                tipLayout.showContent();
                // A partial failure shows the server's prompt instead of the success text, but the
                // method still refreshes the badge and opens the cart.
                if (result.isSomeFailure) {
                    ToastUtils.showToast(activity, result.prompt);
                } else {
                    ToastUtils.showToast(activity, BaseOrderFragment.this.getString(R.string.txt_add_success));
                }
                result.skuIds = skuIds;
                // The badge count refreshes asynchronously while navigation to the cart tab starts
                // at once.
                getCartNum();
                MainActivity.startWithFragment(activity, CartFragment.class.getName());
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                tipLayout.showContent();
                showMessage(msg);
            }
        });
    }

    private void initReceiptDialog() {
        // The confirm button sends the request for whatever orderSn holds at click time.
        confirmReceiptDialog = new TipsDialogBuilder(activity).build()
                .setMessage(getString(R.string.txt_receipt_tip))
                .setMessageTextSize(14)
                .setNegativeButtonTextSize(16)
                .setPositiveButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0F))
                .setNegativeButtonRed(getString(R.string.dialog_cancel_red), null, false)
                .setNegativeButtonColor(getResources().getColor(R.color.black_666666))
                .setPositiveButtonColor(getResources().getColor(R.color.blue_4f9df0))
                .setPositiveButton(getString(R.string.confirm), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        confirmReceipt(orderSn);
                    }
                });
    }

    @Override
    public void confirmReceipt(String orderSn, String orderId) {
        this.orderSn = orderSn;
        this.orderId = orderId;
        if (payDialog == null) {
            initPayDialog();
        }
        payDialog.show();
    }

    private void initPayDialog() {
        payDialog = new TipsDialogBuilder(activity).build()
                .setMessage(getString(R.string.txt_cancel_order_tip))
                .setMessageTextSize(14)
                .setNegativeButtonTextSize(16)
                .setPositiveButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0F))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setNegativeButtonColor(getResources().getColor(R.color.black_666666))
                .setPositiveButtonColor(getResources().getColor(R.color.blue_4f9df0))
                .setPositiveButton(getString(R.string.txt_continue_pay), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        checkOrderReceipt(orderSn);
                    }
                });
    }

    private void initCancelOrderDialog() {
        cancelOrderDialog = new TipsDialogBuilder(activity).build()
                .setMessage(getString(R.string.txt_cancel_order))
                .setMessageTextSize(14)
                .setNegativeButtonTextSize(16)
                .setPositiveButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0F))
                .setNegativeButtonRed(getString(R.string.dialog_cancel_red), null, false)
                .setNegativeButtonColor(getResources().getColor(R.color.black_666666))
                .setPositiveButtonColor(getResources().getColor(R.color.blue_4f9df0))
                .setPositiveButton(getString(R.string.confirm), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        cancelOrder2(orderSn);
                    }
                });
    }

    //确认收货
    private void confirmReceipt(String orderSn) {
        tipLayout.showTransparentLoading();
        // A success posts ORDER_UPDATE for subscribers; a failure only shows the server message.
        OrderApiRepository.Companion.getInstance().requestToken(orderSn, this, new ResultCallback<String>() {
            @Override
            public void success(String result) {
                showMessage(getString(R.string.confirm_success));
                tipLayout.showContent();
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.ORDER_UPDATE));
            }

            @Override
            public void fail(Integer code, String msg) {
                showMessage(msg);
                tipLayout.showContent();
            }
        });
    }

    //取消未付款订单
    private void cancelOrder2(String orderSn) {
        tipLayout.showTransparentLoading();
        OrderApiRepository.Companion.getInstance().queryOrderInfo(orderSn, this, new ResultCallback<String>() {
            @Override
            public void success(String result) {
                showMessage(getString(R.string.txt_cancel_success));
                tipLayout.showContent();
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.ORDER_UPDATE));
                // Only a cancel started from the order details page closes this screen; other
                // callers stay open and rely on the ORDER_UPDATE post.
                if ("orderDetails".equals(sourcePage)) {
                    finish();
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                showMessage(msg);
                tipLayout.showContent();
            }
        });
    }

    // 判断当前订单是否被确认收货
    private void checkOrderReceipt(String orderSn) {
        tipLayout.showTransparentLoading();
        // The true flag is passed with a DualResultCallback that receives both the main result and
        // extra data; the branches below pick at most one follow-up.
        OrderApiRepository.Companion.getInstance().confirmReceipt(orderSn, true, this, new DualResultCallback<ConfirmReceipt, ConfirmReceiptExtData>() {
            @Override
            public void success(ConfirmReceipt result, ConfirmReceiptExtData extData) {
                tipLayout.showContent();
                // ORDER_UPDATE is posted before any follow-up, so subscribers refresh whether or
                // not a dialog or screen follows.
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.ORDER_UPDATE));
                // Review permission takes priority: the review screen opens with the stored
                // orderId, and no dialog is shown.
                if (extData != null && extData.isAllowOrderReview) {
                    EvaluateActivity.Companion.start(activity, orderId, 1);
                } else {
                    if (result != null) {
                        // Unpaid arrears come next and show the arrears dialog. Otherwise a dialog
                        // appears only when points are positive or a cash commission exists. A
                        // null result shows nothing.
                        if (result.orderArrears != null && TextUtils.equals("NOT_PAYMENY", result.orderArrears.status)) {
                            showArrearsDialog(result, extData);
                        } else if (result.point > 0 || (extData != null && extData.cashCommission != null)) {
                            showCommissionDialog(result, extData);
                        }
                    }
                }
            }

            private void showCommissionDialog(ConfirmReceipt result, ConfirmReceiptExtData extData) {
                new TipsDialogBuilder(getActivity()).build()
                        .setMessage(buildCommissionText(result, extData))
                        .setContentHeight(DensityUtils.dp2px(activity, 80.0F))
                        .setNegativeButtonRed(getString(R.string.five_star_not_evaluate), null, false)
                        .setPositiveButton(getString(R.string.evaluate), new TipsDialogBuilder.PositiveListener() {
                            @Override
                            public void onPositive(View v) {
                                // The evaluate button opens the main screen on the mine tab.
                                MainActivity.startWithFragment(activity, MineFragment.class.getName());
                            }
                        }).show();
            }

            private String buildCommissionText(ConfirmReceipt result, ConfirmReceiptExtData extData) {
                String msg;
                // Picks one of three templates. With point 10 and a commission of 5, the combined
                // text is filled with the commission passed through formatTwoDecimals and 10. With
                // point 0 and a commission, only the commission text is used. With positive points
                // and no commission, only the points text is used. Any other mix, such as negative
                // points with a commission, gives an empty message.
                if (result.point > 0 && extData != null && extData.cashCommission != null) {
                    msg = String.format(getString(R.string.confirm_commission_score_tip), StringUtils.formatTwoDecimals(extData.cashCommission.doubleValue()), result.point);
                } else if (result.point == 0 && extData != null && extData.cashCommission != null) {
                    msg = String.format(getString(R.string.confirm_commission_tip), StringUtils.formatTwoDecimals(extData.cashCommission.doubleValue()));
                } else if (result.point > 0 && (extData == null || extData.cashCommission == null)) {
                    msg = String.format(getString(R.string.confirm_score_tip), result.point);
                } else {
                    msg = "";
                }
                return msg;
            }

            private void showArrearsDialog(ConfirmReceipt result, ConfirmReceiptExtData extData) {
                new TipsDialogBuilder(getActivity()).build()
                        .setMessage(buildPointText(result))
                        .setContentHeight(DensityUtils.dp2px(activity, 120.0F))
                        .setNegativeButtonRed(getString(R.string.cancel), null, false)
                        .setPositiveButton(getString(R.string.go_trading), new TipsDialogBuilder.PositiveListener() {
                            @Override
                            public void onPositive(View v) {
                                // The positive button opens the arrears screen and closes this
                                // one.
                                ArrearsActivity.launch(activity);
                                finish();
                            }
                        }).show();
            }

            private String buildPointText(ConfirmReceipt result) {
                String msg;
                // Positive points fill the grant_points template; zero or negative points fall
                // back to the fixed completion message.
                if (result.point > 0) {
                    msg = String.format(getString(R.string.grant_points), result.point);
                } else {
                    msg = getString(R.string.order_complete_tip);
                }
                return msg;
            }


            @Override
            public void fail(Integer code, String msg) {
                showMessage(msg);
                tipLayout.showContent();
            }
        });
    }

    @Override
    public void payOrder(String transactionSn, double paymentAmount, long serverTime, String orderId) {
        // Hands the transaction to checkout with payment type "ORDER_PAYMENT" and the order id.
        CheckoutActivity.startForOrder(activity, transactionSn, paymentAmount, "ORDER_PAYMENT", true, orderId);
    }

    /**
     * 刷新购物车数量
     */
    private void getCartNum() {
        // A failure is ignored and the badge stays as it was; a null result posts nothing.
        CartRepository.Companion.getInstance().fetchVarietyCount(this, new ResultCallback<CartVarietyCount>() {
            @Override
            public void success(CartVarietyCount result) {
                if (result != null) {
                    // The count travels as the event payload under UPDATE_CART_RED_COUNT.
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT, result.varietyCount));
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
            }
        });
    }
}
