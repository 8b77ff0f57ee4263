/*
 * Pairs a header flag with a token model in two public fields.
 */
package com.torlador.kuaima.bean;

public class Send2JsModel {

    public boolean header;
    public TokenModel token;
}
