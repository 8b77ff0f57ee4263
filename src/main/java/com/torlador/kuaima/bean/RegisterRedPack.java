/*
 * Member-linked amount record with its id, the member's id, name and username, and timestamps.
 */
package com.torlador.kuaima.bean;

public class RegisterRedPack {


    public String createdDate, lastModifiedDate;
    public String id;
    public String memberId;
    public String memberName;
    public String memberUsername;
    public double amount;
}
