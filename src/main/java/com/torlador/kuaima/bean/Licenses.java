/*
 * Serializable pairing of a licence type string with its image.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class Licenses implements Serializable {
    // businessLicense（营业执照）/foodBusinessLicense（食品经营证）/CIQ卫生证
    public String type;
    public String image;
}
