/*
 * Claims nested scrolls only when they are vertical, come from a ChildRecyclerView, and start
 * after initLayoutManager has seen a layout manager. While this list can still scroll toward its
 * end, it takes positive dy and positive fling velocity before the child does. It takes negative
 * dy only from what the child left unused.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Outer list whose last row holds a ChildRecyclerView. Scrolling up in the child first moves this
 * list to its end; scrolling down first brings the child to its top, then moves this list.
 */
public class ParentRecyclerView extends RecyclerView {

    private ChildRecyclerView currentChild;
    /**
     * Stays false until initLayoutManager runs with a layout manager set, so call it after
     * setLayoutManager or no nested scroll is accepted.
     */
    private boolean nestedReady;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initLayoutManager() {
        nestedReady = getLayoutManager() != null;
    }

    public void setCurrentChildRecyclerView(ChildRecyclerView child) {
        currentChild = child;
    }

    public RecyclerView findNestedScrollingChildRecyclerView() {
        return currentChild;
    }

    public boolean isChildRecyclerViewCanScrollUp() {
        return currentChild != null && currentChild.canScrollVertically(-1);
    }

    /**
     * Also true when the content fits without scrolling.
     */
    public boolean isScrollEnd() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return nestedReady && target instanceof ChildRecyclerView && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Example: the child reports dy 30 while this list can still move toward its end, so this
        // list scrolls 30, marks all 30 as consumed, and the child does not scroll.
        if (dy > 0 && canScrollVertically(1)) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A negative leftover means the child has reached its top, so the rest scrolls this list
        // back up.
        if (dyUnconsumed < 0) scrollBy(0, dyUnconsumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Returning true keeps the child from flinging, so only this list moves.
        if (velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }
}
