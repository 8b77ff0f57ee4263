/*
 * One message record with its business entity, text and title, plus separate sender-side and
 * receiver-side read and delete flags held in the nested MessageStatus.
 */
package com.torlador.kuaima.bean;

public class MessageBean {
    public String bizId;
    /**
     * 业务实体
     */
    public BizObject bizObject;
    /***
     * 内容
     */
    public String content;
    /**
     * 时间
     */
    public String createdDate;
    public String id;
    public String lastModifiedDate;
    public String tip;
    public MessageStatus fromUserMessageStatus;

    // 是否已读
    public MessageStatus toUserMessageStatus;

    public String title;

    public static class MessageStatus {

        public boolean isDeleted;
        public boolean isRead;
    }
}
