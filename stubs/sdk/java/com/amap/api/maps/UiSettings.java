// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): no map is drawn here; the map's UI switches, kept as given.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
}
