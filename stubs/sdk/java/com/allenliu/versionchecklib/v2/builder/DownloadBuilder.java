// Stand-in for CheckVersionLib (com.allenliu.versionchecklib, not served): GETs the version URL with OkHttp off the main thread,
// hands the body to the RequestVersionListener on the main Looper and shows the UIData it returns in a plain AlertDialog.
// "OK" opens the download URL with ACTION_VIEW (no own downloader); cancelling a forced update calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private final String url;
    private final RequestVersionListener listener;
    private ForceUpdateListener forceUpdateListener;
    private String apkName;
    private volatile boolean cancelled;
    private Call call;
    private AlertDialog dialog;

    DownloadBuilder(String url, RequestVersionListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) { forceUpdateListener = listener; return this; }

    /**
     * The name is kept but never read, since nothing is downloaded here; the library uses it to
     * name the downloaded APK.
     */
    public DownloadBuilder setApkName(String apkName) { this.apkName = apkName; return this; }

    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().add(this);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            post(() -> listener.onRequestVersionFailure(e.getMessage()));
            return;
        }
        call = AllenVersionChecker.getInstance().client().newCall(request);
        call.enqueue(new Callback() {
            @Override public void onFailure(Call c, IOException e) {
                post(() -> listener.onRequestVersionFailure(e.getMessage()));
            }

            @Override public void onResponse(Call c, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                response.close();
                if (code < 200 || code > 299) post(() -> listener.onRequestVersionFailure("HTTP " + code));
                else post(() -> show(context, listener.onRequestVersionSuccess(DownloadBuilder.this, body)));
            }
        });
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> { if (!cancelled) r.run(); });
    }

    private void show(Context context, UIData ui) {
        if (ui == null || cancelled) return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        dialog = new AlertDialog.Builder(context)
                .setTitle(ui.title)
                .setMessage(ui.content)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (TextUtils.isEmpty(ui.downloadUrl)) return;
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ui.downloadUrl)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> onUserCancel())
                .setOnCancelListener(d -> onUserCancel())
                .create();
        dialog.show();
    }

    private void onUserCancel() {
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
    }

    /** Stops the request and closes the dialog; nothing more reaches the listeners. */
    public void cancel() {
        cancelled = true;
        if (call != null) call.cancel();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
