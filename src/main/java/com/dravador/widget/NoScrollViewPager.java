package com.dravador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止viewPager横向滚动
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //覆写该方法使ViewPager不拦截TouchEvent
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // This always returns false, so the pager never intercepts a touch sequence from its
        // children. Its own onTouchEvent does not consume touches either.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
