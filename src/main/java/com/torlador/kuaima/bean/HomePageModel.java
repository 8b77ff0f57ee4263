/*
 * Home page data: server time, navigation lists, ads, announcements, promotion collections,
 * picture lists, sign-in state, red-war settings, new-user red-pack data, coupon info and a
 * receiver flag.
 */
package com.torlador.kuaima.bean;

import com.torlador.kuaima.feature.maintab.home.adapter.MiddleAd;
import com.torlador.kuaima.feature.maintab.home.adapter.UpperAd;

import java.util.List;

public class HomePageModel {
    /**
     * Time is carried both as this long and as the currTime string.
     */
    public long currentTimeMillis;
    public List<Navigation> navigationMain;
    public List<Navigation> navigationTop;
    public List<UpperAd> upperAd;
    public List<MiddleAd> middleAd;

    public String arrearsAlter;//余额渲染数据(余额不足变色提示)
    public List<Notice> announcement;
    public List<PromotionCollection> promotionCollectionList;
    public List<AdsPicture> banner;
    public List<AdsPicture> bagAd;
    public List<AdsPicture> topAd;
    public List<PromotionModel> promotions;
    public List<AdvSpace> bagAdLabel;
    public int quantity;
    public boolean isSignIn;

    public String redWarWebp;
    public boolean redWarEnable;
    public RedWar nextRedWar;
    public RedWar redWar;

    public boolean isRegisterRedPack;
    public boolean isShowRegisterRedPack;//是否显示领取按钮
    public double registerRedPack;//新用户红包
    public NewSpecialCouponInfo couponInfo;

    /**
     * A boxed Boolean, so null is possible alongside true and false.
     */
    public Boolean isReceiver;
    public String currTime;

}
