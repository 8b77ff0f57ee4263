/*
 * Field holder for payment request parameters.
 */
package com.torlador.kuaima.bean;

import com.google.gson.annotations.SerializedName;

public class MiniPayRequest {

    public String appId;
    public String timeStamp;
    public String nonceStr;
    public String signType;
    /**
     * Java reserves the word package, so Gson maps that JSON key onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;
    public String paymentPluginId;
}
