// Stand-in for the UnionPay payment control (com.unionpay, not served): billing. startPay answers, on the main Looper, through the
// caller's onActivityResult with extra "pay_result" = "cancel" (unpaid). Only a test's own setNextResult call changes one answer.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static String nextResult;

    /** For tests only: the "pay_result" ("success", "fail" or "cancel") that the next startPay answers. */
    public static synchronized void setNextResult(String payResult) { nextResult = payResult; }

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        String result;
        synchronized (UPPayAssistEx.class) {
            result = nextResult == null ? "cancel" : nextResult;
            nextResult = null;
        }
        Intent data = new Intent().putExtra("pay_result", result);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        // Always 0, so a caller never sees a missing or outdated plugin, which UnionPay's control
        // reports through this return value.
        return 0;
    }
}
