/*
 * A barcode-scanning screen that verifies the items of one order before its receipt is confirmed.
 * The order comes in as the "order" extra written by start(); onCreate shows its number and splits
 * its items into two tabs by whether their receive check succeeded. Each scanned code (scanning is
 * continuous) or tapped item sn goes to checkOrderItem, which writes the server's status back into
 * the shared order, relabels the tabs and opens the confirmation dialog once every item passes.
 * Confirming calls receiveOrder, posts an ORDER_UPDATE event and may show a reward or arrears
 * dialog before the screen closes.
 */
package com.torlador.kuaima.feature;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.api.OrderApi;
import app.api.MemberApi;

import com.torlador.kuaima.R;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CaptureActivity;
import com.dravador.constant.AppConst;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.net.RequestCallBack;
import com.dravador.net.RequestCallBack2;
import com.torlador.kuaima.bean.ConfirmReceipt;
import com.torlador.kuaima.bean.ConfirmReceiptExtData;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.feature.maintab.mine.ArrearsActivity;
import com.torlador.kuaima.feature.maintab.mine.BalanceActivity;

import app.core.AppSettings;
import app.core.ApiClient;

import app.dialog.TipsDialogBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.dravador.util.ToastUtils;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 验证收货
 */
public class ScanVerifyOrderActivity extends CaptureActivity implements ScanOrderItemAdapter.OnSnClickListener {

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    /**
     * Holds exactly two tabs built by setupTabs: index 0 for unchecked items and index 1 for
     * checked ones; updateTabs relies on that order.
     */
    @BindView(R.id.tab_layout)
    TabLayout tableLayout;

    @BindView(R.id.rv_orderitems)
    RecyclerView rv_orderitems;


    @BindView(R.id.btn_confirm_receipt)
    Button btn_confirm_receipt;
    @BindView(R.id.title_text)
    TextView tvStatus;


    private Unbinder unbinder;

    private Order order;

    /**
     * Created on the first tab selection. It stays null when the order is missing or has no items,
     * because setupTabs then adds no tabs.
     */
    ScanOrderItemAdapter adapter;

    /**
     * Built once, on first need, by showConfirmDialog and reused after that.
     */
    public BaseCenterDialog confirmDialog;

    /**
     * Each tab's tag carries the item list for that tab, so selecting a tab swaps the list shown
     * in the RecyclerView.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ArrayList<OrderItem> orderItems = (ArrayList) tab.getTag();
            // The first selection sets up the layout manager and adapter; later selections reuse
            // the adapter and replace its contents.
            if (rv_orderitems.getAdapter() == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(ScanVerifyOrderActivity.this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rv_orderitems.setLayoutManager(layoutManager);
                adapter = new ScanOrderItemAdapter(ScanVerifyOrderActivity.this);
                rv_orderitems.setAdapter(adapter);
                if (orderItems != null) {
                    adapter.addAll(orderItems);
                }
            } else {
                adapter = (ScanOrderItemAdapter) rv_orderitems.getAdapter();
                adapter.clear();
                if (orderItems != null) {
                    adapter.addAll(orderItems);
                }
            }
            // Set on every selection so that taps on an item's sn reach onSnClick.
            adapter.setListener(ScanVerifyOrderActivity.this);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.scan_order_verify;
    }

    /**
     * 提交确认收货
     */
    private void confirmReceipt(String out_trade_no) {

        // The failure path, and a success that shows no dialog, end with finish(). A success that
        // shows a dialog keeps the activity open so the dialog can be used.
        ApiClient.instance.createService(OrderApi.class).receiveOrder(out_trade_no, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallBack2<ConfirmReceipt, ConfirmReceiptExtData>() {

            @Override
            public void success(ConfirmReceipt data, ConfirmReceiptExtData extData) {
                // The toast and the ORDER_UPDATE event come before any branching, so every
                // successful confirmation reaches other screens whichever dialog follows.
                ToastUtils.showToast(getApplicationContext(), getString(R.string.delivery_success));
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.ORDER_UPDATE));
                String content = null;
                if (data != null) {
                    // An order whose arrears status equals "NOT_PAYMENY" gets the arrears dialog.
                    // Its title and text depend on whether any points were earned.
                    if (data.orderArrears != null && TextUtils.equals("NOT_PAYMENY", data.orderArrears.status)) {
                        if (data.point > 0) {
                            content = String.format(getString(R.string.confirm_receipt_receive_point_3), data.point);
                            showArrearsDialog(getString(R.string.title_confirm_received), content);
                        } else {
                            content = getString(R.string.goods_arrivale_today);
                            showArrearsDialog(getString(R.string.tip_title), content);
                        }
                    } else {
                        // Otherwise the text depends on points and cash commission. For example,
                        // point 5 with a commission gives text 1 with the commission from
                        // StringUtils.formatTwoDecimals. Point 0 with a commission gives text 2.
                        // Point 5 without one gives text 4 and the points button. Point 0 without
                        // a commission, or a negative point, matches no branch.
                        if (data.point > 0 && extData != null && extData.cashCommission != null) {
                            content = String.format(getString(R.string.confirm_receipt_receive_point_1), StringUtils.formatTwoDecimals(extData.cashCommission.doubleValue()), data.point);
                            showRewardDialog(content, true);
                        } else if (data.point == 0 && extData != null && extData.cashCommission != null) {
                            content = String.format(getString(R.string.confirm_receipt_receive_point_2), StringUtils.formatTwoDecimals(extData.cashCommission.doubleValue()));
                            showRewardDialog(content, true);
                        } else if (data.point > 0 && (extData == null || extData.cashCommission == null)) {
                            content = String.format(getString(R.string.confirm_receipt_receive_point_4), data.point);
                            showRewardDialog(content, false);
                        }
                    }
                }

                // content doubles as the flag for whether a dialog was shown; with no dialog there
                // is nothing left to do here.
                if (content == null) {
                    finish();
                }

            }


            @Override
            public void fail(int errcode, String errmsg) {
                ToastUtils.showToast(getApplicationContext(), errmsg);
                finish();
            }
        });


    }

    /**
     * With isDelivery true the positive button opens BalanceActivity; otherwise it opens the
     * points web page. Either way this activity stays open.
     */
    private void showRewardDialog(String content, boolean isDelivery) {
        TipsDialogBuilder tipsDialogBuilder = new TipsDialogBuilder(ScanVerifyOrderActivity.this).build();
        tipsDialogBuilder.setTitle(getString(R.string.title_confirm_received)).setMessage(content).setContentHeight(DensityUtils.dp2px(ScanVerifyOrderActivity.this, 80.0F))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setPositiveButton(isDelivery ? getString(R.string.reward_command) : getString(R.string.my_score), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        if (isDelivery) {
                            startActivity(new Intent(ScanVerifyOrderActivity.this, BalanceActivity.class));
                        } else {
                            JumpWebViewActivity.start(ScanVerifyOrderActivity.this, getString(R.string.my_score), AppSettings.getWebUrl() + AppConst.H5_PATH_MY_POINT, false, -1);
                        }

                    }
                }).show();
    }

    /**
     * The content area is 120dp here against 80dp in the reward dialog. The positive button goes
     * to ArrearsActivity and closes this screen.
     */
    private void showArrearsDialog(String title, String content) {
        TipsDialogBuilder tipsDialogBuilder = new TipsDialogBuilder(ScanVerifyOrderActivity.this).build();
        tipsDialogBuilder.setTitle(title).setMessage(content).setContentHeight(DensityUtils.dp2px(ScanVerifyOrderActivity.this, 120.0F))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setPositiveButton(getString(R.string.cash_now), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        ArrearsActivity.launch(ScanVerifyOrderActivity.this);
                        finish();

                    }
                }).show();
    }

    /**
     * The confirm button dismisses the dialog before sending the request. It reads order.sn at
     * click time; showConfirmDialog has already checked that it is non-empty.
     */
    private void createConfirmDialog() {
        confirmDialog = new BaseCenterDialog(this, R.layout.dialog_order_commit);
        confirmDialog.setText(R.id.tv_content, getString(R.string.mentions_order_commit));
        confirmDialog.setClickDismiss(R.id.close);
        confirmDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                confirmReceipt(order.sn);
            }
        });
    }


    /**
     * A null order leaves the number blank and adds no tabs.
     */
    private void showOrderInfo() {

        if (order == null) {
            return;
        }
        tv_order_no.setText(order.sn);
        setupTabs(order.orderItems);

    }


    /**
     * The bind must come before showOrderInfo, which writes to the bound views. The capture helper
     * then beeps and vibrates on each decoded code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // The key must match the one used in start().
        order = (Order) getIntent().getSerializableExtra("order");
        showOrderInfo();
        getCaptureHelper().playBeep(true);
        getCaptureHelper().vibrate(true);


    }

    /**
     * 切换闪光灯
     *
     * @param v 绑定点击的view
     */
    private void toggleFlash(View v) {
        // The view's selected state records whether the torch is on, so each tap flips it.
        if (v.isSelected()) {
            //已经开启，关闭
            turnOffFlash();
            v.setSelected(false);
        } else {
            //还未开启，开启
            turnOnFlash();
            v.setSelected(true);
        }
    }

    /**
     * 打开闪光灯
     */
    public void turnOnFlash() {
        // Reads the open camera's Parameters, changes the flash mode and writes the whole object
        // back; the legacy Camera API only applies changes through setParameters.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(p);
    }

    /**
     * 关闭闪光灯
     */
    private void turnOffFlash() {
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
    }

    /**
     * Does nothing when there is no order number to confirm.
     */
    public void showConfirmDialog() {
        if (order == null || TextUtils.isEmpty(order.sn)) return;
        if (confirmDialog == null) createConfirmDialog();
        confirmDialog.show();
    }


    /**
     * Dispatches on the clicked view's id: back, confirm receipt, torch toggle, or the after-sale
     * service web page.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:

                onBackPressed();

                break;

            case R.id.btn_confirm_receipt:
                showConfirmDialog();
                break;
            case R.id.ivFlash:
                toggleFlash(view);
                break;

            case R.id.iv_order_item_sn: {
                JumpWebViewActivity.start(this, getString(R.string.lbb_after_sale_service), AppSettings.getWebUrl() + "/#/exclusiveServe", false, -1);
                break;
            }
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound in onCreate after the superclass has torn down.
        unbinder.unbind();
    }


    /**
     * Only text that matches the sn of an item not yet checked sends a request. Scanning an item
     * that already passed does nothing and shows nothing. Text that matches no item shows a "not
     * in order" toast.
     */
    @Override
    public void onResult(Result result) {
        super.onResult(result);
        if (result != null && !TextUtils.isEmpty(result.getText()) && order != null && order.orderItems != null) {
            if (order.isContainsOrderItem(result.getText())) {
                for (OrderItem item : order.orderItems) {
                    // Stops at the first matching unchecked item, so one scan sends at most one
                    // request.
                    if (result.getText().equals(item.sn) && !item.isReceiveCheckStatusSuccess(item.receiveCheckStatus)) {
                        checkOrderItem(result.getText());
                        break;
                    }
                }
            } else {
                Toast.makeText(this, result.getText() + getString(R.string.not_in_order), Toast.LENGTH_SHORT).show();

            }

        }
    }


    /**
     * The listener is registered before the tabs are added, so the first tab's automatic selection
     * fills the list. Labels carry counts: with 3 unchecked and 2 checked items, the tabs read as
     * the two labels followed by 3 and 2.
     */
    private void setupTabs(ArrayList<OrderItem> orderItems) {
        if (orderItems == null || orderItems.isEmpty()) return;
        ArrayList<OrderItem> unChecked = new ArrayList<>();
        ArrayList<OrderItem> checked = new ArrayList<>();
        for (OrderItem orderItem : orderItems) {
            if (orderItem.isReceiveCheckStatusSuccess(orderItem.receiveCheckStatus)) {
                checked.add(orderItem);
            } else {
                unChecked.add(orderItem);
            }
        }
        tableLayout.addOnTabSelectedListener(tabSelectedListener);
        tableLayout.addTab(tableLayout.newTab().setText(getString(R.string.un_applicable) + unChecked.size()).setTag(unChecked));

        tableLayout.addTab(tableLayout.newTab().setText(getString(R.string.view_applicable) + checked.size()).setTag(checked));

    }


    /**
     * Replaces the labels and tag lists on the two tabs that already exist. The adapter's own
     * contents only change when a tab is selected again.
     */
    private void updateTabs(ArrayList<OrderItem> orderItems) {
        if (orderItems == null || orderItems.isEmpty()) return;
        ArrayList<OrderItem> unChecked = new ArrayList<>();
        ArrayList<OrderItem> checked = new ArrayList<>();
        for (OrderItem orderItem : orderItems) {
            if (orderItem.isReceiveCheckStatusSuccess(orderItem.receiveCheckStatus)) {
                checked.add(orderItem);
            } else {
                unChecked.add(orderItem);
            }
        }
        tableLayout.getTabAt(0).setText(getString(R.string.un_applicable) + unChecked.size()).setTag(unChecked);
        tableLayout.getTabAt(1).setText(getString(R.string.view_applicable) + checked.size()).setTag(checked);

    }


    /**
     * 请求接口核对扫描到的订单子项，全部核对通过后弹出确认收货框
     */
    private void checkOrderItem(String orderItemSn) {
        // Sends the order sn and the item sn. The reply carries the item's new check status.
        ApiClient.instance.createService(MemberApi.class).checkOrderItem(order.sn, orderItemSn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallBack<OrderItem>() {


            @Override
            public void success(OrderItem data) {
                LogUtil.d("checkOrderItem", data.receiveCheckStatus);

                //判断更新到哪个订单子项
                for (OrderItem temp : order.orderItems) {
                    if (TextUtils.equals(data.sn, temp.sn)) {
                        temp.receiveCheckStatus = data.receiveCheckStatus;
                        break;
                    }
                }
                //更新界面信息
                updateTabs(order.orderItems);
                adapter.notifyDataSetChanged();

                //弹出确认验货框
                if (allItemsChecked()) {
                    showConfirmDialog();
                }


            }

            // Returns false at the first item that has not passed. An empty item list gives true.
            private boolean allItemsChecked() {
                boolean result = true;
                for (OrderItem orderItem : order.orderItems) {
                    if (!orderItem.isReceiveCheckStatusSuccess(orderItem.receiveCheckStatus)) {
                        result = false;
                        break;
                    }
                }
                return result;
            }

            @Override
            public void fail(int errcode, String errmsg) {
                // Shows the message with its code, e.g. "message(500)".
                Toast.makeText(getApplication(), errmsg + "(" + errcode + ")", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean isAutoRestartPreviewAndDecode() {
        return super.isAutoRestartPreviewAndDecode();
    }

    /**
     * Returning true keeps decoding after each result, so several items can be scanned in one
     * session.
     */
    @Override
    public boolean isContinuousScan() {
        return true;
    }

    /**
     * A tap on an item's sn in the list is checked as if it had been scanned.
     */
    @Override
    public void onSnClick(String sn) {
        checkOrderItem(sn);
    }


    /**
     * Puts the order in the extra that onCreate reads. Order must be Serializable, since onCreate
     * reads it with getSerializableExtra.
     */
    public static void start(@NonNull Activity activity, Order order) {
        Intent intent = new Intent(activity, ScanVerifyOrderActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }


}
