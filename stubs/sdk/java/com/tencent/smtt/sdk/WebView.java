// Stand-in for the Tencent X5/TBS WebView SDK (com.tencent.smtt): there is no X5 core here, the system WebView does the work; a FrameLayout holding one android.webkit.WebView, to which the
// calls are handed on; the X5 client sees the system client's callbacks.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private WebSettings settings;

    public WebView(Context context) { this(context, null); }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static String getCrashExtraMessage(Context context) { return ""; }

    public View getView() { return web; }

    public Object getX5WebViewExtension() { return null; }

    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(web.getSettings());
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        web.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                // The client's answer is dropped and null returned, so the system WebView always
                // loads the request itself, unlike X5, which would serve a response the client
                // returns.
                client.shouldInterceptRequest(WebView.this, request::getUrl);
                return null;
            }
        });
    }

    public void loadUrl(String url) { web.loadUrl(url); }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        web.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void stopLoading() { web.stopLoading(); }

    public void clearHistory() { web.clearHistory(); }

    public void destroy() { web.destroy(); }
}
