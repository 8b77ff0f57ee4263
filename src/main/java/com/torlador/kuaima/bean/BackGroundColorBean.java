/*
 * Background color entry for an ad picture: a color string with float distance and pellucidity
 * values, read and written through getters and setters.
 */
package com.torlador.kuaima.bean;

/**
 * 广告uri背景颜色
 */
public class BackGroundColorBean {
    private String color;

    /**
     * Float fields that are never set stay 0, so the getters return 0 rather than null.
     */
    private float distance;

    private float pellucidity;

    public String getColor() {
        return color;
    }

    public float getDistance() {
        return distance;
    }

    public float getPellucidity() {
        return pellucidity;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setPellucidity(float pellucidity) {
        this.pellucidity = pellucidity;
    }

}
