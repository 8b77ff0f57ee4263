/*
 * Country entry with an area code, a combined display label and a string-backed default flag.
 */
package com.torlador.kuaima.bean;

public class CountryCode {
    public String country;
    public String areaCode;
    public String isDefault;//1是默认 0不是默认
    public String getCountryAndCode(){
        return country +"  "+areaCode;
    }

    /**
     * True only for the exact string "1"; null, "0" or any other text gives false.
     */
    public boolean getIsDefault() {
        return "1".equals(isDefault);
    }
}
