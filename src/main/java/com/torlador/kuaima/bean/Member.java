/*
 * Serializable member profile holding identity, contact and display names, plus balances, points
 * and red-packet values as strings, with commissions as BigDecimal.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class Member implements Serializable
{
    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String username;
    public String mobile;
    public String name;
    public String nickName;
    public String gender;
    /**
     * Money values in this class are strings and must be parsed before arithmetic; only the two
     * commission fields are numeric types.
     */
    public String balance;
    public String amount;//累计充值（历史所有成功充值记录的余额加总）
    public String availableBalance;//可用余额
    public String frozenAmount;//交易  冻结
    public String point;
    public String userId;
    public BigDecimal commission;//佣金
    public BigDecimal frozenCommission;//佣金冻结
    public String userImg;
    public String redPacket;
    public String frozenRedPacket;//冻结红包
    public String wechatOpenid;
    public String displayName;
    public String phone;
    public String specialNewPeople;

}
