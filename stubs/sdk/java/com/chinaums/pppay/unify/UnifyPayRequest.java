// Stand-in for Chinaums UnifyPay (com.chinaums.pppay.unify, not served): billing; a pay request, kept as given.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
