// Stand-in for the AMap search SDK (com.amap.api.services, not served): a reverse-geocode request answers (code 1000, on the main Looper) with the
// address of the stand-in's nearest place (Places) within the query's radius; with none there, its parts are null and the caller finds no address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * The query's latLonType is not read, and the address comes from Places rather than from the
     * AMap service.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(Places.address(query.point, query.radius))), 1000));
    }
}
