/*
 * Plain data holder for the url of an uploaded item.
 */
package com.torlador.kuaima.bean;

public class UploadBean {

  public String url;
}
