// Stand-in for the AMap search SDK (com.amap.api.services, not served): a reverse-geocoded address (see Places); its parts are null when no place was found.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress, city, township;

    RegeocodeAddress(String[] parts) {
        formatAddress = parts == null ? null : parts[0];
        city = parts == null ? null : parts[1];
        township = parts == null ? null : parts[2];
    }

    public String getFormatAddress() { return formatAddress; }

    public String getCity() { return city; }

    public String getTownship() { return township; }
}
