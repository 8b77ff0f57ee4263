// Stand-in for zxing-lite (com.king.zxing, not served): there is no camera preview or decoder here; holds the camera handle.
package com.king.zxing;

public class CameraManager {
    final OpenCamera openCamera = new OpenCamera();

    public OpenCamera getOpenCamera() { return openCamera; }
}
