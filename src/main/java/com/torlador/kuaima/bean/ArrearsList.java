/*
 * One page of arrears: the total count and the Arrears entries in content.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class ArrearsList {

    public int total;
    public List<Arrears> content;
}
