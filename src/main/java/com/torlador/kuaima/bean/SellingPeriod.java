/*
 * Serializable record of one selling period whose fields are all public; the five constants name
 * possible status values, but nothing here checks that status holds one of them, and times stay as
 * unparsed strings.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class SellingPeriod implements Serializable {
    public static final  String  SELLING = "SELLING";
    public static final  String  NO_BEGUN = "NO_BEGUN";
    public static final  String  TODAY = "TODAY";
    public static final  String  TOMORROW = "TOMORROW";
    public static final  String END = "END";

    public String status;
    public String sellingDay;
    public String tremainingTime;
    public boolean isShow;
    public String beginTime;
    public String endTime;
    public String id;
    public String createdDate;
    public String lastModifiedDate;
}
