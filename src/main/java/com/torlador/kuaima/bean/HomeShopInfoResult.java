/*
 * Wraps an int status, a HomeShopInfo receiver and a verification status string.
 */
package com.torlador.kuaima.bean;

public class HomeShopInfoResult {
    public int status;
    public HomeShopInfo receiver;
    public String verifyStatus;//UNVERIFIED
}
