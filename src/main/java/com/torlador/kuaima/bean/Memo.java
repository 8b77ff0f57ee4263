/*
 * Serializable holder for one memo field definition, with its name and type.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class Memo implements Serializable {
    public boolean isInputText;//是输入框还是选择
    public String memo;//备注名
    public String type;
}
