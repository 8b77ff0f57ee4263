/*
 * Joins the configured web base URL with the limited-time activity page path.
 */
package app.core;

import com.dravador.constant.AppConst;

/**
 * 限时活动网页
 */
public final class LimitActivityUrl {

    private LimitActivityUrl() {
    }

    public static String buildUrl() {
        return AppSettings.getWebUrl() + AppConst.H5_PATH_LIMIT_ACTIVITY;
    }
}
