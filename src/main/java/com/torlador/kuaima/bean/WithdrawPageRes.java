/*
 * Holds one page of withdrawal records with total count and extra data.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class WithdrawPageRes {

  public int total;
  public ExtData extData;
  public List<WithdrawRecord> content;
}
