/*
 * Third-party login kinds whose type string equals the constant's own name, read through getType.
 */
package com.torlador.kuaima.enums;

/**
 * 描述：第三方登录type
 */
public enum ThirdLoginType {
    // QQ登录
    AndroidQQLogin("AndroidQQLogin"),
    weixinAndroidAppLoginPlugin("weixinAndroidAppLoginPlugin");//微信

    String type;

    ThirdLoginType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
