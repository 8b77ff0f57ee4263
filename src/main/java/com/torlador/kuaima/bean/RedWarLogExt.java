/*
 * Holds a single message string and nothing else.
 */
package com.torlador.kuaima.bean;

    public class RedWarLogExt{


        public String message;
    }
