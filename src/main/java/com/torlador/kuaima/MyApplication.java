/*
 * Process entry point. The static block sets SmartRefreshLayout's default header, footer and
 * no-more-data text before any layout is created. attachBaseContext installs MultiDex. onCreate
 * initialises caches, network clients, image loading, logging and activity tracking, but only in
 * the main process. The lifecycle callbacks record the last resumed activity and the number of
 * started activities, and isLoggedIn checks the cached token.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.torlador.kuaima.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.LibApp;

import cache.CacheUtil;

import app.core.ApiClient;
import app.core.RetrofitClient;

import util.AppInitializer;
import app.util2.AppVersionUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;

public class MyApplication extends MultiDexApplication {
    static {

        // Called for each refresh layout; the header uses white as primary and warm cyan as
        // accent.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.text_color_warm_cyan);
            return new ClassicsHeader(context);
        });

        // The footer uses a 20 drawable size, a transparent background and a gray accent.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // 自定义底部加载样式
            return new ClassicsFooter(context).setDrawableSize(20f)
                    .setPrimaryColor(Color.TRANSPARENT)
                    .setAccentColorId(R.color.gray_999999);
        });
        // 底部没有更多数据时的文字
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多啦！";
    }

    /**
     * Updated only on resume and never cleared, so it keeps the last resumed activity even after
     * that activity pauses or is destroyed.
     */
    public Activity topActivity;
    /**
     * Rises in onActivityStarted and falls in onActivityStopped; zero means no activity of this
     * process is started.
     */
    private int startedActivityCount;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches
        // their classes.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // only the main process runs the initialisation below
        if (!TextUtils.equals(AppVersionUtils.getProcessName(this), getPackageName())) {
            // From Android P, processes cannot share a WebView data directory, so each secondary
            // process gets its own suffix from its process name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(AppVersionUtils.getProcessName(this));
            }
            return;
        }
        CacheUtil.init(this).build();
        LibApp.init(this, false);
        ApiClient.init(this);
        RetrofitClient.init(this);
        GlideUtil.init(this);
        LogUtil.setContext(this);
        registerLifecycleCallbacks();
        AppInitializer.init(this);
        // Runs last, after the other clients, and builds the OkHttpClient that HttpConfig uses.
        HttpInitializer.initHttp(this);
    }

    /**
     * Returns true for any non-empty token. For a null or empty value it deletes the "token" entry
     * and returns false, so an empty stored token is removed on the first check.
     */
    public static boolean isLoggedIn() {
        String token = CacheUtil.get("token");
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        CacheUtil.delete("token");
        return false;
    }

    private void registerLifecycleCallbacks() {
        // Registered in the main process only, because secondary processes return before this
        // point.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                int startedCount = startedActivityCount;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
