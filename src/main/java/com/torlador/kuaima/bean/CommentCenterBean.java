/*
 * One page of review-center items: the total count and the CommentCenterItem entries.
 */
package com.torlador.kuaima.bean;

import java.util.List;

/**
 *用于封装商品和订单编号
 */

public class CommentCenterBean  {

    public int total;
    public List<CommentCenterItem> content;


}
