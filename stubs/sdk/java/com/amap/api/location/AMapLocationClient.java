// Stand-in for the AMap location SDK (com.amap.api.location, not served): there is no position source here; each startLocation answers once, on the main Looper, with an AMapLocation whose
// error code (12) says that no position is available, unless stopLocation/onDestroy came first.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {}

    /** The key has no use here: there is no AMap service to present it to. */
    public static void setApiKey(String key) {}

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    /**
     * Answers once and ignores the option, whereas the AMap SDK by default keeps reporting
     * positions until stopLocation.
     */
    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started || listener == null) return;
            started = false;
            AMapLocation none = new AMapLocation("none");
            none.setErrorCode(12);
            listener.onLocationChanged(none);
        });
    }

    public void stopLocation() { started = false; }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
