// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): no map is drawn here; a line added to the map.
package com.amap.api.maps.model;

public class Polyline {
    final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }
}
