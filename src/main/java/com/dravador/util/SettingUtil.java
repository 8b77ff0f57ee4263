/*
 * Reads app settings from a SettingBean cached by Hawk under the key "setting_table" and falls
 * back to fixed defaults when no bean or field is stored. Each getter does its own Hawk read, so a
 * value written by setBaseUrl shows up on the next call. All getters and setBaseUrl use the same
 * key.
 */
package com.dravador.util;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.dravador.bean.SettingBean;
import com.dravador.net.MyRequestManager;

public class SettingUtil {
    /**
     * 官网H5地址
     *
     * @return
     */
    public static String getH5Url() {
        SettingBean bean = Hawk.get("setting_table");
        // A null or empty h5Url is treated like a missing bean, so both use the fixed default
        // address.
        if (null != bean && !TextUtils.isEmpty(bean.h5Url)) {
            return bean.h5Url;
        } else {
            return "http://web.shop.example";
        }
    }

    /**
     * 主服务器地址
     *
     * @return
     */
    public static String getBaseUrl() {
        SettingBean bean = Hawk.get("setting_table");
        if (null != bean && !TextUtils.isEmpty(bean.siteUrl)) {
            return bean.siteUrl;
        } else {
            // With no stored siteUrl, requests go to MyRequestManager.productionUrl.
            return MyRequestManager.productionUrl;
        }
    }

    /**
     * 设置主服务器地址
     *
     * @param url 服务器地址
     */
    public static void setBaseUrl(String url) {
        SettingBean bean = Hawk.get("setting_table");
        // With no bean stored, the call does nothing, so getBaseUrl keeps returning productionUrl
        // until settings are cached.
        if (null != bean) {
            bean.siteUrl = url;
            Hawk.put("setting_table", bean);
        }
    }

    /**
     * 分享简介
     *
     * @return
     */
    public static String getShareIntrocue() {
        SettingBean bean = Hawk.get("setting_table");
        if (null == bean) {
            return "";
        } else {
            // Unlike the URL getters, this returns introduce as stored, even if null or empty;
            // only a missing bean gives "".
            return bean.introduce;
        }
    }

    /**
     * 首页是否需要登录后才能使用
     *
     * @return
     */
    public static boolean isIndexNeedLogin() {
        //默认无需登录即可进入首页
        SettingBean res = Hawk.get("setting_table");
        // isIndexLogin is compared with null, so it is a reference type; the check keeps the
        // unboxing on the return line from throwing.
        if (null == res || null == res.isIndexLogin) {
            return false;
        } else {
            return res.isIndexLogin;
        }
    }

    /**
     * 订单满减的起始单价
     *
     * @return
     */
    public static double orderStartingAmount() {
        SettingBean res = Hawk.get("setting_table");
        if (null == res) {
            //默认没有满减
            return 0.0;
        } else {
            return res.orderStartingAmount;
        }
    }

    /**
     * 游客可否查看价格
     *
     * @return
     */
    public static boolean isVisitorShowPrice() {
        SettingBean res = Hawk.get("setting_table");
        // A missing bean or unset flag means visitors can see prices.
        if (null == res || res.isVisitorShowPrice == null) {
            //默认可以查看
            return true;
        } else {
            return res.isVisitorShowPrice;
        }
    }


    /**
     * 欠款取消订单时是否合并付款
     *
     * @return
     */
    public static boolean isOrderArrearsMergenPayCancel() {
        SettingBean res = Hawk.get("setting_table");
        if (null == res || res.isOrderArrearsMergenPayCancel == null) {
            //默认可以合并付款
            return true;
        } else {
            return res.isOrderArrearsMergenPayCancel;
        }
    }


    /**
     * 是否按照欠款合并单付款
     *
     * @return
     */
    public static boolean isOrderArrearsMergenPayment() {
        SettingBean res = Hawk.get("setting_table");
        // A missing flag means orders are paid one by one, the opposite default from the cancel
        // flag above.
        if (null == res || res.isOrderArrearsMergenPayment == null) {
            //默认按照单个订单付款
            return false;
        } else {
            return res.isOrderArrearsMergenPayment;
        }
    }


}
