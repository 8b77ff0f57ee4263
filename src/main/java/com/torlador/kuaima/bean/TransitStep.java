/*
 * Plain data holder for one time-stamped step of a tracking record.
 */
package com.torlador.kuaima.bean;

/**
 * 快递跟踪
 *
 */
public class TransitStep {

  public String time;
  public String context;
  public String ftime;
}
