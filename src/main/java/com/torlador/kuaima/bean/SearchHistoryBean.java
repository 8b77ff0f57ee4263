/*
 * Holds past search terms as a list of strings.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class SearchHistoryBean {
    public List<String> searchHistoryList;
}
