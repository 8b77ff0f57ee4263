// Stand-in for the AMap location SDK (com.amap.api.location, not served): there is no position source here; a fix or, with a non-zero error code, the lack of one. Setters let a test build a fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String city, district, street, aoiName, poiName;

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAoiName() { return aoiName; }
    public String getPoiName() { return poiName; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
    public void setStreet(String street) { this.street = street; }
    public void setAoiName(String aoiName) { this.aoiName = aoiName; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
}
