/*
 * Receives the responses the WeChat SDK delivers to this activity and turns them into app-side
 * signals, then closes the activity. onCreate and onNewIntent pass the current intent, with this
 * activity as the event handler, to a WeChatPayHelper. For a mini-program launch, extMsg decides
 * between a success broadcast and an error broadcast through WeChatPayUtil. A successful auth
 * response posts its code on the EventBus, and any non-OK error code shows a toast.
 */
package com.torlador.kuaima.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.torlador.kuaima.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;

import org.greenrobot.eventbus.EventBus;

import wechat.WeChatPayHelper;

import com.torlador.kuaima.feature.pay.wechatpay.WeChatPayUtil;

import com.dravador.util.LogUtil;

/**
 * 微信用户登陆授权接口回调
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private WeChatPayHelper handler = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取注册的IWXAPI对象，开发者需要调用handleIntent(intent, iwxapiEventHandler)方法处理数据回调
        handler = new WeChatPayHelper(this);
        try {
            // An exception from dispatching the launching intent is printed and swallowed. The
            // activity then stays open, because finish() is only reached from onResp.
            handler.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent() on the next line return the new intent, not the one that started the
        // activity.
        setIntent(intent);
        handler.handleIntent(getIntent(), this);
    }

    /**
     * Requests from WeChat are ignored here.
     */
    @Override
    public void onReq(BaseReq req) {//微信发送的请求回调
    }

    @Override
    public void onResp(BaseResp resp) {//向微信发送请求后的回调
        // Only the exact text "true" in extMsg counts as success. A null or any other value sends
        // the error broadcast with the SDK's errStr and errCode. Either way, execution continues
        // into the error-code switch below.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String extraData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            LogUtil.d("WXEntryActivity", "extMsg: " + extraData );
            if ("true".equals(extraData)) {
                showSuccess();
            } else {
                showError(resp.errStr, resp.errCode);
            }
        }
        // Stays 0 only on the ERR_OK path, where no toast is shown, so Toast never receives 0.
        int id = 0;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                id = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_BAN:
                id = R.string.errcode_ban;
                break;
            case BaseResp.ErrCode.ERR_COMM:
                id = R.string.errcode_comm;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                id = R.string.errcode_sent_fail;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                id = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only a SendAuth response posts its code. Other successful response types post
                // nothing.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp  authResp = (SendAuth.Resp) resp;
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.CALL_WECHAT_AUTH, authResp.code));
                }
                break;
            default:
                // Any code not listed above uses this fixed numeric resource id. ERR_UNSUPPORT is
                // one such code.
                id = 2131624357;
                break;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, id, Toast.LENGTH_LONG).show();
        }
        // Runs for every response, so the activity lives only for a single callback.
        finish();
    }

    private void showSuccess() {
        WeChatPayUtil.sendSuccessBroadcast(this);
    }

    /**
     * A non-empty platform message is broadcast unchanged. Only a null or empty msg is replaced by
     * a local string chosen by errCode. For example, errStr null with ERR_USER_CANCEL broadcasts
     * the err_user_cancel text.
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
