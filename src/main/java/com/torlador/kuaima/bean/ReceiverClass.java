/*
 * Selectable category entry whose constructor sets all seven fields, including the mutable
 * isSelect flag.
 */
package com.torlador.kuaima.bean;

public class ReceiverClass {

    public String code;
    public int level;
    public String name;
    public int rank;

    public String id, Pcode;
    public boolean isSelect;

    public ReceiverClass(String code, int level, String name, int rank, String id, String pcode, boolean isSelect) {
        this.code = code;
        this.level = level;
        this.name = name;
        this.rank = rank;
        this.id = id;
        Pcode = pcode;
        this.isSelect = isSelect;
    }
}
