/*
 * Builds one Retrofit instance over an OkHttp client with a response cache, token and log
 * interceptors and a one-minute read timeout, then hands out API implementations through
 * createApi. initHttp must run before sClient is used; until then sClient is null.
 */
package com.dravador.net;

import android.content.Context;

import com.dravador.util.SettingUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 单例RetrofitUtil
 */
public class MyRequestManager {
    /**
     * Read once per instance, before the constructor body runs, so the base URL is fixed at the
     * moment initHttp is called.
     */
    private String baseUrl = SettingUtil.getBaseUrl();
    private Retrofit mRetrofit;

    /**由initHttp()创建的实例**/
    public static MyRequestManager sClient;

    public static void initHttp(Context context) {
        sClient = new MyRequestManager(context);
    }

    @Deprecated
    public static String user_session = "";

    private MyRequestManager(Context context) {
        File httpCacheDirectory = new File(context.getApplicationContext().getCacheDir(),
                context.getApplicationContext().getPackageName());
        // 10 * 1024 * 1024 = 10,485,760 bytes, kept in a per-package subfolder of the app cache
        // directory.
        int cacheSize = 10 * 1024 * 1024;
        // Application interceptors run in the order added, so the log interceptor sees the request
        // as passed on by the token interceptor.
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        /**创建带公共参数的okhttp**/
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(new RequestTokenInterceptor())
                .addInterceptor(new RequestLogInterceptor())
                .cache(cache)
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Every API made here shares the one client, cache and converters.
     */
    public <T> T createApi(Class<T> tClass) {
        return mRetrofit.create(tClass);
    }

    public static String testUrl = "http://192.168.2.100:8182";
    public static String productionUrl = "http://api.shop.example";

}
