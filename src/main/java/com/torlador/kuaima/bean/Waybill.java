package com.torlador.kuaima.bean;

import java.io.Serializable;

/**
 * 运单
 *
 */
public class Waybill implements Serializable {
    /**
     * Every field is a String, so values like orderNumber and tel keep their exact text, including
     * leading zeros.
     */
    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String shortCode;   //编号
    public String consignee;    //收货人
    public String areaId;       //地区路径
    public String areaName;    //地区名称
    public String address;     //地址
    public String tel;         //电话
    public String driverName; //司机名称
    public String driverTel;  //司机电话
    public String numberPlate; //车牌
    public String other;        //其他
    public String deliveryTime; //配送时间
    public String memberId;     //用户id

    public String orderId;
    public String orderNumber;  //订单编号

    public String lineNumber; //线路编号
    public String storeName; //店铺名称


}
