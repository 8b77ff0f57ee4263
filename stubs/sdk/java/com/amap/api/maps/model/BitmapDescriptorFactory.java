// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): no map is drawn here; makes marker icons.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap); }
}
