/*
 * Serializable data holder for one store's details, status and expiry.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

/**
 * @ClassName Store
 */
public class Store implements Serializable {

  public String createdDate;
  public String lastModifiedDate;
  public String id;
  public String name;
  public String type;
  public String path;
  public String mobile;
  public boolean isEnabled;
  public String status;
  public String introduction;
  /**
   * zipCode, address and phone are typed Object, so callers must check or cast them before use.
   */
  public Object zipCode;
  public Object address;
  public Object phone;
  public String email;
  public String endDate;
  public boolean hasExpired;

  public String logo;

}
