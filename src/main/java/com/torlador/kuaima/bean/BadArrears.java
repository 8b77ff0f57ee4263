/*
 * A list of Arrears with one amount, which getArrearsAmount returns as text through
 * StringUtils.formatTwoDecimals.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;

import app.util2.StringUtils;

public class BadArrears {

    public ArrayList<Arrears> arrearsList;
    public double arrearsAmount;
    public String getArrearsAmount(){
        return StringUtils.formatTwoDecimals(arrearsAmount);
    }
}
