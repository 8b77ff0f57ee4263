/*
 * String keys under which values such as the token, first-launch flag, search history and dialog
 * flags are saved. The key text must not change, or values saved under the old text are no longer
 * found.
 */
package com.dravador.constant;

public class HawkConst {

    public static final String TOKEN = "token";
    public static final String TOKEN_MODEL = "token_model";
    public static final String FIRST_IN = "first_in";
    public static final String LOGGED_DATE = "LOGGED_DATE";
    public static final String LOCATED_CITY = "LOCATED_CITY";
    //签到用
    public static final String AREA_CODE = "area_code";
    public static final String LOGGED_ACCOUNT = "LOGGED_ACCOUNT";
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * MEMBER_TABLE, IS_OPEN_CAPTCHA and UNIFIED_CERTIFICATION_URL lack final, so their key text
     * can be changed at runtime, which also changes where values are read and written.
     */
    public static String  MEMBER_TABLE="member_table";
    public static final String SETTING_TABLE="setting_table";
    public static final String KEY_SHOW_BAG_AD = "KEY_SHOW_BAG_AD";
    public static final String HAS_UNREAD_MESSAGE = "has_unread_message";
    public static final String NAVIGATION_MAIN = "navigation_main";
    public static final String CENTER_NAV_URL = "CENTER_NAV_URL";
    public static final String REDWAR_ALARM = "REDWAR_ALARM";
    public static final String HIDE_PRICE_IF_UNREVIEWED = "HIDE_PRICE_IF_UNREVIEWED";
    public static String IS_OPEN_CAPTCHA="IS_OPEN_CAPTCHA";
    public static String UNIFIED_CERTIFICATION_URL="UNIFIED_CERTIFICATION_URL";//认证之前的链接

    public static final String ACCOUNT_REMINDS_HAS_READ="ACCOUNT_REMINDS_HAS_READ";//首页账户动态是否已读
    public static final String USER_NAME="USER_NAME";//登录成功之后用户名缓存


    //欠款弹框是否显示
    public static final String KEY_SHOW_ARREARS_DIALOG="KEY_SHOW_ARREARS_DIALOG";

    public static final String AGREED_TO_PRIVACY_AGREEMENT = "AGREED_TO_PRIVACY_AGREEMENT";

}
