/*
 * Wraps the notice list and flattens it into plain content strings.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;
import java.util.List;

// 首页提示公告
public class NoticeRes {

    public List<Notice> noticeList;

    // 无公告时返回 null
    public ArrayList<String> getNoticeContent() {
        if (noticeList == null || noticeList.isEmpty()) {
            return null;
        }
        // Content is copied in list order, one string per notice, null content included.
        ArrayList<String> list = new ArrayList<>();
        for (Notice notice : noticeList) {
            list.add(notice.content);
        }
        return list;
    }
}
