/*
 * Serializable log attachment: an image plus BigDecimal lng and lat values.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderLogAttach implements Serializable {
    public String image;
    public BigDecimal lng;
    public BigDecimal lat;
}
