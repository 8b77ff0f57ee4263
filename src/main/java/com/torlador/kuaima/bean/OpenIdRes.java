/*
 * Identity response where openid and unionid are strings and every other profile field is an
 * untyped Object.
 */
package com.torlador.kuaima.bean;

public class OpenIdRes {

    public String openid;
    public Object nickname;
    public Object sex;
    public Object province;
    public Object city;
    public Object country;
    public Object headimgurl;
    public Object privilege;
    public String unionid;
}
