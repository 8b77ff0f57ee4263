/*
 * Builds an AMap location client around the application context with the given option and
 * listener, and hands out fresh default options.
 */
package com.torlador.kuaima.feature.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Location clients for the map and city screens; the caller starts and stops them.
 */
public final class LocationClientFactory {

    private LocationClientFactory() {
    }

    public static AMapLocationClient create(Context context, AMapLocationClientOption option, AMapLocationListener listener) {
        // The application context is used, so a client that outlives a screen keeps no reference
        // to it.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }

    public static AMapLocationClientOption defaultOption() {
        // A new instance on each call, so one caller's changes never reach another's.
        return new AMapLocationClientOption();
    }
}
