// Stand-in for the AMap search SDK (com.amap.api.services, not served): an input tip, a place's name and position.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private String name;
    private LatLonPoint point;

    public String getName() { return name; }
    public LatLonPoint getPoint() { return point; }

    public void setName(String name) { this.name = name; }
    public void setPoint(LatLonPoint point) { this.point = point; }
}
