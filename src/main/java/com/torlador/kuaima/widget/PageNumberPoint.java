/*
 * bindViewPager creates one dot view per page, colours the dots through select, and then follows
 * page changes through a listener on the pager. select rebuilds every dot's background: orange for
 * the chosen index and grey for the rest.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot a page of a ViewPager; the dot of the current page is highlighted.
 */
public class PageNumberPoint extends LinearLayout {

    public PageNumberPoint(Context context) {
        this(context, null);
    }

    public PageNumberPoint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNumberPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void bindViewPager(ViewPager viewPager) {
        removeAllViews();
        // A pager without an adapter gives no dots. The count is read once, so the number of dots
        // only changes on another bindViewPager call.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Dots are 8 dp square. At density 3 that is 24 px, with a 12 px margin on each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new oval is made for each dot, since sharing one drawable between views would also
            // share its colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position outside the range of dots leaves them all grey.
            dot.setColor(i == position ? Color.parseColor("#FF5A00") : Color.parseColor("#CCCCCC"));
            getChildAt(i).setBackground(dot);
        }
    }
}
