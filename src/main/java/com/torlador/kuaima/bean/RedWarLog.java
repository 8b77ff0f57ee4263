/*
 * One RedWarLog entry that links a member to a config by id and name, with an amount and a day.
 */
package com.torlador.kuaima.bean;

public class RedWarLog {


    public double amount;
    public String createdDate, lastModifiedDate;
    public String redWarLogConfigId;

    public String id;
    public String redWarLogConfigName;
    public String day;
    public String memberId;
    public String memberUsername;
    public String memberName;

}
