/*
 * Product review with content, score, counters for thumbs-up, replies and views, a specification
 * list, an anonymity flag and the reviewing member.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class Review {

    public String id;
    public String content;
    public boolean isShow;
    public boolean isThumbsUp;
    public int score;
    public String createdDate;
    public String path;

    public String productId;
    public String storeId;
    public String orderItemId;
    public String imageUrl;
    public String lastModifiedDate;
    /**
     * These counters are primitive ints, so they read 0 when absent.
     */
    public int thumbsUpsNum;
    public int replyReviewsNum;
    public int browseNum;

    public List<String> specifications;
    public String rebate;
    public boolean flagAnonymity;
    public String version;
    public String role;
    public Member member;
}
