/*
 * Carries two shipping texts in private String fields behind plain getters and setters; both stay
 * null until a setter or deserialiser fills them.
 */
package com.torlador.kuaima.bean;

public class ShippingInfoDto {
    /*
    * 配送方式
    * */
    private String dispatchInfo;

    /*
    * 运费详情
    * */
    private String freightInfo;

    public String getDispatchInfo() {
        return dispatchInfo;
    }

    public String getFreightInfo() {
        return freightInfo;
    }

    public void setDispatchInfo(String dispatchInfo) {
        this.dispatchInfo = dispatchInfo;
    }

    public void setFreightInfo(String freightInfo) {
        this.freightInfo = freightInfo;
    }
}
