/*
 * Holds one Retrofit instance for the certification server, built by init from AppSettings'
 * certification URL, with token and logging interceptors and Gson conversion. createService reads
 * the static instance field, so init must run before any call; until then instance is null. Calls
 * use createSynchronous, so each request runs on the thread that subscribes, and callers pick that
 * thread with subscribeOn.
 */
package app.core;

import android.content.Context;

import com.dravador.net.RequestLogInterceptor;
import com.dravador.net.RequestTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 统一认证(用户中心)服务器的请求客户端
 */
public class RetrofitClient {
    public static String localBaseUrl = "http://dev.user.shop.example/";
    public static String testBaseUrl = "http://test.user.shop.example/";
    public static String releaseBaseUrl = "https://user.shop.example/";

    /**
     * Public and reassignable; every init call replaces it with a new client.
     */
    public static RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(new RequestTokenInterceptor())
                .addInterceptor(new RequestLogInterceptor())
                .build();
        // The base URL is read once here; setCertificationUrl builds a new client.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppSettings.getCertificationUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
    }

    public static void init(Context context) {
        instance = new RetrofitClient();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
