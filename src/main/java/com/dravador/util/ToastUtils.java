/*
 * Shows short text toasts through one shared Toast that is reused, so a new message replaces the
 * previous text instead of stacking another toast. Calls from other threads are posted to the main
 * looper. stopToast cancels only that shared toast. showLayoutToast builds a separate centred
 * toast on each call that stopToast does not track.
 */
package com.dravador.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Toast showToast(final Context context, final String msg) {
        if (isEmpty(msg)) {
            // A null or empty message shows nothing and returns null.
            return null;
        }
        if (isMainThread()) {
            if (toast == null) {
                toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            }
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            return toast;
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (toast == null) {
                        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                    }
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
            // This returns before the posted Runnable runs, so on a first call from a background
            // thread it is still null.
            return toast;
        }
    }

    /**
     * Shows the given layout as the toast's view, centred.
     */
    public static Toast showLayoutToast(Context context, int layoutRes) {
        // The Toast uses the application context, while inflation uses the given context.
        Toast layoutToast = new Toast(context.getApplicationContext());
        layoutToast.setView(LayoutInflater.from(context).inflate(layoutRes, null));
        layoutToast.setGravity(Gravity.CENTER, 0, 0);
        layoutToast.setDuration(Toast.LENGTH_SHORT);
        layoutToast.show();
        return layoutToast;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static boolean isEmpty(String msg) {
        return msg == null ? true : TextUtils.isEmpty(msg);
    }

    public static void stopToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
