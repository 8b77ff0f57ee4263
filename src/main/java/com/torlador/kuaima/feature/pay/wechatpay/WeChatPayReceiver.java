/*
 * Base receiver that sorts a pay broadcast into success or failure and hands it to one of two
 * callbacks that subclasses supply.
 */
package com.torlador.kuaima.feature.pay.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the result broadcasts of WeChatPayUtil (register it there).
 */
public abstract class WeChatPayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status extra defaults to ERROR, so it counts as a failure.
        if (intent.getIntExtra(WeChatPayUtil.EXTRA_STATUS, WeChatPayUtil.ERROR) == WeChatPayUtil.SUCCESS) {
            onWeChatPaySuccess();
        } else {
            // A missing code extra gives -1 and a missing text gives null.
            onWeChatPayFail(intent.getStringExtra(WeChatPayUtil.ERR_STR), intent.getIntExtra(WeChatPayUtil.ERR_CODE, -1));
        }
    }

    public abstract void onWeChatPaySuccess();

    public abstract void onWeChatPayFail(String errStr, int errCode);
}
