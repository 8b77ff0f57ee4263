/*
 * One page of plan notifications; total, pageNumber and pageSize are strings and need parsing
 * before any arithmetic.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class ProcurementPlanRes {

    /**
     * total : 1
     * content : [{"id":"100000","createdDate":"2016-04-26 15:29:04","lastModifiedDate":"2016-04-26 15:29:04","version":"0bc1ba4fc5e1447d2b7fe16df98c24a8f","userId":"1","planId":"10004","readStatus":"1","receiverId":"1","new":false}]
     * pageNumber : 1
     * pageSize : 10
     */

    public List<ProcurementPlanContent> content;
    public String total;
    public String pageNumber;
    public String pageSize;
}
