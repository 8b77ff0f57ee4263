/*
 * Plain data holder for an Authorization token and related login details.
 */
package com.torlador.kuaima.bean;

/**
 * token
 *
 */
public class TokenModel {

    public String Authorization;
    public String handleMode;
    /**
     *  是否填写了收货信息给出相应的图标
     */
    public Boolean hasReceiver;

    /**
     * 手机区号
     */

    public String mobileAreaCode;
}
