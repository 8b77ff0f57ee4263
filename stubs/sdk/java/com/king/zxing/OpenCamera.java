// Stand-in for zxing-lite (com.king.zxing, not served): there is no camera preview or decoder here; the camera handle, opened with android.hardware.Camera.open() when first asked
// for (null where the device has none), for the torch switch.
package com.king.zxing;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class OpenCamera {
    private Camera camera;

    public synchronized Camera getCamera() {
        if (camera == null) camera = Camera.open();
        return camera;
    }

    synchronized void release() {
        if (camera != null) camera.release();
        camera = null;
    }
}
