/*
 * Worker thread for one Alipay payment. run blocks inside PayTask.payV2 until the SDK returns,
 * then hands the result to the handler's thread. Start it with start(), not run(), so the blocking
 * call stays off the caller's thread.
 */
package com.torlador.kuaima.feature.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay SDK payment off the main thread and posts its result map (what 1, obj Map) to the handler.
 */
public class AlipayThread extends Thread {
    private final Activity activity;
    private final Handler handler;
    private final String orderInfo;

    public AlipayThread(Activity activity, Handler handler, String orderInfo) {
        this.activity = activity;
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // The second argument asks the SDK to show its own loading view while it works.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        // obtainMessage takes a pooled Message that is already targeted at this handler.
        Message msg = handler.obtainMessage(1, result);
        handler.sendMessage(msg);
    }
}
