// Stand-in for the AMap location SDK (com.amap.api.location, not served): there is no position source here; the client's options (none are used).
package com.amap.api.location;

public class AMapLocationClientOption {
}
