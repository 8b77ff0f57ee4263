/*
 * A HorizontalScrollView takes only one child, so a single horizontal LinearLayout is added as
 * that child. setData fills it with one view per adapter position.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip that lays out every view of an adapter side by side.
 */
public class HScrollView extends HorizontalScrollView {

    private final LinearLayout container;

    public HScrollView(Context context) {
        this(context, null);
    }

    public HScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
    }

    public void setData(BaseAdapter adapter) {
        // Old views are dropped first, so each call shows only the new adapter's items.
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so every item is created anew. The strip shows a
            // snapshot until setData is called again.
            container.addView(adapter.getView(i, null, container));
        }
    }
}
