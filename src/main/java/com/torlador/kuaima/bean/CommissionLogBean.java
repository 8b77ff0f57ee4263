/*
 * One commission log entry with member, business id and number, memo and type; the money fields
 * are BigDecimal and the ids are boxed Long, so any of them can be null.
 */
package com.torlador.kuaima.bean;

import java.math.BigDecimal;

/**
 *佣金日志实体类
 *
 */

public class CommissionLogBean{
    public Member member;
    public BigDecimal credit;
    public BigDecimal debit;
    public Long memberId;
    public Long bizId;
    public BigDecimal commission;
    public String bizNo;
    public String memo;
    public String createdDate;
    public String id;
    public String type;
}
