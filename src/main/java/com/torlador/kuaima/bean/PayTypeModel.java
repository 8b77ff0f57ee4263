/*
 * Pairs a payment type code with a name; the constructor leaves des null.
 */
package com.torlador.kuaima.bean;

public class PayTypeModel {
    public int type;

    public String name;

    public String des;

    public PayTypeModel(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
