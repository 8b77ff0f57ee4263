/*
 * One plan notification for a receiver, with its read status and the plan it points to in
 * procurementPlans.
 */
package com.torlador.kuaima.bean;

import com.google.gson.annotations.SerializedName;

public class ProcurementPlanContent {

    /**
     * id : 100000
     * createdDate : 2016-04-26 15:29:04
     * lastModifiedDate : 2016-04-26 15:29:04
     * version : 0bc1ba4fc5e1447d2b7fe16df98c24a8f
     * userId : 1
     * planId : 10004
     * readStatus : 1
     * receiverId : 1
     * new : false
     */

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String version;
    public String userId;
    /**
     * 采购计划表id
     */
    public String planId;
    /**
     * 0:未读;1:已读
     */
    public String readStatus;
    /**
     * 收件人，一般为采购店家userId
     */
    public String receiverId;
    /**
     * Gson maps the key "new" here because that word is reserved in Java; the value is kept as a
     * String.
     */
    @SerializedName("new")
    public String newX;
    public ProcurementPlan procurementPlans;
}
