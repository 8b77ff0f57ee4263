/*
 * One review entry with the reviewed product's name, image and specifications, reply reviews as
 * Review objects, and like and browse counts.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class MyCommentBean {

    public String id;
    public String createdDate;
    public String content;
    public String role;
    public int score;
    public String productName;
    public String productId;
    public String productThumbnail;
    public boolean isShow;
    public String imageUrl;
    public List<String> specifications;


    public List<Review> replyReviews;
    public String productCaption;

    public int likeNum;
    public int browseNum;
}
