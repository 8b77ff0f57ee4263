/*
 * Clears by reflection the InputMethodManager fields that still point at a view of a closing
 * activity, so the manager no longer holds that activity. Each field is tried on its own, and any
 * failure, such as a field missing on the running Android release or blocked reflection, is
 * ignored.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class AppStateUtils {

    private AppStateUtils() {
    }

    /**
     * Called from onDestroy: drops the views of this activity that the input method manager still holds.
     */
    public static void release(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // Only views of this activity are cleared; a view from another window is left in
                // place.
                if (view instanceof View && ((View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
