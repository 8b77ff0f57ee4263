/*
 * Builds one OkHttpClient that stores cookies in a file, uses ten-second connect, read and write
 * timeouts, and takes its SSL socket factory and trust manager from SslUtils. The client goes to
 * HttpConfig with debug off and DefaultCallback.
 */
package com.torlador.kuaima;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import cookie.FileCookieJar;
import http.HttpConfig;
import ssl.SslUtils;

public class HttpInitializer {
    public static void initHttp(Application app) {
        //cookie保存的文件夹
        File cookieCache = new File(app.getExternalCacheDir(), "RxHttpCookie");
        SslUtils.SslParams sslParams = SslUtils.getSslParams();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new FileCookieJar(cookieCache))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.socketFactory, sslParams.trustManager)
                .hostnameVerifier((s, sslSession) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession))
                .build();
        HttpConfig.init(okHttpClient).setDebug(false).setCallback(DefaultCallback.INSTANCE);
    }
}
