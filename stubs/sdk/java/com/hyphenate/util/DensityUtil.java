// Stand-in for the Hyphenate helpdesk SDK's util (com.hyphenate.util, not served): dp to pixels by the display density.
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
