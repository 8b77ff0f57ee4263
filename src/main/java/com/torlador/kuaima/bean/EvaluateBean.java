/*
 * Product review record holding the comment text and type, score, anonymity flag, reviewer id,
 * name and avatar, goods name and image, spec info, a shown-images string, a follow-up review's
 * title, text, time and images, and like and reply counts. All state is private and moves through
 * getter and setter pairs that pass values in and out unchanged. Int fields default to 0 and
 * object fields to null until a setter runs.
 */
package com.torlador.kuaima.bean;

public class EvaluateBean {

    private String comment;
    private String commentType;
    private String additionalEvalTitle;
    private String additionalEvalComment;
    /**
     * Stored as a long, while evaluateTime below is a String, so the two times need different
     * handling.
     */
    private long additionalEvalTime;
    /**
     * Images are held in a single string, and any parsing of it into separate items happens
     * outside this class.
     */
    private String showImgs;
    private String specInfo;
    private String evalGoodsId;
    private String gevalFrommemberAvatar;
    private String gevalFrommembername;
    private String gevalFrommemberid;
    /**
     * An int flag rather than a boolean. setGevalIsanonymous stores any number, and
     * getGevalIsanonymous returns it as is.
     */
    private int gevalIsanonymous;
    private int gevalScore;
    private String goodsImage;
    private String goodsName;
    private String tranName;
    /**
     * Kept as text, so sorting or comparing these times requires parsing first.
     */
    private String evaluateTime;
    private int hadAdditionalEval;  //是否有商家回复 0:无 1:有
    private String accessed;
    private String additionalEvalImgs;
    /**
     * isLiked is an int that its setter stores without limiting it to particular values.
     */
    private int isLiked;
    /**
     * Neither count is bounded here, so negative values are stored as given.
     */
    private int replyCount;
    private int likeCount;

    public String getAccessed() {
        return accessed;
    }

    public void setAccessed(String accessed) {
        this.accessed = accessed;
    }

    public String getAdditionalEvalImgs() {
        return additionalEvalImgs;
    }

    public void setAdditionalEvalImgs(String additionalEvalImgs) {
        this.additionalEvalImgs = additionalEvalImgs;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Returns the raw int. Callers compare it against the 0 or 1 meaning noted on the field.
     */
    public int getHadAdditionalEval() {
        return hadAdditionalEval;
    }

    public void setHadAdditionalEval(int hadAdditionalEval) {
        this.hadAdditionalEval = hadAdditionalEval;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getAdditionalEvalTitle() {
        return additionalEvalTitle;
    }

    public void setAdditionalEvalTitle(String additionalEvalTitle) {
        this.additionalEvalTitle = additionalEvalTitle;
    }

    public String getAdditionalEvalComment() {
        return additionalEvalComment;
    }

    public void setAdditionalEvalComment(String additionalEvalComment) {
        this.additionalEvalComment = additionalEvalComment;
    }

    /**
     * Returns the stored long, or 0 if it was never set.
     */
    public long getAdditionalEvalTime() {
        return additionalEvalTime;
    }

    public void setAdditionalEvalTime(long additionalEvalTime) {
        this.additionalEvalTime = additionalEvalTime;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public String getEvalGoodsId() {
        return evalGoodsId;
    }

    public void setEvalGoodsId(String evalGoodsId) {
        this.evalGoodsId = evalGoodsId;
    }

    public String getGevalFrommemberAvatar() {
        return gevalFrommemberAvatar;
    }

    public void setGevalFrommemberAvatar(String gevalFrommemberAvatar) {
        this.gevalFrommemberAvatar = gevalFrommemberAvatar;
    }

    public String getGevalFrommembername() {
        return gevalFrommembername;
    }

    public void setGevalFrommembername(String gevalFrommembername) {
        this.gevalFrommembername = gevalFrommembername;
    }

    public String getGevalFrommemberid() {
        return gevalFrommemberid;
    }

    public void setGevalFrommemberid(String gevalFrommemberid) {
        this.gevalFrommemberid = gevalFrommemberid;
    }

    public int getGevalIsanonymous() {
        return gevalIsanonymous;
    }

    public void setGevalIsanonymous(int gevalIsanonymous) {
        this.gevalIsanonymous = gevalIsanonymous;
    }

    /**
     * The score is stored and returned with no range check.
     */
    public int getGevalScore() {
        return gevalScore;
    }

    public void setGevalScore(int gevalScore) {
        this.gevalScore = gevalScore;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTranName() {
        return tranName;
    }

    public void setTranName(String tranName) {
        this.tranName = tranName;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    /**
     * Returns the combined image string unchanged, or null if it was never set.
     */
    public String getShowImgs() {
        return showImgs;
    }

    public void setShowImgs(String showImgs) {
        this.showImgs = showImgs;
    }
}
