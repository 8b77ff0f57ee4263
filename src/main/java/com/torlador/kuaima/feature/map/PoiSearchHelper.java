/*
 * Runs a POI search around a coordinate and pushes the first page of results into the activity's
 * PoiAdapter. Callers get the shared instance, bind the adapter, then call searchPois.
 * onPoiSearched hands the list to updateResults, which also shows or hides the list view. Each
 * search creates a new PoiSearch, and only the Context given at first creation is kept.
 */
package com.torlador.kuaima.feature.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torlador.kuaima.R;

import java.util.ArrayList;

public class PoiSearchHelper implements PoiSearch.OnPoiSearchListener {

    private PoiSearchHelper(Context context) {
        this.context = context;
    }

    private PoiSearch poiSearch;
    private Context context;
    private static PoiSearchHelper instance = null;
    /**
     * Must be bound before a result arrives, because onPoiSearched calls it without a null check.
     */
    private SelectAddressByMapActivity.PoiAdapter adapter;

    public static PoiSearchHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PoiSearchHelper.class) {
                if (instance == null) {
                    instance = new PoiSearchHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开始进行poi搜索
     */
    public void searchPois(String keyword, String city, double latitude, double longtitude) {
        // The keyword may be empty, in which case the string resource supplies the search
        // category, and city scopes the query.
        PoiSearch.Query query = new PoiSearch.Query(keyword, context.getString(R.string.search_address_defub_keyword), city);
        poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits results to a circle of radius 5000 around the point; the true flag asks the SDK
        // to sort them by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude,
                longtitude), 5000, true));
        poiSearch.searchPOIAsyn();
    }

    public PoiSearchHelper bindAdapter(SelectAddressByMapActivity.PoiAdapter ada) {
        this.adapter = ada;
        return this;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Uses the same 1000 success check as the tip search; other codes and null results leave
        // the list untouched.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Only the first result page is read, and no further pages are requested.
                ArrayList<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据
                adapter.updateResults(poiItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {

    }


}
