/*
 * Purchase quota for a product, with a method that turns the quota type code into a localized
 * label.
 */
package com.torlador.kuaima.bean;

import android.content.Context;

import com.torlador.kuaima.R;

public class QuotaInfo {

    public String productId;
    public String quotaType;
    public int quota;
    public int availableQuota;


    /**
     * Maps four known codes to their string resources; any other value, null included, falls back
     * to the product quota label.
     */
    public String getQuotaType(Context c) {
        if ("QUOTA_MEMBER".equals(quotaType)) {
            return c.getString(R.string.quota_member);
        } else if ("QUOTA_ORDER".equals(quotaType)) {
            return c.getString(R.string.quota_order);
        } else if ("QUOTA_DAY".equals(quotaType)) {
            return c.getString(R.string.quota_day);
        } else if ("QUOTA_NEW_PEOPLE".equals(quotaType)) {
            return c.getString(R.string.quota_new_person);
        } else {
            return c.getString(R.string.quota_product);
        }
    }


}
