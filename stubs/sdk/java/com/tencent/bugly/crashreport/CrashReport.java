// Stand-in for Bugly crash reporting (com.tencent.bugly): records and uploads nothing, and installs no crash handler.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {}

    public static void setUserId(String userId) {}

    public static void putUserData(Context context, String key, String value) {}

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {}

    public static class UserStrategy {
        public UserStrategy(Context context) {}

        public void setUploadProcess(boolean uploadProcess) {}

        public void setCrashHandleCallback(CrashHandleCallback callback) {}
    }

    /**
     * Nothing here ever calls these hooks, unlike Bugly, which calls them while handling a crash.
     */
    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) { return null; }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) { return null; }
    }
}
