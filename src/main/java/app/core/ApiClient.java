/*
 * Builds the single Retrofit instance from which the app's API interfaces are created. init
 * constructs an OkHttp client with a one-minute read timeout, token and logging interceptors, no
 * proxy and a 10 MB disk cache, and points Retrofit at AppSettings.getServerUrl(). createService
 * then returns a service bound to that base URL. The URL is read only at construction, so
 * AppSettings.setCityUrls replaces the instance and re-injects the services when the server
 * changes.
 */
package app.core;

import android.content.Context;

import com.dravador.net.RequestLogInterceptor;
import com.dravador.net.RequestTokenInterceptor;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static String devApiUrl = "http://192.168.2.30:8182";
    public static String devHost = "http://192.168.2.30";
    public static String stagingApiUrl = "http://192.168.2.32:4180";
    public static String stagingHost = "http://192.168.2.35:6450";
    public static String testApiUrl = "http://test.shop.example:1582";
    public static String testHost = "http://test.shop.example:10800";
    public static String productionApiUrl = "https://api.shop.example";
    public static String productionWebUrl = "https://web.shop.example";

    /**
     * Set by init; it must be initialised before any repository asks for a service, since
     * createService is called on it directly.
     */
    public static ApiClient instance;

    private final Retrofit retrofit;

    private ApiClient(Context context) {
        // The response cache lives in a directory named after the package, inside the
        // application's cache directory.
        Cache cache = new Cache(new File(context.getApplicationContext().getCacheDir(), context.getApplicationContext().getPackageName()),
                10 * 1024 * 1024); // 10M cache;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(new RequestTokenInterceptor())
                .addInterceptor(new RequestLogInterceptor())
                .proxy(Proxy.NO_PROXY)
                .cache(cache);

        OkHttpClient client = builder.build();

        String baseUrl = AppSettings.getServerUrl();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
    }

    public static void init(Context context) {
        instance = new ApiClient(context);
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
