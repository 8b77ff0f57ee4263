package com.torlador.kuaima.bean;

/**
 * 用户信息
 *
 */
public class UserInfo {

    public String exclusiveCustomerServiceId;  //专属客服id
    public String gender;  //性别
    public String userName;  //用户名
    public String nickName; //昵称
    public String userImg;   //图标
    public String userId;   //用户Id
    /**
     * 是否允许充值
     */
    public boolean allowRecharge;
}
