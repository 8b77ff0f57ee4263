// Stand-in for the Tencent X5/TBS WebView SDK (com.tencent.smtt): there is no X5 core here, the system WebView does the work; a request the page makes.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Only getUrl exists here; the X5 interface also reports method, headers and frame.
 */
public interface WebResourceRequest {
    Uri getUrl();
}
