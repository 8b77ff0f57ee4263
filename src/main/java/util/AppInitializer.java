/*
 * Holds one-time process setup, meant to be called from the Application when it starts.
 */
package util;

import android.app.Application;

import com.dravador.util.LogUtil;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * 应用启动时的全局设置
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Errors that reach no observer (a request ended after its screen was closed) are logged
     * instead of ending the process.
     */
    public static void init(Application app) {
        // Replaces any handler set before and applies process-wide to every RxJava error that has
        // no subscriber.
        RxJavaPlugins.setErrorHandler(e -> LogUtil.e("AppInitializer", e));
    }
}
