// Stand-in for the AMap location SDK (com.amap.api.location, not served): there is no position source here; receives the location answers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
