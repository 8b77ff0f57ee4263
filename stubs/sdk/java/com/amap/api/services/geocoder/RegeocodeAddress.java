// Stand-in for the AMap search SDK (com.amap.api.services, not served): no place data here; a reverse-geocoded address; all its parts are unknown (null) here.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    public String getFormatAddress() { return null; }

    public String getCity() { return null; }

    public String getTownship() { return null; }
}
