/*
 * Promotion entry holding display data, its current selling period and its products, with equality
 * by id and a comma-separated image field split on demand.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.util.List;

public class PromotionModel {

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String title;
    public String tag;
    public String path;
    public boolean isEnabled;
    public String type;
    public String image;
    public String name;
    public String icon;
    public boolean isShow;
    public String endDate;

    public SellingPeriod currSellingPeriod;
    public boolean isSellingPeriod;

    public List<Product> productList;
    public int recruitNChoseOne;

    /**
     * Comma-separated image list, read only through getSpecialImages.
     */
    private String specialImages;

    /**
     * Equality uses id alone, so id must be non-null on the receiver or this throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof PromotionModel))
            return false;
        PromotionModel other = (PromotionModel) obj;
        return id.equals(other.id);
    }

    /**
     * Splits on commas, so "a.jpg,b.jpg" gives two entries; when the field is null or empty the
     * result is null rather than an empty array.
     */
    public String[] getSpecialImages() {
        if (!TextUtils.isEmpty(specialImages)) {
            return specialImages.split(",");
        }
        return null;
    }
}
