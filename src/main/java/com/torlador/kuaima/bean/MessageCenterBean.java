/*
 * Unread count for one message type, as a plain field holder.
 */
package com.torlador.kuaima.bean;

/**
 * 消息类型与未读数量
 */
public class MessageCenterBean {
    public String id;
    public int unreads;

    /**
     * 类型
     */
    public String type;
}
