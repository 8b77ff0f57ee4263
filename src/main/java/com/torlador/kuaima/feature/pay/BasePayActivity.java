/*
 * Base activity for the checkout screens: it builds indexed payment item form fields, asks the
 * server for a prepay transaction and hands the result to a WeChat, Alipay, UnionPay, unified-pay
 * or Agricultural Bank channel picked by the plugin id. Each external launch sets a pending flag
 * and the prepay records the transaction serial number. When the user comes back, onResume,
 * onNewIntent, onActivityResult, the WeChat receiver or the Alipay handler look at those flags or
 * at the returned intent. They then ask the server for the transaction state or post feedback.
 * Subclasses supply showMessage for all user-facing outcomes and onPaySuccess for the confirmed
 * success path.
 */
package com.torlador.kuaima.feature.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.chinaums.pppay.unify.UnifyUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.net.JsonUtil;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AppPayRequest;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.CouponOrderBean;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.MiniPayRequest;
import com.torlador.kuaima.bean.PaymentTransactionDetail;
import com.torlador.kuaima.bean.PrePayBean;
import com.torlador.kuaima.bean.WeChatPayDto;
import com.torlador.kuaima.feature.pay.alipay.AlipayThread;
import com.torlador.kuaima.feature.pay.alipay.PayResult;
import com.torlador.kuaima.feature.pay.alipay.ResultBean;
import com.torlador.kuaima.feature.pay.alipay.ResultChildBean;
import com.torlador.kuaima.feature.pay.wechatpay.WeChatPayReceiver;

import callback.ResultCallback;

import api.member.PayRepository;

import app.core.AppSettings;

import app.dialog.TipsDialogBuilder;

import app.util2.DensityUtils;
import com.dravador.util.LogUtil;

import com.torlador.kuaima.feature.pay.wechatpay.WeChatPayUtil;

import abcpay.BankAbcPayHelper;

import wechat.WeChatPayHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class BasePayActivity extends BaseActivity {

    /**
     * Pending flags are set only after an external payment app is launched and are cleared by the
     * matching onResume handler, so a later resume without a launch does not trigger another
     * server query.
     */
    private boolean abcPayPending = false;
    private boolean unionPayPending = false;
    private boolean alipayQrPending = false;
    private boolean miniProgramPending = false;

    /**
     * Serial number of the prepay transaction, set on every successful prepay; queryPaymentResult
     * and confirmPaymentAndFinish cannot work until it is set.
     */
    private String transactionSn;
    /**
     * Plugin id and parameters of the last submitPayment, kept so handleEvent can repeat the
     * prepay with an out transaction id it receives later.
     */
    private String paymentPluginId;
    private ArrayMap<String, String> paymentParams;
    /**
     * Latest intent the activity was started or re-delivered with; the onResume handlers read
     * callback extras and data URIs from it.
     */
    private Intent launchIntent;

    /**
     * Receives WeChat pay results for as long as it is registered between onCreate and onDestroy;
     * success takes a different path when a mini program payment is waiting.
     */
    private final WeChatPayReceiver weChatPayReceiver = new WeChatPayReceiver() {
        // The error code is appended in parentheses to the message, for example "cancelled(-2)"
        // for errStr "cancelled" and errCode -2.
        @Override
        public void onWeChatPayFail(String errStr, int errCode) {
            showToast("支付失败");
            showMessage(errStr+"("+errCode+")");
        }

        @Override
        public void onWeChatPaySuccess() {
            showToast("支付成功");
            // Clearing the flag here stops handleQuanMinFuWxPayResult from also querying the
            // result on the next onResume.
            if(miniProgramPending) {  //等待微信支付的情况，收到成功回调后，立即回调后台接口
                miniProgramPending = false;
                confirmPaymentAndFinish();
            } else {
                onPaySuccess();
            }
        }
    };

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 事件码20：带回交易数据后，重新发起预支付
     */
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);

        // For CALL_WECHAT_AUTH the event data becomes the out transaction id and the prepay reuses
        // the plugin id and params stored by submitPayment, so submitPayment must have run first;
        // empty data issues no request.
        switch (eventCenter.getEventCode()) {
            case EventBusConst.CALL_WECHAT_AUTH:
                String data = (String) eventCenter.getData();
                if(!TextUtils.isEmpty(data)) {
                    requestPrepay(paymentPluginId, paymentParams, data);
                }
                break;

            default:
                break;
        }
    }


    /**
     * 支付总入口
     */
    private void submitPayment(final String paymentPluginId, final ArrayMap<String, String> paramMap) {
        // Stored before any branch because the two WeChat mini program plugins do not prepay here;
        // their prepay runs later from handleEvent with these values.
        this.paymentPluginId = paymentPluginId;
        this.paymentParams = paramMap;

        // These two plugins first start WeChatPayHelper; every other plugin prepays straight away
        // with an empty out transaction id.
        if("allPeoplePayWechatPaymentPlugin".equals(paymentPluginId) || "ccbWeChatPayPaymentPlugin".equals(paymentPluginId)) {
            WeChatPayHelper payHelper = new WeChatPayHelper(activity);
            payHelper.start();
        } else {
            requestPrepay(paymentPluginId, paramMap, "");
        }

    }

    /**
     * Asks PayRepository for a prepay and, on success, dispatches on the plugin id to the matching
     * SDK launcher; an unknown id only shows a message and a failed request shows errMsg with
     * errCode in parentheses.
     */
    private void requestPrepay(final String paymentPluginId, ArrayMap<String, String> paramMap, String outTransactionId) {
        PayRepository.Companion.getInstance().prePay(paymentPluginId, paramMap, outTransactionId, this, new ResultCallback<PrePayBean>() {
            @Override
            public void success(PrePayBean result) {
                // Recorded before the switch, so even a branch that then bails out on missing data
                // leaves the new serial number in place for later result queries.
                transactionSn = result.paymentTransactionSn;


                switch (paymentPluginId) {
                    case "weixinAppPaymentPlugin":// 微信付款
                        if (TextUtils.isEmpty(result.body)) {
                            showMessage(getString(2131624803));
                            return;
                        }

                        // Every single backslash is removed before parsing, so an escaped body
                        // such as {\"appid\":\"a\"} becomes {"appid":"a"}; a parse that yields
                        // null shows the same error as an empty body.
                        WeChatPayDto weChatPayDto = JsonUtil.fromJson(result.body.replaceAll("\\\\", ""), WeChatPayDto.class);
                        if (weChatPayDto == null) {
                            showMessage(getString(2131624803));
                            return;
                        }

                        payWithWeChat(weChatPayDto.appid, weChatPayDto.partnerid, weChatPayDto.prepayid, weChatPayDto.packageValue, weChatPayDto.noncestr, weChatPayDto.timestamp, weChatPayDto.sign);
                        break;

                    case "allPeoplePayWechatPaymentPlugin":  //全民付 微信
                    case "ccbWeChatPayPaymentPlugin":   //建行微信
                        MiniPayRequest miniPayRequest = result.miniPayRequest;
                        if (miniPayRequest == null) {
                            showMessage(getString(R.string.tips_payment_parameter_error));
                            return;
                        }
                        // The plugin id is written into the request before serialisation, so the
                        // mini program receives it inside the JSON together with the server
                        // fields.
                        miniPayRequest.paymentPluginId = paymentPluginId;

                        String jsonParam = JSON.toJSONString(miniPayRequest);
                        launchWeChatMiniProgram(jsonParam);
                        break;

                    case "alipayAppPaymentPlugin":// 支付宝APP支付
                        if (TextUtils.isEmpty(result.body)) {
                            showMessage(getString(2131624803));
                            return;
                        }
                        startAlipaySdk(result.body);
                        break;

                    case "abcPaymentPlugin":// 农行支付
                        String paymentURL = result.paymentURL;
                        if (!TextUtils.isEmpty(paymentURL)) {
                            // Only the part after the first '=' is passed on, so "pay?token=AB12"
                            // gives "AB12"; with no '=' indexOf returns -1 and substring(0) passes
                            // the whole URL.
                            int index = paymentURL.indexOf("=");
                            launchAbcBankPay("com.torlador.kuaima", "com.torlador.kuaima.feature.pay.CheckoutActivity", "pay", paymentURL.substring(index + 1));
                        } else {
                            showMessage(result.respMsg);
                        }
                        break;

                    case "unionpayAppPaymentPlugin":// 银联支付
                        // 获取tn号后调起银联支付
                        UPPayAssistEx.startPay(activity, null, null, result.tn, "00");
                        break;

                    case "unionpayBusinessAlipayXcxAppPaymentPlugin":  //银联接口支付宝
                        // The Alipay client check comes before the request check, so with no
                        // client installed the request is never looked at.
                        if (!UnifyUtils.hasInstalledAlipayClient(getApplicationContext())) {
                            showMessage(getString(R.string.tips_aplipay_not_installed));
                            return;
                        }
                        AppPayRequest appPayRequest= result.appPayRequest;
                        if (appPayRequest == null) {
                            showMessage(getString(2131624139));
                            return;
                        }
                        // The server's appPayRequest object is sent as a JSON string in the
                        // unified pay payData.
                        payWithUnionPay(JSON.toJSONString(appPayRequest));
                        break;

                    case "ccbMixPayPaymentPlugin":    //建行支付宝
                        // The whole prepay result is passed because this channel needs its
                        // payQrCode field rather than the body.
                        payWithAlipayQr(result);
                        break;

                    default:
                        showMessage(getString(R.string.tips_unknow_payment_plugin_id));
                        break;
                }
            }

            @Override
            public void fail(@Nullable Integer errCode, @Nullable String errMsg) {
                showMessage(errMsg + "(" + errCode + ")");
            }
        });
    }

    /**
     * Builds a single deposit recharge item at index 0; the product id key is added only when one
     * is given, and paymentOutId is not put into the map.
     */
    protected void submitDepositRecharge(String paymentPluginId, String paymentOutId, String depositProductId) {
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        paramMap.put("paymentItemList[" + 0 + "].type", "DEPOSIT_RECHARGE");
        if (!TextUtils.isEmpty(depositProductId)) {
            paramMap.put("paymentItemList[" + 0 + "].memberDepositProductId", depositProductId);
        }
        submitPayment(paymentPluginId, paramMap);
    }

    /**
     *  欠费支付
     */
    protected void submitArrearsPayment(String paymentPluginId, String orderSn, List<Arrears> arrears) {
        ArrayMap<String, String> paramMap = new ArrayMap<>();

        // Index of the first arrears item: 1 when item 0 is taken by the order payment, otherwise
        // 0.
        int itemIndex;
        if (!TextUtils.isEmpty(orderSn)) {
            paramMap.put("paymentItemList[" + 0 + "].type", "ORDER_PAYMENT");
            paramMap.put("paymentItemList[" + 0 + "].orderSn", orderSn);
            itemIndex = 1;
        } else {
            itemIndex = 0;
        }

        if (arrears != null && arrears.size() > 0) { //欠费
            if (!TextUtils.isEmpty(orderSn)) {
                // With an order the loop runs from 1 to size inclusive and reads arrears[i - 1];
                // for two arrears, items 1 and 2 get arrears 0 and 1 after the order at item 0.
                for (int i = itemIndex; i < arrears.size() + 1; i++) {
                    paramMap.put("paymentItemList[" + i + "].type", "ORDER_ARREARS");
                    paramMap.put("paymentItemList[" + i + "].orderArrearsSn", arrears.get(i - 1).sn);
                    paramMap.put("paymentItemList[" + i + "].amount", arrears.get(i - 1).getAmount());
                }
            } else {
                // Without an order, item i matches arrears i one to one; with no arrears the map
                // can be empty and submitPayment is still called.
                for (int i = itemIndex; i < arrears.size(); i++) {
                    paramMap.put("paymentItemList[" + i + "].type", "ORDER_ARREARS");
                    paramMap.put("paymentItemList[" + i + "].orderArrearsSn", arrears.get(i).sn);
                    paramMap.put("paymentItemList[" + i + "].amount", arrears.get(i).getAmount());

                }
            }
        }
        submitPayment(paymentPluginId, paramMap);
    }

    /**
     *  只支付欠费
     */
    protected void submitArrearsOnly(String payTypeId, ArrayList<Arrears> arrears) {
        // A null or empty list returns before any request, unlike submitArrearsPayment.
        if (arrears == null || arrears.isEmpty()) {
            return;
        }

        ArrayMap<String, String> paramMap = new ArrayMap<>();
        for (int i = 0; i < arrears.size(); i++) {
            paramMap.put("paymentItemList[" + i + "].type", "ORDER_ARREARS");
            paramMap.put("paymentItemList[" + i + "].orderArrearsSn", arrears.get(i).sn);
            paramMap.put("paymentItemList[" + i + "].amount", arrears.get(i).getAmount());
        }

        submitPayment(payTypeId, paramMap);
    }

    protected void submitCouponOrders(String paymentPluginId, List<CouponOrderBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        ArrayMap<String, String> paramMap = new ArrayMap<>();
        for (int i = 0; i < list.size(); i++) {
            paramMap.put("paymentItemList[" + i + "].type", "COUPON_ORDER");
            // The amount is turned into a string with String.valueOf because every form value in
            // the map is a string.
            paramMap.put("paymentItemList[" + i + "].amount", String.valueOf(list.get(i).amount));
            paramMap.put("paymentItemList[" + i + "].couponOrderSn", list.get(i).sn);
        }
        submitPayment(paymentPluginId, paramMap);
    }



    protected void submitOrderSn(String payTypeId, String orderSn) {
        // A null or empty serial number sends no request.
        if(orderSn == null || TextUtils.isEmpty(orderSn)) {
            return;
        }

        ArrayMap<String, String> paramMap = new ArrayMap<>();
        paramMap.put("paymentItemList[" + 0 + "].type", "ORDER_PAYMENT");
        paramMap.put("paymentItemList[" + 0 + "].orderSn", orderSn);

        submitPayment(payTypeId, paramMap);
    }



    protected void payWithWeChat(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timestamp, String sign) {
        // Arguments are forwarded in a different order from this method's own parameters: nonce
        // and timestamp come before the package value.
        WeChatPayUtil.pay(activity, appId, partnerId, prepayId, nonceStr, timestamp, packageValue, sign);
    }

    /**
     * 微信小程序支付
     *
     * @param jsonData 支付参数json
     */
    private void launchWeChatMiniProgram(String jsonData) {
        // Opens the payment page of a WeChat mini program and passes the JSON payment parameters
        // as the json query argument of its path.
        IWXAPI wxNewApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "/pages/order/orderPay?json=" + jsonData;
        // WeChat treats 0 as the release build and 2 as the preview build, so test servers open
        // the preview version.
        req.miniprogramType = AppSettings.isTestServer() ? 2 : 0;// 可选打开 开发版，体验版和正式版
        wxNewApi.sendReq(req);

        // Set after the request is sent; either the WeChat success callback or the next onResume
        // clears it.
        miniProgramPending = true;
    }


    /**
     * Launches the Agricultural Bank app only when BankAbcPayHelper reports it usable and sets the
     * pending flag only then; otherwise a message is shown and nothing is pending.
     */
    protected void launchAbcBankPay(String appid, String appGuid, String payParam, String pMerchantOrderID) {
        if (BankAbcPayHelper.isBankAbcAppAvailable(this)) {
            BankAbcPayHelper.startBankAbcPay(this, appid, appGuid, payParam, pMerchantOrderID);
            abcPayPending = true;
        } else {
            showMessage("没安装中国农业银行，或已安装中国农业银行版本不支持");
        }
    }

    protected void startAlipaySdk(final String orderInfo) {
        // The Alipay call runs on its own thread and its result comes back through payHandler on
        // the main thread.
        AlipayThread alipayThread = new AlipayThread(this, payHandler, orderInfo);
        alipayThread.start();
    }


    /**
     * Sends the order through UnifyPayPlugin and marks it pending; the result comes back either as
     * a data URI or only as a resume, both handled in handleQuanMinFuResult.
     */
    private void payWithUnionPay(String payData) {
        UnifyPayRequest reserved = new UnifyPayRequest();
        reserved.payChannel = "04";
        reserved.payData = payData;
        UnifyPayPlugin.getInstance(this).sendPayRequest(reserved);
        unionPayPending = true;
    }

    /**
     * 建行支付宝支付
     */
    private void payWithAlipayQr(PrePayBean prePayOrderModel) {
        // An empty QR code stops here with a toast, so no pending state is set.
        if (TextUtils.isEmpty(prePayOrderModel.payQrCode)) {
            showToast("payQrCode不能为空");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri = null;
        try {
            // The QR code is URL-encoded so its own query characters stay inside the qrcode
            // parameter of the alipays URI.
            uri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" +
                    URLEncoder.encode(prePayOrderModel.payQrCode, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The activity is started in a new task and the flag is set afterwards, so
        // handleAlipayQrResult queries the server when the user comes back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        startActivity(intent);
        alipayQrPending = true;
    }


    /**
     * Runs on the main thread and receives the Alipay result map; any message whose what is not 1
     * is reported as a data error.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what != 1) {
                showMessage(getString(R.string.tips_request_data_exception));
                return;
            }
            // msg.obj is cast to a string map without a check, so a sender must post a Map<String,
            // String>.
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = result.getResult();
            String resultStatus = result.getResultStatus();

            String memo = result.getMemo();

            LogUtil.simpleLog("支付宝支付  resultInfo" + resultInfo + "，resultStatus=" + resultStatus);

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // resultInfo is parsed as JSON and the out trade number in
                // alipay_trade_app_pay_response is sent back to the server; when that part is
                // missing the memo is shown instead.
                ResultChildBean child = new Gson().fromJson(resultInfo, ResultBean.class).alipay_trade_app_pay_response;
                if (child != null) {
                    confirmAlipayOrder(child.out_trade_no);
                } else {
                    showMessage(memo);
                }
            } else {
                showMessage(memo + "(" + resultStatus + ")");
            }
        }
    };

    /**
     * Sends the Alipay out trade number through PayRepository.unbindCard; onPaySuccess runs only
     * when that call succeeds, and a failure shows a toast and a detailed message.
     */
    private void confirmAlipayOrder(String out_trade_no) {
        PayRepository.Companion.getInstance().unbindCard(out_trade_no, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean result) {
                onPaySuccess();
            }

            @Override
            public void fail(@Nullable Integer errCode, @Nullable String errMsg) {
                showToast(errMsg);
                showMessage(getString(R.string.tips_request_data_exception) + ":" + errMsg + "(" + errCode + ")");
            }
        });
    }

    /**
     * Sole output for every notice and failure in this class; it can be called with an empty
     * string.
     */
    protected abstract void showMessage(String tips);

    /**
     * Called for each success that is confirmed, whether by a server query, a callback or the
     * feedback call.
     */
    protected abstract void onPaySuccess();

    /**
     * Handles the result UnionPay returns through the activity result; the superclass method is
     * not called, and a null intent or an empty pay_result extra does nothing.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        String str = data.getExtras().getString("pay_result");
        if (TextUtils.isEmpty(str)) {
            return;
        }

        // The pay_result text is compared ignoring case; a value other than success, fail or
        // cancel is ignored.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    // The sign and data fields of result_data go to verifyUnionPaySign and a
                    // passing check leads to a server query without a retry dialog; a
                    // JSONException is caught and nothing is shown.
                    boolean ret = verifyUnionPaySign(dataOrg, sign, "00");
                    if (ret) {
                        // 验证通过后，以服务端交易结果为准
                        getString(R.string.tips_payment_success);
                        queryPaymentResult(false);
                    } else {
                        // 验证不通过后的处理
                        showMessage(getString(R.string.tips_payment_failure));
                    }

                } catch (JSONException e) {
                }

            } else {
                // 未收到签名信息，以服务端交易结果为准
                getString(R.string.tips_payment_success);
                queryPaymentResult(false);
            }
        } else if (str.equalsIgnoreCase("fail")) {
            showMessage(getString(R.string.tips_payment_failure));
        } else if (str.equalsIgnoreCase("cancel")) {
            showMessage(getString(com.torlador.kuaima.R.string.err_user_cancel));
        }
    }

    private boolean verifyUnionPaySign(String dataOrg, String sign, String s) {
        // 未在本地验签，直接视为通过
        return true;
    }

    /**
     * Maps a plugin id to its display name: the three WeChat ids share one label, the three Alipay
     * ids another, and ids not listed fall back to other_payway.
     */
    protected String getPayPluginName(String paymentPluginId) {
        if ("weixinAppPaymentPlugin".equals(paymentPluginId) || "allPeoplePayWechatPaymentPlugin".equals(paymentPluginId) || "ccbWeChatPayPaymentPlugin".equals(paymentPluginId)) {
            return getString(R.string.pay_channel_wechat);
        }

        if ("alipayAppPaymentPlugin".equals(paymentPluginId) ||    //支付宝
                "unionpayBusinessAlipayXcxAppPaymentPlugin".equals(paymentPluginId)|| // 银联APP支付宝小程序接口
                "ccbMixPayPaymentPlugin".equals(paymentPluginId)) {   //建行支付宝
            return getString(R.string.pay_channel_alipay);
        }

        if("unionpayAppPaymentPlugin".equals(paymentPluginId)){//银联
            return getString(R.string.pay_channel_unionpay);
        }

        if("abcPaymentPlugin".equals(paymentPluginId)) {
            return getString(R.string.pay_tocken_prefix);
        }

        return getString(R.string.other_payway);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregistration in onDestroy, so WeChat results reach this
        // activity only while it exists.
        WeChatPayUtil.register(this, weChatPayReceiver);

        // The first intent is kept so that onResume can act on callback data it carries.
        launchIntent = getIntent();
        LogUtil.i("BasePayActivity", "onCreate: getIntent= " + launchIntent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        WeChatPayUtil.unregister(this, weChatPayReceiver);
        // The unified pay plugin instance is cleaned when the activity is destroyed.
        UnifyPayPlugin.getInstance(this).clean();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both setIntent and launchIntent are updated because Android calls onNewIntent before
        // onResume, so the resume handlers see the callback intent from the other app.
        setIntent(intent);
        launchIntent = intent;
        LogUtil.i("BasePayActivity", "base onNewIntent: " + launchIntent);
    }

    @Override
    protected void onResume() {
        // All four handlers run on each resume; each one checks its own pending flag or looks for
        // its own callback in launchIntent.
        super.onResume();
        handleBankAbcResult();
        handleQuanMinFuResult();
        handleAlipayQrResult();
        handleQuanMinFuWxPayResult();
    }


    private void handleAlipayQrResult() {
        // A pending QR payment is queried on the first resume without waiting for a callback;
        // otherwise only a data URI starting with the kuaima back-from scheme triggers the query.
        if (alipayQrPending) {  //挂起后，返回的情况，立即掉自动结果
            queryPaymentResult(false);
            alipayQrPending = false;
        } else if (launchIntent != null && launchIntent.getData() != null) {  //外部回调过来的情况
            try {
                Uri uri = launchIntent.getData();
                String urlStr = uri.toString();
                if (urlStr.startsWith("kuaima://backfromhuishibaoalipay")) {
                    queryPaymentResult(false);
                    alipayQrPending = false;
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    /**
     * Reads the from_bankabc_param extra as '&'-separated fields, taking the result code after '='
     * in the second field and the message after '=' in the third, so at least three fields are
     * expected.
     */
    private void handleBankAbcResult() {
        if (launchIntent != null) {
            String abcCallbackData = launchIntent.getStringExtra("from_bankabc_param");
            if (!TextUtils.isEmpty(abcCallbackData)) {
                String[] params = abcCallbackData.split("&");

                String resultCode = params[1].substring(params[1].indexOf("=") + 1).trim();
                String resultMessage = params[2].substring(params[2].indexOf("=") + 1).trim();

                // "0000" leads to a server query, "9999" and "PA500401" show fixed messages, and
                // any other code shows the bank's own message.
                switch (resultCode) {
                    case "0000":
                        queryPaymentResult(false);
                        break;

                    case "9999":
                        showMessage(getString(R.string.tips_user_cancel));
                        break;

                    case "PA500401":
                        showMessage(getString(R.string.tips_sign_fail));
                        break;

                    default:
                        showMessage(resultMessage);
                        break;

                }
            }
        } else {
            // This branch is reached only when launchIntent is null.
            if (abcPayPending) {  //挂起后，返回的情况，立即掉自动结果
                showMessage(""); //农行返回，不提示任何信息
                abcPayPending = false;
            }
        }
    }

    /**
     * 全民付收到全民付的回调 确认支付
     */
    private void handleQuanMinFuResult() {
        LogUtil.i("BasePayActivity", "quanMinFuCallBack: " + launchIntent);
        // A data URI is handled only if it starts with "torlador"; other URIs return at once,
        // leaving them to handleAlipayQrResult.
        if (launchIntent != null && launchIntent.getData() != null) {
            try {
                Uri uri = launchIntent.getData();
                String urlStr = uri.toString();

                //不是全名付回调来的，就啥也不干
                if (!urlStr.startsWith("torlador")) {
                    return;
                }

                String errCode = uri.getQueryParameter("errCode");
                // "0000" posts feedback and closes the activity; any other code, including a
                // missing one, is turned into a message by UnifyPayPlugin.
                if ("0000".equals(errCode)) {
                    // 支付成功,根据服务端记录判断成功
                    confirmPaymentAndFinish();
                } else {
                    // 失败返回errcode，显示对应的提示信息
                    showMessage(UnifyPayPlugin.getUnifyErrMessage(errCode));
                }
            } catch (Exception e) {
                // Any exception while reading the URI is reported as a payment failure.
                e.getStackTrace();
                showMessage("支付失败");
            }
        } else if (unionPayPending) {  //挂起后，返回的情况，立即掉自动结果
            queryPaymentResult(false);
            unionPayPending = false;
        }
    }

    /**
     * 全民付微信小程序支付返回后 确认支付
     */
    private void handleQuanMinFuWxPayResult() {
        LogUtil.d("BasePayActivity", "quanMinFuWXPayCallBack: ");
        // Reached only when the WeChat success callback has not already cleared the flag, so a
        // return from the mini program without that callback still checks the server.
        if (miniProgramPending) {
            queryPaymentResult(false);
            miniProgramPending = false;
        }
    }


    /**
     * Asks the server for the state of the stored transaction; a missing serial number shows the
     * order list hint without a request.
     */
    private void queryPaymentResult(final boolean retryOnFail) {
        if (TextUtils.isEmpty(transactionSn)) {
            showToast("支付序列号为空");
            showMessage(getString(R.string.pay_form_order_list));
            return;
        }

        PayRepository.Companion.getInstance().getTransactionDetail(transactionSn, this, new ResultCallback<PaymentTransactionDetail>() {
            @Override
            public void success(PaymentTransactionDetail result) {
                // A null result means the state is unknown; a transaction that is not successful
                // shows the retry dialog only when retryOnFail is true and otherwise the order
                // list hint.
                if (result == null) {
                    showMessage(getString(R.string.pay_state_unknow));
                    return;
                }

                if (result.isIsSuccess()) {
                    onPaySuccess();
                } else if (retryOnFail) {
                    showPayFailDialog();
                } else {
                    showMessage(getString(R.string.pay_form_order_list));
                }

            }

            @Override
            public void fail(@Nullable Integer errCode, @Nullable String errMsg) {
                showToast(errMsg);
                showMessage(errMsg);
            }
        });
    }

    /**
     * Posts feedback for the stored transaction and then calls onPaySuccess and finishes in both
     * the success and failure callbacks, so the outcome of the feedback call does not change what
     * the user sees.
     */
    private void confirmPaymentAndFinish() {
        PayRepository.Companion.getInstance().submitFeedback(transactionSn, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean result) {
                onPaySuccess();
                BasePayActivity.this.finish();
            }

            @Override
            public void fail(@Nullable Integer errCode, @Nullable String errMsg) {
                onPaySuccess();
                BasePayActivity.this.finish();
            }
        });
    }

    /**
     * Builds a two-button failure dialog: cancel shows the order list hint and retry queries the
     * result again without the dialog option.
     */
    private void showPayFailDialog() {
        TipsDialogBuilder dialogBuilder = new TipsDialogBuilder(activity).build();
        dialogBuilder.setMessage(getString(R.string.tips_pay_fail))
                .setMessageTextSize(14)
                .setPositiveButtonTextSize(16)
                .setNegativeButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0F))
                .setNegativeButtonRed(getString(R.string.cancel),  v->onPayDialogCancelClick(v), false)
                .setNegativeButtonColor(getResources().getColor(R.color.gray_text3))
                .setPositiveButtonColor(getResources().getColor(R.color.red_primary))
                .setPositiveButton(getString(R.string.pay_retry), v->onPayDialogRetryClick(v));
        // The dialog is not shown once the activity is finishing, because a network callback can
        // arrive after the user has left.
        if (!isFinishing()) {
            dialogBuilder.show();
        }
    }

    private void onPayDialogCancelClick(View v) {
        showMessage(getString(R.string.pay_form_order_list));
    }

    private void onPayDialogRetryClick(View v) {
        // Retrying passes false, so a second failed query shows the order list hint instead of
        // opening this dialog again.
        queryPaymentResult(false);
    }

}
