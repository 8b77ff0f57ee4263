package com.torlador.kuaima.bean;

import java.math.BigDecimal;

public class memberCommissionReport {
    //时间时，记录对应的个人的今日/累计阶段总收益
    public BigDecimal amount;
    //用户id
    public Long memberId;
    //用户名称
    public String memberName;
    //时间
    public String times;
    /**
     * Starts at 1, while the other counts are boxed and stay null when unset.
     */
    public Integer orders=1;
    //订单总金额
    public BigDecimal orderAmount;
    //订单总数量
    public Integer orderTotal;
    //注册佣金的总金额
    public BigDecimal regisgerAmount;
    //注册佣金的总数量
    public Integer regisgerTotal;
    //徽标总数
    public Integer total;

    //头像
    public String userImg;
    //佣金类型
    public String type;
}
