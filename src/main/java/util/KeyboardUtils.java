/*
 * Shows and hides the soft keyboard through InputMethodManager, using the given view, or the
 * window's decor view, for the window token.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus comes first, since showSoftInput only acts on the view that currently has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard; with a null view, the one of the focused window is hidden.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every view in a window carries the same window token, so the decor view serves when no
        // view is given.
        View target = view != null ? view : activity.getWindow().getDecorView();
        if (imm != null) {
            // Flags 0 hide the keyboard whether it was shown implicitly or by explicit request.
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
