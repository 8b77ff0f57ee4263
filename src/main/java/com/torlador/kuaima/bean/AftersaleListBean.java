/*
 * One page of after-sales requests: the total count as text, the entries in content and an extra
 * data string.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class AftersaleListBean {

    public String total;
    public List<AftersaleEvaluate> content;
    public String extData;
}
