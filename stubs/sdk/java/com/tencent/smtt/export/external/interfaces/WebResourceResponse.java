// Stand-in for the Tencent X5/TBS WebView SDK (com.tencent.smtt): there is no X5 core here, the system WebView does the work; a response a client may supply (the app only returns null).
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
}
