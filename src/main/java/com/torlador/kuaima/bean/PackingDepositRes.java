/*
 * One page of packing retrieval records plus the total count.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class PackingDepositRes {

    public int total;
    public List<PackingRetrieve> content;


}
