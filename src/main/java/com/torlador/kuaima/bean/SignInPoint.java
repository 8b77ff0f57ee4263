/*
 * Plain record of one sign-in: dates kept as strings, series and point as ints defaulting to 0.
 */
package com.torlador.kuaima.bean;

public class SignInPoint {
    public String signInDate;
    public int series;
    public int point;
    public String memberName;
    public String memberId;
    public String id;
    public String createdDate;
    public String lastModifiedDate;
}
