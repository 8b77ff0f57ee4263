// Stand-in for JVerification (cn.jiguang.verifysdk, not served): carrier one-tap login is not available here. checkVerifyEnable is
// false, and init/preLogin/loginAuth/dismissLoginAuthActivity answer failure (code 6001, not 6000 success nor 6002 user-cancel)
// through the caller's listener on the main Looper, so the app falls back to its own phone/SMS login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final int UNAVAILABLE = 6001;
    private static final String MESSAGE = "one-tap login is not available";

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context, RequestCallback<String> callback) {
        post(() -> callback.onResult(UNAVAILABLE, MESSAGE));
    }

    public static boolean checkVerifyEnable(Context context) { return false; }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        post(() -> listener.onResult(UNAVAILABLE, MESSAGE));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        post(() -> listener.onResult(UNAVAILABLE, MESSAGE, null));
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        post(() -> callback.onResult(UNAVAILABLE, MESSAGE));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {}

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
