/*
 * Reports the device maker and model from android.os.Build as one string joined by a space.
 */
package app.util2;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Maker and model of the phone, e.g. "Xiaomi M2012K11AC".
     */
    public static String getMobileType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
