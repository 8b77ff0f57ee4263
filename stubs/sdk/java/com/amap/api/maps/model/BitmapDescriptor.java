// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): no map is drawn here; a marker icon, kept as given.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) { this.bitmap = bitmap; }
}
