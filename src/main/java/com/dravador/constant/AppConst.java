/*
 * Central store of constants: hash-route fragments such as /#/login for H5 pages, keys for goods
 * flags, tags for navigation and features, request codes and the page size. Route values are
 * fragments meant to be joined to a base address; most begin with "/#" but some begin with "#"
 * only, so joining code must match what each value expects. Fields without final can be reassigned
 * at runtime, unlike the rest.
 */
package com.dravador.constant;

/**
 * 存放所有的常量
 */

public class AppConst {

    /**
     * The start and end markers are a pair; code that wraps or splits text with one must use the
     * other.
     */
    public static final String XIAN_WORDS_START = "XD-->";
    public static final String XIAN_WORDS_END = "--DX";

    /**
     * The two request codes differ so one result handler can tell the two flows apart.
     */
    public static final int REQUEST_CODE_UNBIND_WECHAT = 10001;
    public static final int REQUEST_CODE_UNREGISTER = 10002;
    /**
     * Both after-sales paths end in "?" so query parameters can be appended directly.
     */
    public static final String AfterSales_H5_URL = "sale.html#/applyList?";
    public static final String AfterSales_H5_URL_LIST = "sale.html#/userAfterSaleList?";

    /**
     * Each prefix ends in "/", so the relative customer-service paths below, which have no leading
     * slash, append directly.
     */
    public static final String KEFU_H5_URL_PREFIX_TEST = "http://192.168.2.29:6005/";
    public static final String KEFU_H5_URL_PREFIX_VERIFICATION = "http://verify.example:7005/";
    public static final String KEFU_H5_URL_PREFIX_PRODUCT = "http://kefu-h5.example/";
    /**
     * The source values 0, 1 and 2 differ per entry point and are carried in the query string.
     */
    public static final String KEFU_H5_URL_ORDER = "customerim?source=0";
    public static final String KEFU_H5_URL_GOODS = "customerim?source=1";
    public static final String KEFU_H5_URL_USER = "home?source=2";

    // 申请售后规则
    public static final String H5_PATH_AFTER_SALE_RULES = "/#/AfterSaleRules";
    // 优惠券规则
    public static final String H5_PATH_COUPON_RULES = "/#/CouponRules";
    //注册
    public static final String H5_PATH_REGISTER = "/#/register";
    //领券中心
    public static final String H5_COUPONMARKET = "/#/CouponMarket";
    //会员权益
    public static final String H5_VIP = "/#/VIPlevel";
    //登录
    public static final String H5_LOGIN = "/#/login";
    //注册协议
    public static final String H5_USER_AGREEMENT = "/#/registerAgreement";
    //常见问题
    public static final String H5_FAQ = "/#/FAQ";
    // 活动
    public static final String H5_PATH_ACTIVITY = "/#/activity?activeId=";
    /**
     * These activity paths end in "activeId=", so the id is appended directly, e.g. the path
     * followed by 123.
     */
    public static final String H5_PATH_NEW_USER_ACTIVITY = "/#/newUserActivity?activeId=";
    public static final String H5_PATH_LIMIT_ACTIVITY = "/#/limitActivity?activeId=";
    //新人专享
    public static final String H5_PATH_EXCLUSIVESERVE = "/#/exclusiveServe";
    // 邀请好友
    public static final String H5_PATH_INVITE_FRIENDS = "/#/WeChatSharing";

    // 开票选中订单
    public static final String H5_PATH_INVOICE = "/#/SelectOrder";

    // 充值说明
    public static final String H5_PATH_RECHARGE_DESCRIPTION = "/#/RechargeDescription";

    //余额明细
    public static final String H5_PATH_BALANCE_RECORD = "/#/BalanceRecord";

    /**
     * A string rather than a boolean, so comparisons must use equals against text.
     */
    public static final String ENCRYPT_YES = "1";

    /**
     * Not final, so this path can be changed at runtime.
     */
    public static  String H5_FREE_COUPONS = "/#/FreeCoupons";

    /**
     * Kept as the string "2", not a number.
     */
    public static final String REGISTER_SOURCE_ANDROID = "2";
    //秘钥托管
    public static final String H5_PATH_KEY_TRUSTEESHIP = "/#/KeyLists";

    /**
     * This group is not final, and some paths begin with "#" instead of "/#".
     */
    public static  String H5_PATH_ACCOUNT_STATEMENT = "#/AccountStatement";//对账单
    public static  String H5_PRIVACY_POLICY = "/#/LoginAgreement?keyword=PrivacyPolicy";//隐私协议
    public static  String H5_SERVICE_AGREEMENT = "/#/LoginAgreement?keyword=ServiceAgreement";//服务条款
    public static  String H5_PATH_BALANCE_DETAIL = "#/Balancedetails";//余额详情
    public static  String H5_PATH_QUALIFICATIONS = "#/Qualifications";//资质页面
    public static  String H5_PATH_MY_POINT = "#/MyPoints";//我的积分
    public static  String H5_PATH_PAYMENT_HISTORY ="/#/paymentHistory";//回款记录

    //微信APP_ID
    public static final String APP_ID_WECHAT = "WECHAT_APP_ID";
    //QQAPP_ID
    public static final String APP_ID_QQ = "QQ_APP_ID";

    //商品是否允许申请售后，false不允许申请，true允许申请

    public static final String GOODS_ALLOW_APPLY_AFTER_SALE = "goods_allow_apply_after_sale";

    //返包状态

    public final static String GOODS_RETURN_PACKING = "goods_return_packing";

    //商品库存

    public final static String GOODS_STOCK = "goods_stock";

    //商品限额

    public final static String GOODS_QUOTA = "goods_quota";

    /**
     * Feature tags are compared as exact strings; case matters, so "newPeople" does not match
     * "newpeople".
     */
    public static final String TAG_NEW_PRICE = "newPeople";//新人价

    public static final String TAG_COUPON = "coupon";//优惠券

    public static final String TAG_POINT_MALL = "pointMall";//积分商城

    public static final String TAG_NAV_INDEX = "index";

    public static final String TAG_NAV_CATEGORY = "category";

    public static final String TAG_NAV_CAR = "car";

    public static final String TAG_NAV_ME = "me";

    public static final String TAG_SIGNIN = "signIn";//签到

    public static final String TAG_COUPONMARKET = "couponMarket";//领券中心

    public static final String TAG_MY_ORDER = "myOrder";//我的订单

    //单独处理
    public static final String TAG_NAV_CENTER = "WelfareAgency";


    /**
     * Number of items requested per page in paged loading.
     */
    public static final int PAGE_SIZE = 10;

}
