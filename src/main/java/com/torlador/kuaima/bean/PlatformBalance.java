package com.torlador.kuaima.bean;

/**
 * 余额
 */
public class PlatformBalance {


    /**
     * id : ff8080815aeb14e8015aeb162ba50001
     * credits : 0
     * credit : 350000.0000
     */

    public String id;
    /**
     * credits and credit are separate values from the response and are not interchangeable.
     */
    public double credits;
    public double credit;

}
