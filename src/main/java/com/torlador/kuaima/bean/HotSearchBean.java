/*
 * Wraps a single list of hot search strings.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class HotSearchBean {
    public List<String> list;
}
