/*
 * Package-private carrier record with name, code, URL and phone, usable only inside this package.
 */
package com.torlador.kuaima.bean;

class DeliveryCorp {

    public String createdDate;
    public String lastModifiedDate;
    public String id;
    public String name;
    public String code;
    public String url;
    public String phone;
}
