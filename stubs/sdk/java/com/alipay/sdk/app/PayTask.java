// Stand-in for the Alipay SDK's PayTask (billing): payV2 answers unpaid, resultStatus "6001" (the user cancelled).
// Only a test's own setNextResult call changes one answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;

    /** For tests only: the resultStatus ("9000" paid, "6001" cancelled, "4000" failed) that the next payV2 answers. */
    public static synchronized void setNextResult(String resultStatus) { nextStatus = resultStatus; }

    public PayTask(Activity activity) {
    }

    /**
     * Unlike the Alipay SDK, this ignores orderInfo and showLoading and never contacts Alipay;
     * result and memo carry no payment data.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
