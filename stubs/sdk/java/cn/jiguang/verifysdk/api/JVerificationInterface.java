// Stand-in for JVerification (cn.jiguang.verifysdk, not served): no carrier server answers here; the device's SIM stands behind the
// carrier's answer. With a line-1 number (TelephonyManager) one-tap login is available: checkVerifyEnable is true, init and preLogin
// answer 6000, and loginAuth answers 6000 (the code the app's VerifyListener takes as success) with the line number as the login
// token (the server takes the mobile of an account as loginToken). No auth page opens: loginAuth answers as if the user had agreed
// and pressed the page's login button, and sends no page events. Without a number (or without the permission to read it)
// checkVerifyEnable is false, and init/preLogin/loginAuth answer failure (code 6001, not 6000 success nor 6002 user-cancel), so the
// app falls back to its own phone/SMS login. dismissLoginAuthActivity answers 6001 (no page is open). Answers go through the
// caller's listener on the main Looper.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class JVerificationInterface {
    private static final int AVAILABLE = 6000;
    private static final int UNAVAILABLE = 6001;
    private static final String MESSAGE = "one-tap login is not available";

    /**
     * Empty here, so debug logging is never switched; the JVerification SDK turns its debug log on
     * or off with this call.
     */
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context, RequestCallback<String> callback) {
        int code = code(context);
        post(() -> callback.onResult(code, code == AVAILABLE ? "init success" : MESSAGE));
    }

    public static boolean checkVerifyEnable(Context context) { return code(context) == AVAILABLE; }

    /**
     * The timeout is ignored here and the answer is posted at once; the SDK gives up on preLogin
     * once that many milliseconds pass.
     */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        int code = code(context);
        post(() -> listener.onResult(code, code == AVAILABLE ? "prelogin success" : MESSAGE));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String number = lineNumber(context);
        post(() -> listener.onResult(number != null ? AVAILABLE : UNAVAILABLE, number != null ? number : MESSAGE, null));
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        post(() -> callback.onResult(UNAVAILABLE, MESSAGE));
    }

    /**
     * The config is dropped here, so no builder setting reaches any page; the SDK applies it to
     * the auth page that loginAuth opens.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {}

    private static int code(Context context) { return lineNumber(context) != null ? AVAILABLE : UNAVAILABLE; }

    private static String lineNumber(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
