/*
 * Key strings for stored visitor and agent profile values; KFUISettingUtil reads the two avatar
 * keys through Hawk.
 */
package com.hyphenate.helpdesk.easeui.tool;

/*
* 访客信息
* */
public class KFPreferenceKey {
    public static final String USER_NAME = "user_name"; // 访客名字
    public static final String USER_AVATAR = "user_avatar"; // 访客头像
    /*
    * 客服信息
    * */
    public static final String AVATAR = "avatar";
    public static final String NICKNAME = "userNickname";
}
