/*
 * Carries a single millisecond timestamp in currentTimeMillis.
 */
package com.torlador.kuaima.bean;

public class RedWarConfigExtData {
    public long currentTimeMillis;
}
