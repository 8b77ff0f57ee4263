/*
 * Refund detail whose private fields are reached through plain getters and setters; none of them
 * check or change the values.
 */
package com.torlador.kuaima.bean;

public class RefundDetailBean {


    private String appliyTime;
    private String bn;
    private String followUpReview;
    private String memberReason;
    private String sellerMsg;
    /**
     * state is a primitive int, so it reads 0 when never set, and a missing value cannot be told
     * apart from an explicit 0.
     */
    private int state;
    private String uploadImg;

    /**
     * Unlike ReceiverDTO's getters, these return the raw field, so string values may be null.
     */
    public String getAppliyTime() {
        return appliyTime;
    }

    public void setAppliyTime(String appliyTime) {
        this.appliyTime = appliyTime;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getFollowUpReview() {
        return followUpReview;
    }

    public void setFollowUpReview(String followUpReview) {
        this.followUpReview = followUpReview;
    }

    public String getMemberReason() {
        return memberReason;
    }

    public void setMemberReason(String memberReason) {
        this.memberReason = memberReason;
    }

    public String getSellerMsg() {
        return sellerMsg;
    }

    public void setSellerMsg(String sellerMsg) {
        this.sellerMsg = sellerMsg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUploadImg() {
        return uploadImg;
    }

    public void setUploadImg(String uploadImg) {
        this.uploadImg = uploadImg;
    }
}
