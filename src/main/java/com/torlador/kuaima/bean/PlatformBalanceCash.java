package com.torlador.kuaima.bean;

public class PlatformBalanceCash {


    /**
     * memberPlatformBalance : 20000.0
     * sameDayCashAmount : 20000.0
     * wechatOpenid :
     */

    public double memberPlatformBalance;
    public double sameDayCashAmount;
    public String wechatOpenid;


    /**
     * True for any non-null, non-empty openid.
     */
    public boolean wechatIsBound() {
        return wechatOpenid != null && !wechatOpenid.isEmpty();
    }
}
