/*
 * Logs status, url, time taken and the body of each OkHttp response.
 */
package com.dravador.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.dravador.util.LogUtil;

/**
 * 打印响应日志
 */
public class RequestLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        LogUtil.d("RequestLogInterceptor", response.code() + " " + request.url() + " ("
                + (System.currentTimeMillis() - start) + "ms) " + response.peekBody(64 * 1024).string());
        return response;
    }
}
