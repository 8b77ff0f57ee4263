// Stand-in for the Tencent X5/TBS WebView SDK (com.tencent.smtt): there is no X5 core here, the system WebView does the work; told of X5 core downloads, which never happen here.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
