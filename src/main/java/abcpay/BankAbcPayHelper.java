/*
 * Starts the bank's payment activity with an explicit intent carrying the callback activity, the
 * method name and the token, and can check beforehand whether the bank app is installed; it keeps
 * no state.
 */
package abcpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Payment in the Agricultural Bank of China app. The bank app calls back the given activity with
 * the extra "from_bankabc_param" ("...&STT=0000&...").
 */
public final class BankAbcPayHelper {
    /**
     * An explicit package and activity, so the intent can reach only that activity.
     */
    private static final String BANK_PACKAGE = "com.android.bankabc";
    private static final String BANK_ACTIVITY = "com.android.bankabc.homepage.HomeActivity";

    private BankAbcPayHelper() {
    }

    /**
     * Asks the package manager for the package with flags 0; a NameNotFoundException means it
     * isn't installed.
     */
    public static boolean isBankAbcAppAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(BANK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param appid     package of the activity the bank app returns to
     * @param appGuid   class of that activity
     * @param payParam  method the bank app runs ("pay")
     * @param tokenId   payment token from the prepay answer
     */
    public static void startBankAbcPay(Activity activity, String appid, String appGuid, String payParam, String tokenId) {
        // If the app is missing, startActivity throws ActivityNotFoundException, so callers check
        // isBankAbcAppAvailable first.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(BANK_PACKAGE, BANK_ACTIVITY));
        intent.putExtra("callbackPackageName", appid);
        intent.putExtra("callbackClassName", appGuid);
        intent.putExtra("methodName", payParam);
        intent.putExtra("tokenID", tokenId);
        activity.startActivity(intent);
    }
}
