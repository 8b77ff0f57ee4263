// Stand-in for CheckVersionLib (com.allenliu.versionchecklib, not served): names the version URL and the listener for its answer.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    String url;

    public RequestVersionBuilder setRequestUrl(String url) { this.url = url; return this; }

    public DownloadBuilder request(RequestVersionListener listener) { return new DownloadBuilder(url, listener); }
}
