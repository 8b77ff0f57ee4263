/*
 * Serializable delivery slot with a date, begin and end times, a name and a selection flag.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class DeliveryTime implements Serializable {
    public String date;
    public String begin;
    public String end;
    public String name;
    public boolean isChecked;
    /**
     * Appends ":00" to begin, so a begin of "09:30" becomes "<date> 09:30:00". A null part prints
     * as "null".
     */
    public String getDatesAndBeginTime(){
        return date+" " + begin+":00";
    }
    public String getTimePeriod(){
        return begin +"—" + end;
    }
}
