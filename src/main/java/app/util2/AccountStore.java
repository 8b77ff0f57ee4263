/*
 * Keeps token validity in the cache without a flag: setTokenInvalid copies the current token under
 * KEY_INVALID_TOKEN, and isTokenInvalid compares the two values. An empty or missing token is
 * never reported invalid.
 */
package app.util2;

import android.text.TextUtils;

import cache.CacheUtil;

/**
 * 账号(token)状态
 */
public final class AccountStore {
    private static final String KEY_INVALID_TOKEN = "invalid_token";

    private AccountStore() {
    }

    /**
     * True while the cached token is the one the server last rejected (code 401).
     */
    public static boolean isTokenInvalid() {
        String token = CacheUtil.get("token");
        return !TextUtils.isEmpty(token) && token.equals(CacheUtil.get(KEY_INVALID_TOKEN));
    }

    /**
     * Marks the cached token as rejected; a token stored later is valid again.
     */
    public static void setTokenInvalid() {
        String token = CacheUtil.get("token");
        if (!TextUtils.isEmpty(token)) CacheUtil.put(KEY_INVALID_TOKEN, token);
    }
}
