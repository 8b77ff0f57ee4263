// Stand-in for Chinaums UnifyPay (com.chinaums.pppay.unify, not served): billing; nothing is ever paid. sendPayRequest only keeps the request (no wallet app is
// opened), so the caller, back in onResume, learns from its own server that the order is unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private UnifyPayRequest lastRequest;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) { lastRequest = request; }

    public void clean() { lastRequest = null; }

    public static String getUnifyErrMessage(String errCode) { return "支付未完成(" + errCode + ")"; }
}
