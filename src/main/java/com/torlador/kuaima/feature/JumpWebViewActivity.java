/*
 * Displays one web page in an activity. Callers launch it through open or start, which put the
 * title and url into the Intent. handleBundle copies title and url into fields, and initData then
 * reads them to set up the title bar and the WebView and to load the page. A WebChromeClient
 * callback fills the title from the page only when the caller gave none. Back presses first walk
 * the WebView history, and onDestroy releases the WebView.
 */
package com.torlador.kuaima.feature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;

/**
 * Generic web page: loads the url it is started with under the title it is given (the page's own
 * title when none is given); back goes back in the page history first.
 */
public class JumpWebViewActivity extends BaseActivity {

    private WebView webView;
    private TextView titleView;
    private String title;
    private String url;

    /**
     * Delegates to start with convertType -1.
     */
    public static void open(Context context, String title, String url, boolean flag) {
        start(context, title, url, flag, -1);
    }

    /**
     * The extra keys written here must match the keys handleBundle reads. Only title and url are
     * read back in this class.
     */
    public static void start(Context context, String title, String url, boolean flag, int convertType) {
        Intent intent = new Intent(context, JumpWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("flag", flag);
        intent.putExtra("convertType", convertType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kefu_web_view;
    }

    /**
     * initData reads title and url, so this must run before initData for the page and title to
     * appear.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        title = bundle.getString("title");
        url = bundle.getString("url");
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_view);
        titleView = findViewById(R.id.tv_title);
        // The title may be null or empty here; in that case the page's own title fills it later
        // through onReceivedTitle.
        titleView.setText(title);
        // The back icon routes through onBackPressed, so it goes back in the page history before
        // it leaves the activity.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed by the caller always wins; the page title is used only when no
                // title was passed and the page reports a non-empty one.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) titleView.setText(pageTitle);
            }
        });
        // An empty or null url loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // webView is null until initData runs, so a back press before then falls straight through
        // to the default behaviour.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
