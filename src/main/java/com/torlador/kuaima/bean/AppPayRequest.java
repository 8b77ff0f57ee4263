/*
 * Holds the signed prepay fields for starting a payment, together with scheme, path, user and
 * message type strings.
 */
package com.torlador.kuaima.bean;

import com.google.gson.annotations.SerializedName;

/**
 * app微信支付实体类
 */
public class AppPayRequest {

    public String noncestr;
    public String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX and the annotation maps it to the
     * key package.
     */
    @SerializedName("package")
    public String packageX;
    public String timestamp;
    public String sign;
    public String appScheme;
    public String minipath;
    public String miniuser;
    public String msgType;
}
