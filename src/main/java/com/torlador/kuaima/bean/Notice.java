/*
 * Field holder for one notice: text, link, creation date, visibility and position.
 */
package com.torlador.kuaima.bean;

/**
 * 公告通知
 */
public class Notice {

    public String content;
    public String link;
    public String createdDate;
    public boolean isShow;
    public String id;
    public String position;
}
