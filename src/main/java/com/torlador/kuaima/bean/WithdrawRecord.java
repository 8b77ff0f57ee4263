/*
 * Plain data holder for one withdrawal request.
 */
package com.torlador.kuaima.bean;

public class WithdrawRecord {

  /**
   * accountHolder and bank are typed Object and need checking before use.
   */
  public Object accountHolder;
  public Object bank;
  public String lastModifiedDate;
  public String memberUsername;
  public String createdDate;
  public String account;
  public String memberName;
  public double amount;
  public String id;
  public String memberId;
  public String cashType;
  public String status;
}
