/*
 * A procurement plan header with the sales and purchase names, creator info and its PlanData
 * lines; both classes are Serializable.
 */
package com.torlador.kuaima.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 采购计划详情
 */
public class ProcurementPlan implements Serializable {

    public boolean isChecked;

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String version;
    public String salesName;
    public String purchaseName;
    /**
     * 1:销售主动创建2:被动创建代表采购主动发起的
     */
    public String createType;
    public String userId;

    /**
     * Maps the JSON key "new", which is a reserved word in Java.
     */
    @SerializedName("new")
    public String newX;
    public String sort;
    public String exclusiveCustomerId;

    public List<PlanData> planDatas;

}
