// Stand-in for the Tencent X5/TBS WebView SDK (com.tencent.smtt): there is no X5 core here, the system WebView does the work; no core is downloaded; initX5Environment reports, on the main Looper, that the
// system WebView is used (onViewInitFinished(false)).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static int getTbsVersion(Context context) { return 0; }

    /**
     * initTbsSettings and setTbsListener store nothing, so neither the settings nor the listener
     * has any effect.
     */
    public static void initTbsSettings(Map<String, Object> settings) {}

    public static void setTbsListener(TbsListener listener) {}

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
