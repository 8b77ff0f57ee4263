/*
 * List of MyCommentBean entries together with an integer total.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class MyCommentDto {
    public int total;

    public List<MyCommentBean> content;
}
