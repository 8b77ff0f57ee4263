/*
 * Holds one process-wide HttpConfig. init stores the OkHttpClient and returns the instance, so
 * debug and callback can be set in a chain.
 */
package http;

import callback.HttpCallback;
import okhttp3.OkHttpClient;

/**
 * 全局的 OkHttpClient 及其设置
 */
public final class HttpConfig {
    private static final HttpConfig INSTANCE = new HttpConfig();

    private OkHttpClient client;
    private boolean debug;
    private HttpCallback callback;

    private HttpConfig() {
    }

    /**
     * Each call replaces the client on the same instance rather than creating a new config.
     */
    public static HttpConfig init(OkHttpClient client) {
        INSTANCE.client = client;
        return INSTANCE;
    }

    public HttpConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public HttpConfig setCallback(HttpCallback callback) {
        this.callback = callback;
        return this;
    }
}
