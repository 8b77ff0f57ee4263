/*
 * Update information returned by a version check, plus a helper that decides whether one dotted
 * version string is lower than another.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

/**
 * [app版本的类]<br/>
 * [app版本的类]
 */
public class AppVersion {

    public String upgrade;
    public String url;
    public String status;
    public String type;
    public String content;
    public String appVersion;

    /**
     * 比较两个软件版本的大小(a<b)
     *
     * @param oldVer 小的数值
     * @param newVer 大的数值
     * @return 比较结果
     */
    public static boolean compareVersion(String oldVer, String newVer) {
        // Both strings must be non-null; splitting on literal dots turns 1.2.3 into 1, 2 and 3.
        String[] a = oldVer.split("\\.");
        String[] b = newVer.split("\\.");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            // Numeric parts of different lengths compare by length, so 9 sorts below 10; otherwise
            // the parts compare as strings. Example 1.9 vs 1.10: the 1s tie, then 9 vs 10 gives
            // -1, so the result is true.
            int c = a[i].length() != b[i].length() && TextUtils.isDigitsOnly(a[i]) && TextUtils.isDigitsOnly(b[i])
                    ? a[i].length() - b[i].length() : a[i].compareTo(b[i]);
            if (c != 0) {
                return c < 0;
            }
        }
        // When all shared parts are equal, the shorter version is lower, so 1.2 vs 1.2.1 gives
        // true and two equal versions give false.
        return a.length < b.length;
    }

    public String getContent() {
        // Falls back to a built-in prompt with appVersion when content is null or empty.
        return TextUtils.isEmpty(content) ? "发现新版本： V" + appVersion : content;

    }
}
