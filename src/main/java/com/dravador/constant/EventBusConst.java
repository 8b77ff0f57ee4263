/*
 * Integer codes that label EventCenter events, shared by senders and listeners, so each value must
 * stay unique. The values are unique but not contiguous: 10 and 19 are unused, and 14, 21 and 24
 * are declared out of order at the end, so check the whole class before choosing a new code.
 */
package com.dravador.constant;

public class EventBusConst {

    //订单信息更新
    public static final int ORDER_UPDATE = 4;

    //添加购物车
    public static final int CART_ADD = 5;
    //更新购物车数量
    public static final int UPDATE_CART_RED_COUNT = 6;
    //清空购物车小红点
    public static final int CLEAR_CART_CHECKED_STATUS = 7;
    //更新优惠券
    public static final int COUPON_UPDATE = 8;

    public static final int UPDATE_BOTTOM_NAV = 9;

    public static final int READ_NEW_MESSAGE = 11;//已读消息状态改变

    public static final int SHOW_CONFIRM_DIALOG = 12;//弹出确认弹窗

    public static final int NEW_MESSAGE = 13; //监听到新消息


    public static final int OEPN_RED_PACKET_DATE = 15;

    public static final int CART_CLEAR = 16;//清除购物车


    public static final int LOGIN_SUCCESS = 17;//登录完成发送消息

    public static final int SWITCH_CITY = 18;//切换城市 发送消息

    public static final int CALL_WECHAT_AUTH = 20;

    public static final int CREATE_STORE = 22; //创建门店


    public static final int RECHARGE_SUCCESS=23;//在线支付成功
    public static final int ONE_KEY_LOGIN_PAGE_CLOSED=25;
    public static final int SWITCH_SHOP=26;//切换店铺

    // 领取中心 刷新提款进度
    public static final int REFRESH_WITHDRAW_INDEX = 21;
    //刷新重包数量
    public static final int REFRESH_RED_PACKET_DATA = 14;

    //还款申请成功
    public static final int REPAY_SUCCESS = 24;
}
