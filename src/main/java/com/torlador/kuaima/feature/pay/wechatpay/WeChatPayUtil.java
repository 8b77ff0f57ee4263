/*
 * Builds a WeChat Pay request from order fields the caller already holds and hands it to the
 * WeChat app, then relays the payment outcome inside the app through LocalBroadcastManager. The
 * two send methods put EXTRA_STATUS (SUCCESS or ERROR) on an Intent carrying the Action string.
 * The error send also adds ERR_STR and ERR_CODE. register subscribes a WeChatPayReceiver to that
 * same action, so the receiver must be registered before a result is broadcast. unregister needs
 * the same receiver instance. No state is kept between calls.
 */
package com.torlador.kuaima.feature.pay.wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravador.util.LogUtil;

/**
 * 微信支付工具类
 **/

public class WeChatPayUtil {
    /**
     * The filter built in register matches only this action string, so senders and receivers must
     * both use this constant.
     */
    public static final  String Action   = "com.payutils.Intent.WechatPayAction";
    public static final  String ERR_CODE      = "err_code";
    public static final  String ERR_STR  = "err_str";
    /**
     * 0支付失败，1支付成功
     */
    public static final  String EXTRA_STATUS= "extra_status";
    /**
     * SUCCESS and ERROR are the only int values this class writes under EXTRA_STATUS; receivers
     * tell the outcome apart by them.
     */
    public static final  int SUCCESS       = 1;
    public static final  int ERROR        = 0;

    /**
     * 微信支付
     *
     * @param mActivity
     * @param appid        APPID
     * @param partnerid    商家向财付通申请的商家id
     * @param prepayid     预支付订单id
     * @param noncestr     随机串，防重发
     * @param timestamp    时间戳，防重发
     * @param packageValue 商家根据财付通文档填写的数据和签名
     * @param sign         商家根据微信开放平台文档对数据做的签名
     */
    public static void pay(Activity mActivity, String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packageValue, String sign) {
        // A new IWXAPI is created on every call, bound to the given activity and appid.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, appid);
        PayReq request = new PayReq();
        request.appId = appid;// 应用APPID
        request.partnerId = partnerid;// 微信支付分配的商户号
        request.prepayId = prepayid;// 预支付订单号
        request.packageValue = packageValue;// 商家根据财付通文档填写的数据和签名
        request.nonceStr = noncestr;// 随机字符串，防重发
        request.timeStamp = timestamp;// 时间戳，防重发
        request.sign = sign;// 商家根据微信开放平台文档对数据做的签名
        //第一步：注册微信支付的appid 很重要***************************************
        wxapi.registerApp(appid);
        LogUtil.e("支付信息appId", request.appId + "");
        LogUtil.e("支付信息partnerId", request.partnerId + "");
        LogUtil.e("支付信息prepayId", request.prepayId + "");
        LogUtil.e("支付信息packageValue", request.packageValue + "");
        LogUtil.e("支付信息nonceStr", request.nonceStr + "");
        LogUtil.e("支付信息timeStamp", request.timeStamp + "");
        LogUtil.e("支付信息sign", request.sign + "");
        //第二步：检查微信支付所需的数据是否正确******************************************
        boolean isCheck = request.checkArgs();
        // The checkArgs result is only logged; sendReq below runs whether it is true or false.
        LogUtil.e("检查参数是否正确", isCheck + "");
        //第三步：发送支付请求
        wxapi.sendReq(request);
    }

    /**
     * 发送支付成功的广播
     *
     * @param mActivity
     */
    public static void sendSuccessBroadcast(Activity mActivity) {
        Intent intent = new Intent(Action);
        // A success intent carries only the status, so a receiver reading ERR_STR or ERR_CODE from
        // it gets the extra's default.
        intent.putExtra(EXTRA_STATUS, SUCCESS);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
    }

    /**
     * 发送支付失败的广播
     *
     * @param mActivity
     */
    public static void sendErrorBroadcast(Activity mActivity, String errStr, int errCode) {
        Intent intent = new Intent(Action);
        intent.putExtra(EXTRA_STATUS, ERROR);
        intent.putExtra(ERR_STR, errStr);
        // The failure intent carries the message and code alongside ERROR, so a receiver can
        // report why the payment failed.
        intent.putExtra(ERR_CODE,errCode);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
    }

    /**
     * 注册一个微信支付广播接收者
     *
     * @param mActivity
     * @param payReceiver
     */
    public static void register(Activity mActivity, WeChatPayReceiver payReceiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Action);
        // Local broadcasts reach only receivers registered in this app process.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(payReceiver, filter);
    }

    /**
     * 注销微信支付广播接收者
     *
     * @param mActivity
     * @param payReceiver
     */
    public static void unregister(Activity mActivity, WeChatPayReceiver payReceiver) {
        // This must be the same receiver instance passed to register, or it stays registered.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(payReceiver);
    }
}
