/*
 * Static helpers that show a cancelable spinner ProgressDialog and dismiss a dialog only when it
 * is non-null and showing.
 */
package helper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public final class LoadingDialogUtils {

    private LoadingDialogUtils() {
    }

    /**
     * Shows a spinner dialog with the message; back dismisses it.
     */
    public static Dialog show(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.show();
        return dialog;
    }

    public static void dismiss(Dialog dialog) {
        // Accepts null and dialogs that are already closed, so it can be called on every exit
        // path.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
