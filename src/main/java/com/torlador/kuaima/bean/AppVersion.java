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
        return oldVer.compareTo(newVer) < 0;
    }

    public String getContent() {
        // Falls back to a generated message built from appVersion when content is empty.
        return TextUtils.isEmpty(content) ? "发现新版本： V" + appVersion : content;

    }
}
