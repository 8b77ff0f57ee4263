// Stand-in for the AMap search SDK (com.amap.api.services, not served): a POI search answers (code 1000, on the main Looper) with the places of
// the stand-in's table (Places) that fit the keyword, type and city, within the search bound, nearest first.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

/**
 * Unlike AMap's online search, no request is sent: searchPOIAsyn filters Places at once, ignores
 * the Context and the bound's distanceSort flag, and posts code 1000 only when a listener is set.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, type, city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusMeters;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusMeters, boolean distanceSort) {
            this.center = center;
            this.radiusMeters = radiusMeters;
            this.distanceSort = distanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>(Places.search(query.keyword, query.type, query.city,
                bound == null ? null : bound.center, bound == null ? 0 : bound.radiusMeters));
        OnPoiSearchListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(new PoiResult(query, pois), 1000));
    }
}
