/*
 * Holds one string per app document, such as several agreements, an about page, questions,
 * business cooperation and a real-name image. All fields are private and reached only through
 * getter and setter pairs. Each accessor reads or writes its field directly with no checks, so
 * null or empty values pass through unchanged.
 */
package com.torlador.kuaima.bean;

public class DocumentDto {

    /**
     * 认证中心
     */
    private String certification;
    /**
     * 注册协议
     */
    private String register;
    /**
     * 关于我们
     */
    private String aboutOur;
    /**
     * 钱包协议
     */
    private String wallet;
    /**
     * 交易协议
     */
    private String trade;

    /**
     * 优惠券协议
     */
    private String coupon;

    /**
     * 朋友分享协议
     */
    private String friendsShare;

    /**
     * Unlike the fields above, these three carry no Chinese note, but they follow the same
     * accessor pattern.
     */
    private String question;

    private String businessCooperation;

    /**
     * realNameImg is a string like the rest, and nothing here constrains its format.
     */
    private String realNameImg;

    /**
     * The pairs below are plain pass-throughs: none of them copies, trims or validates, and
     * setters overwrite without checking.
     */
    public String getRealNameImg() {
        return realNameImg;
    }

    public void setRealNameImg(String realNameImg) {
        this.realNameImg = realNameImg;
    }

    public String getBusinessCooperation() {
        return businessCooperation;
    }

    public void setBusinessCooperation(String businessCooperation) {
        this.businessCooperation = businessCooperation;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getAboutOur() {
        return aboutOur;
    }

    public void setAboutOur(String aboutOur) {
        this.aboutOur = aboutOur;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getFriendsShare() {
        return friendsShare;
    }

    public void setFriendsShare(String friendsShare) {
        this.friendsShare = friendsShare;
    }
}
