// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): no map is drawn here; a marker's settings, kept as given.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    boolean flat;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions setFlat(boolean flat) { this.flat = flat; return this; }
}
