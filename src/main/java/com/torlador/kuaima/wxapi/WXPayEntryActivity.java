/*
 * Receives WeChat payment results and reports them as broadcasts through WeChatPayUtil. onCreate
 * builds an IWXAPI from WXAPIFactory and hands it the launching intent. Later intents go through
 * the same api, with this activity as the handler. A pay response with ERR_OK sends the success
 * broadcast. Every other response sends the error broadcast, and the activity then finishes.
 */
package com.torlador.kuaima.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torlador.kuaima.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.torlador.kuaima.feature.pay.wechatpay.WeChatPayUtil;

import com.dravador.util.LogUtil;

/**
 * 微信支付结果回调
 *
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set once in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取注册的IWXAPI对象，开发者需要调用handleIntent(intent, iwxapiEventHandler)方法处理数据回调
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        LogUtil.i("WXPayEntryActivity", "onPay Activity");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent, although the next line passes the
        // intent directly.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {//微信发送的请求回调
        // Only logs; requests from WeChat trigger no action.
        LogUtil.i("WXPayEntryActivity", "onPayBegin");
    }

    @Override
    public void onResp(BaseResp resp) {//向微信发送请求后的回调
        LogUtil.i("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        // A response of any other type is always reported as an error, even when its errCode is
        // ERR_OK.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                showSuccess();
            } else {
                showError(resp.errStr, resp.errCode);
            }
        } else {
            showError(resp.errStr, resp.errCode);
        }
        // Closes after every response, whatever its type or outcome.
        finish();
    }

    private void showSuccess() {
        WeChatPayUtil.sendSuccessBroadcast(this);
    }

    /**
     * Uses the same fallback as WXEntryActivity. A non-empty platform message wins; otherwise
     * errCode selects a local string, and unknown codes use a fixed numeric resource id.
     */
    public void showError(String msg, int errCode) {
        if (TextUtils.isEmpty(msg)) {
            switch (errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    msg = getString(2131624336);
                    break;
                case BaseResp.ErrCode.ERR_BAN:
                    msg = getString(R.string.err_ban);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    msg = getString(R.string.err_unsupport);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg = getString(R.string.err_user_cancel);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    msg = getString(R.string.err_comm);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    msg = getString(2131624347);
                    break;
                default:
                    msg = getString(2131624349);
                    break;
            }
        }
        WeChatPayUtil.sendErrorBroadcast(this, msg, errCode);
    }

}
