/*
 * Registers the app with WeChat's open SDK once per helper and sends an authorisation request
 * whose state names the flow: login, bind or pay. handleIntent passes WeChat's answer on to the
 * given event handler. A request that cannot go out shows a toast for login and binding; for pay
 * it sends the payment error broadcast instead.
 */
package wechat;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlador.kuaima.R;
import com.torlador.kuaima.feature.pay.wechatpay.WeChatPayUtil;

/**
 * WeChat authorisation through the open SDK. The code WeChat returns reaches WXEntryActivity, which
 * posts it as event 20 to the screen that asked: login, binding, or the payment that needs the
 * user's WeChat identity first.
 */
public class WeChatPayHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final Activity activity;
    private final IWXAPI api;

    public WeChatPayHelper(Activity activity) {
        this.activity = activity;
        // The third argument asks the SDK to check the app's signature; registration happens here
        // so that it always comes before any request is sent.
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public void login() {
        if (sendAuth("login")) {
            return;
        }
        Toast.makeText(activity, R.string.errcode_sent_fail, Toast.LENGTH_LONG).show();
    }

    public void bindWeChat() {
        if (sendAuth("bind")) {
            return;
        }
        Toast.makeText(activity, R.string.errcode_sent_fail, Toast.LENGTH_LONG).show();
    }

    /**
     * Payment plugins that pay inside WeChat first need the user's authorisation; a failure is
     * reported like a failed payment.
     */
    public void start() {
        if (sendAuth("pay")) {
            return;
        }
        WeChatPayUtil.sendErrorBroadcast(activity, activity.getString(R.string.err_sent_failed), BaseResp.ErrCode.ERR_SENT_FAILED);
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    /**
     * False when WeChat is not installed or the request could not be sent.
     */
    private boolean sendAuth(String state) {
        if (!api.isWXAppInstalled()) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile, not only their identity.
        req.scope = "snsapi_userinfo";
        // The state comes back with WeChat's response, so the receiver can tell which flow asked.
        req.state = state;
        // sendReq only reports whether the request was handed to WeChat, not whether the user
        // agreed.
        return api.sendReq(req);
    }
}
