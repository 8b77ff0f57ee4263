/*
 * One brand record; countryId, logo and url are typed Object, so they hold whatever value is
 * assigned and must be cast before use.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class BrandBean implements  Serializable{

    public String id;
    public Object countryId;
    public String type;
    public String recommendFlag;
    public Object logo;
    public Object url;
    public String createdDate;
    public String lastModifiedDate;
    public String name;
}
