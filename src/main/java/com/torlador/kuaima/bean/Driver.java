/*
 * Position record with id strings, a time string, and longitude and latitude as doubles.
 */
package com.torlador.kuaima.bean;

public class Driver {

    public String id;
    public String username;
    public String sn;
    public String lineSn;
    public String time;
    public double lng;
    public double lat;
}
