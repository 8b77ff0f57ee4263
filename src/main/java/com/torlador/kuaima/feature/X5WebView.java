/*
 * A WebView on the Tencent X5 SDK that keeps link navigation inside itself, uses fixed settings
 * and, in debug builds, prints process and core details over its content. Only the two-argument
 * constructor, the one used when inflating from layout XML, installs the client and the settings.
 * The one-argument constructor only sets a background color.
 */
package com.torlador.kuaima.feature;

import app.util2.AppVersionUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;


/**
 * 腾讯X5内核的webview
 */

public class X5WebView extends WebView {


    private WebViewClient urlLoadingClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the new URL in this same view, so links never leave it.
            view.loadUrl(url);
            return true;// 返回值是true的时候控制去WebView打开，为false调用系统浏览器
        }
    };

    /**
     * Sets no client and no settings, unlike the attribute constructor.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }


    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(urlLoadingClient);
        initSettings();
        this.getView().setClickable(true);
    }


    private void initSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);//设置js可以使用
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置图片自动适应窗口大小
        webSetting.setSupportZoom(true);//设置支持缩放
        webSetting.setBuiltInZoomControls(true);//设置出现缩放工具
        webSetting.setUseWideViewPort(true);//支持宽视口
        webSetting.setAppCacheEnabled(true);//设置app缓存是否可用
        webSetting.setDatabaseEnabled(true);//设置数据库缓存
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(-1);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // WebView：https和http混合模式, 在API 21及以上时，不允许https中加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The system WebView's constant is passed to the X5 settings object.
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Together with the next setting, network images are neither fetched nor loaded
        // automatically.
        webSetting.setBlockNetworkImage(true);

        /** 风险控制 */
        webSetting.setLoadsImagesAutomatically(false); //不自动加载图片
        webSetting.setAllowFileAccess(false);//禁止读取本地文件
        //禁止 JS 读取本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setSavePassword(false);//禁止保存密码
    }


    /**
     * Draws the overlay after the child, so the text sits on top. save and restore keep the paint
     * from changing the canvas state. The lines are at y 50, 100, 150 and 200 px in
     * half-transparent red.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (AppVersionUtils.isDebug(getContext())) {
            canvas.save();
            Paint paint = new Paint();
            paint.setColor(0x7fff0000);
            paint.setTextSize(24.f);
            paint.setAntiAlias(true);
            // The branch labels the core as X5 when the extension is present and as the system
            // core otherwise.
            if (getX5WebViewExtension() != null) {
                canvas.drawText(getContext().getPackageName() + "-pid:"
                        + android.os.Process.myPid(), 10, 50, paint);
                canvas.drawText(
                        "X5  Core:" + QbSdk.getTbsVersion(getContext()), 10, 100, paint);
            } else {
                canvas.drawText(getContext().getPackageName() + "-pid:"
                        + android.os.Process.myPid(), 10, 50, paint);
                canvas.drawText("Sys Core", 10, 100, paint);
            }
            canvas.drawText(Build.MANUFACTURER, 10, 150, paint);
            canvas.drawText(Build.MODEL, 10, 200, paint);
            canvas.restore();
        }
        return ret;
    }

}
