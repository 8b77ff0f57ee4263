/*
 * Collects the BottomBarItem children once the layout is inflated, gives each a fixed position in
 * the order they appear, and hooks its click. A click first records the old currentItem, then
 * stores the clicked position through setCurrentItem, and only then hands both positions to the
 * listener, so the listener sees the new item already current. Children of other types are skipped
 * and take no position. Unread counts are sent to items by that same position.
 */
package com.dravador.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarItem children; a tap makes the item current and tells the listener which
 * position was current before. The items' looks are set by the screen (BottomBarItem.setStatus).
 */
public class BottomBarLayout extends LinearLayout {

    /**
     * Called after currentItem has already changed; previousPosition equals currentPosition when
     * the current item is tapped again.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition);
    }

    /**
     * Holds only BottomBarItem children, in child order, and the index here is the position used
     * everywhere else: with another view between items, child 2 can still be position 1.
     */
    private final List<BottomBarItem> items = new ArrayList<>();
    /**
     * Starts at 0 until a tap or a setCurrentItem call changes it.
     */
    private int currentItem;
    private OnItemSelectedListener listener;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof BottomBarItem)) continue;
            final BottomBarItem item = (BottomBarItem) getChildAt(i);
            // Read before add, so it is the item's index in items, not its child index.
            final int position = items.size();
            items.add(item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setCurrentItem overwrites it, so the listener gets the true
                    // previous position.
                    int previous = currentItem;
                    setCurrentItem(position);
                    if (listener != null) listener.onItemSelected(item, previous, position);
                }
            });
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Positions at or past the end are ignored, and position counts BottomBarItem children only.
     */
    public void setUnreadCount(int position, int count) {
        if (position < items.size()) items.get(position).setUnreadNum(count);
    }
}
