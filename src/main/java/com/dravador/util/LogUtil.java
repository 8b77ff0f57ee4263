/*
 * Gates android.util.Log calls behind a static DEBUG flag set once by setContext from
 * AppVersionUtils.isDebug.
 */
package com.dravador.util;

import android.content.Context;
import android.util.Log;

import app.util2.AppVersionUtils;

/**
 * 日志工具
 * 使用前确保已经setContext()
 */

public class LogUtil {
    /**
     * False until setContext runs, so every method is silent before that.
     */
    public static boolean DEBUG;

    /**
     * 仅在debug包中输出日志
     */
    public static void setContext(Context context) {
        DEBUG = AppVersionUtils.isDebug(context);
    }

    /**
     * verbose
     */
    public static void v(String tag, Object msg) {
        if (DEBUG) {
            // Concatenating with "" turns any object, including null, into a string, so a null msg
            // logs "null".
            Log.v(tag, "" + msg);
        }
    }

    /**
     * debug
     */
    public static void d(String tag, Object msg) {
        if (DEBUG) {
            Log.d(tag, "" + msg);
        }
    }

    /**
     * info
     */
    public static void i(String tag, Object msg) {
        if (DEBUG) {
            Log.i(tag, "" + msg);
        }
    }

    /**
     * warning
     */
    public static void w(String tag, Object msg) {
        if (DEBUG) {
            Log.w(tag, "" + msg);
        }
    }

    /**
     * error
     */
    public static void e(String tag, Object msg) {
        if (DEBUG) {
            Log.e(tag, "" + msg);
        }
    }

    /**
     * simple log
     */
    public static void simpleLog(Object msg) {
        if (DEBUG) {
            // Logs at error level under the fixed tag "LogUtil".
            Log.e("LogUtil", "" + msg);
        }
    }

}
