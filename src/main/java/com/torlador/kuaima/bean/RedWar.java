/*
 * RedWar event record with begin and end times, endSecond and pendingSecond counters, quantity,
 * amount and status, all plain data.
 */
package com.torlador.kuaima.bean;

public class RedWar {

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String name;
    public String type;
    public String beginTime;
    public String endTime;
    public long endSecond;
    public long pendingSecond;
    public int quantity;
    public double amount;
    public String status;
}
