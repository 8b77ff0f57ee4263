/*
 * Describes an ad slot, with its size, page group and tag, and the list of ads placed in it.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class AdPosition {

    public String correspondId;
    public String img;
    public int width;
    public String name;
    public String createdDate;
    public String lastModifiedDate;
    public String id;
    public String description;
    public String pageGroup;
    public int height;
    public String adPositionTag;
    public List<AdsEntity> ads;

    /**
     * AdsEntity is an inner, non-static class, so an instance can only be created through an
     * enclosing AdPosition.
     */
    public class AdsEntity {

        public String title;
        public String createdDate;
        public String path;
        public String lastModifiedDate;
        public String id;
        public String url;

    }


}
