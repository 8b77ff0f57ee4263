/*
 * Rejects repeat clicks on a view by keeping the last accepted click time in its
 * R.id.last_click_time tag.
 */
package com.dravador.util;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import android.view.View;

import com.briroza.library.R;

/**
 * 防抖工具
 */
public class AntiShakeUtil {
    private static final long INTERNAL_TIME = 500;

    public static boolean isInvalidClick(@NonNull View target) {
        return isInvalidClick(target, INTERNAL_TIME);
    }

    public static boolean isInvalidClick(@NonNull View target, @IntRange(from = 0) long internalTime) {
        boolean isInvalid = false;

        long curTimeStamp = System.currentTimeMillis();

        Object tag = target.getTag(R.id.last_click_time);
        // The first click on a view is always valid and starts the window.
        if (tag == null) {
            target.setTag(R.id.last_click_time, curTimeStamp);
        } else {
            long lastClickTimeStamp = (Long) tag;
            // Rejected clicks leave the stamp alone, so the window counts from the last accepted
            // click: accepted at 1000 ms, a tap at 1300 is invalid and one at 1600 is valid and
            // stored, with the 500 ms default.
            if (curTimeStamp - lastClickTimeStamp < internalTime)
                isInvalid = true;
            if (!isInvalid)
                target.setTag(R.id.last_click_time, curTimeStamp);
        }
        return isInvalid;
    }
}
