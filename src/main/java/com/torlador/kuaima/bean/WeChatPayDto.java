/*
 * Gson-mapped holder for payment parameters; every field is a string.
 */
package com.torlador.kuaima.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信APP支付参数（预支付返回的body）
 */
public class WeChatPayDto {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the JSON key package maps to packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
