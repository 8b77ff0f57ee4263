/*
 * Keeps library-wide static state: a Context stored by init and returned by getAppContext, which
 * is null until init runs, plus public debug and locale settings.
 */
package com.dravador;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

public class LibApp extends Application {
    private static Context appContext;

    /**
     * 调试版/正式版
     */
    public static Boolean isDebug;

    /**
     * 界面语种，null为跟随系统
     */
    public static Locale locale;

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context, boolean isDebugServer) {
        appContext = context;
        isDebug = isDebugServer;
    }
}
