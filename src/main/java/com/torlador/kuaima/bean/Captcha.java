/*
 * Captcha data: an image string, the captcha id and a uuid string.
 */
package com.torlador.kuaima.bean;

public class Captcha {

    public String baseImage;
    public String captchaId;
    public String baseUuid;
}
