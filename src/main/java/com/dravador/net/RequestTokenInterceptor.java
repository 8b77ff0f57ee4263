/*
 * Adds headers to every outgoing OkHttp request, logs it, and passes it on down the chain. The
 * cached token is cleared first when the account store reports it invalid, so a stale token is
 * never read back and sent. The token goes in the Authorization header except on the login path
 * and on paths containing "kafka".
 */
package com.dravador.net;

import android.text.TextUtils;

import com.dravador.LibApp;

import cache.CacheUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import app.util2.AccountStore;
import app.util2.AppVersionUtils;
import app.util2.LanguageUtils;
import com.dravador.util.LogUtil;

/**
 * 对发起的请求进行处理
 * <p>
 * 1.添加token,解决网络请求中每个请求都传入token的问题
 * 2.打印请求日志(方便调试),对请求进行连接
 */

public class RequestTokenInterceptor implements Interceptor {
    private static final Charset UTF8 = StandardCharsets.UTF_8;

    @Override
    public Response intercept(Chain chain) throws IOException {
        //请求的内容
        Request request = chain.request();
        RequestBody requestBody = request.body();
        Request.Builder builder = request.newBuilder();

        //没有登录token失效
        if (AccountStore.isTokenInvalid()) {
            // These deletes run before the read below, so an invalid token is read back as empty
            // and the Authorization header is skipped.
            CacheUtil.delete("token");
            CacheUtil.delete("token_model");
            CacheUtil.delete("has_unread_message");
        }

        // 添加 header
        String token = CacheUtil.get("token");

        // Only the URL path is compared, so a query string does not affect the match, and the
        // login path must match exactly.
        if (!TextUtils.isEmpty(token) && !request.url().url().getPath().equals("/userCenterLogin")
                && !request.url().url().getPath().contains("kafka")) {
            builder.addHeader("Authorization", token);

            LogUtil.d("RequestTokenInterceptor", "Authorization=***");
        }
        // These client headers are added whether or not a token was attached.
        builder.addHeader("_ctype", "android")
                .addHeader("_v", AppVersionUtils.getVersionName(LibApp.getAppContext()))
                .addHeader("Language", LanguageUtils.getLanguage(LibApp.getAppContext()));

        //可读的方式打印请求信息
        String log = request.method() + " " + request.url();
        if (requestBody != null) {
            // The body is written into a separate buffer only to build the log text. The request
            // sent below is still built from the original request and its body.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log += "?" + buffer.readString(UTF8);
        }
        LogUtil.d("RequestTokenInterceptor", "请求参数:" + log);

        return chain.proceed(builder.build());
    }
}
