/*
 * City record with ids and URLs. Most getters URL-encode their field in UTF-8, and splicingField
 * joins those values into a query string. getName is the one getter that returns the raw value.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class City  implements Serializable {

    public String cityServerId;
    public String id;
    public String h5Url;
    public String serverUrl;
    public String name;
    public String webUrl;

    public String getEncodeName() {
        // A null or empty name gives "".
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            try {
                // Every Java platform must support UTF-8, so the catch is not expected to run.
                // URLEncoder turns spaces into + and reserved characters into %XX.
                return URLEncoder.encode(name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public String getH5Url() {
        if (TextUtils.isEmpty(h5Url)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(h5Url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * The id is encoded too, so an id with reserved characters comes back changed, while plain
     * digits pass through unchanged.
     */
    public String getId() {
        if (TextUtils.isEmpty(id)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(id, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

    /**
     * Encoded the same way as getH5Url.
     */
    public String getServerUrl() {
        if (TextUtils.isEmpty(serverUrl)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(serverUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 拼接需要追加的参数
     */
    public String splicingField() {
        // Each value is encoded first, so an & or = inside a URL cannot break the pairs. The
        // result has the shape h5Url=…&serverUrl=…&cityName=…&cityId=…, with an empty value for
        // any empty field.
        StringBuilder builder = new StringBuilder();
        builder.append("h5Url=");
        builder.append(getH5Url());

        builder.append("&");
        builder.append("serverUrl=");
        builder.append(getServerUrl());

        builder.append("&");
        builder.append("cityName=");
        builder.append(getEncodeName());

        builder.append("&");
        builder.append("cityId=");
        builder.append(getId());

        return builder.toString();
    }

}
