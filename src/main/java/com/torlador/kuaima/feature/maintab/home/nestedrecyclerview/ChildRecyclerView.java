/*
 * Turns on nested scrolling and turns off overscroll, so its vertical scroll reaches
 * ParentRecyclerView through the nested scroll callbacks and no edge glow appears when it hits its
 * top or bottom.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inner list inside the last row of a ParentRecyclerView; it hands the scroll it does not use to
 * the outer list by nested scrolling.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
