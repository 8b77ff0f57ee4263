/*
 * Flat set of ids, image and share URLs, a goods id, a new-user flag, signing fields, an order
 * number, quantities, an image, a phone and a type.
 */
package com.torlador.kuaima.bean;

public class JsBean {
    public String id;
    public String imgUrl;
    public String shareurl;
    public String goodsId;
    public String url;
    /**
     * 是否是新用户标题
     */
    public String newPeopleFlag;

    // sign:签名。相当于密码
    // timestamp:时间戳
    // noncestr:随机数
    // appId:小程序id
    public String sign;
    public String timestamp;
    public String noncestr;
    public String appId;
    public String orderSn;
    public String quantitys;
    public String image;
    public String phone;

    /**
     * The only int field here; every other field is a String.
     */
    public int type;

}
