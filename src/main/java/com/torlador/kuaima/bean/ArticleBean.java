/*
 * Article text with its SEO fields, author, hits, tags and an extra text field, plus shared names
 * for article kinds.
 */
package com.torlador.kuaima.bean;

import java.util.List;

/**
 * 文章实体类（服务协议，个人中心关于我们等）
 */

public class ArticleBean {

    public String content;
    public String seoDescription;
    public String author;
    public String path;
    public String hits;
    public String title;
    public String lastModifiedDate;
    public String seoKeywords;
    public String id;
    public String createdDate;
    public String isTop;
    public String seoTitle;
    public List<String> articleTags;


    /**
     * These static names belong to the class rather than to any one article and are shared by
     * every instance.
     */
    public static String PRIVACY_POLICY = "PrivacyPolicy";
    public static String SERVICE_AGREEMENT = "ServiceAgreement";
    public static String ABOUT_MINE = "AboutMine";
    public static String RECHARGE_AGREEMENT= "RechargeAgreement";
    public String text;
}
