// Stand-in for the Tencent X5/TBS WebView SDK (com.tencent.smtt): there is no X5 core here, the system WebView does the work; the client the app subclasses.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) { return null; }
}
