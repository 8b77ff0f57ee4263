// Stand-in for the Alipay app-payment SDK (com.alipay.sdk, not served): no payment can be made here, so every payment answers
// unpaid, as the SDK does when the user leaves the cashier: resultStatus 6001, nothing in result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {}

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
