/*
 * Plain data holder for one start-up advertisement record.
 */
package com.torlador.kuaima.bean;

public class StartUpAdvDto {

  public String createdDate;
  public String lastModifiedDate;
  public String id;
  public String title;
  public Object content;
  public String path;
  public String url;
}
