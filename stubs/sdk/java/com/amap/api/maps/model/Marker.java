// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): no map is drawn here; a marker added to the map.
package com.amap.api.maps.model;

public class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) { this.options = options; }
}
