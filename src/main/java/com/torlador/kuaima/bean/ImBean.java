/*
 * Chat service configuration with an app key, tenant and config ids, a service number and a type.
 */
package com.torlador.kuaima.bean;

public class ImBean {
    public String appkey;
    public String tenantId;
    public String configId;
    // 客服系统使用
    public String imServieNo;

    // 默认接待组
    public String type;

}
