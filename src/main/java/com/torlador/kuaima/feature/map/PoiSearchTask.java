/*
 * Runs an asynchronous AMap keyword search for nearby points of interest and pushes the hits into
 * the address-picker list adapter. Callers take the shared instance, attach the adapter with
 * setAdapter, then call onSearch. The SDK later calls onPoiSearched on this object, which replaces
 * the adapter's results and refreshes the list.
 */
package com.torlador.kuaima.feature.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {
    private static PoiSearchTask mInstance;
    private Context mContext;
    private PoiSearch mSearch;
    private SelectAddressByMapActivity.PoiAdapter mAdapter;

    private PoiSearchTask(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Double-checked lazy creation: the Context from the first call is kept for the life of the
     * process, and contexts passed on later calls are ignored.
     */
    public static PoiSearchTask getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PoiSearchTask.class) {
                if (mInstance == null) {
                    mInstance = new PoiSearchTask(context);
                }
            }
        }
        return mInstance;
    }

    public PoiSearchTask setAdapter(SelectAddressByMapActivity.PoiAdapter adapter) {
        mAdapter = adapter;
        return this;
    }

    /**
     * Each call builds a new query and PoiSearch and replaces mSearch, so every call starts a
     * fresh search instead of reusing the last one.
     */
    public void onSearch(final String keyWord, String city, double lat,
                         double lon) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "楼宇|写字楼|地址", city);
        mSearch = new PoiSearch(mContext, query);
        mSearch.setOnPoiSearchListener(this);
        mSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 5000, true));//设置周边搜索的中心点以及区域
        mSearch.searchPOIAsyn();//异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only result code 1000 counts as success; any other code, or a result without a query,
        // leaves the list unchanged. This relies on setAdapter having been called before the
        // search.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                ArrayList<PoiItem> items = poiResult.getPois();
                mAdapter.updateResults(items);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
