/*
 * Records each laid-out child's height under its adapter position after every layout pass. The
 * scroll offset is then the sum of the recorded heights above the first visible row plus how far
 * that row is scrolled off the top; rows never laid out count as 0.
 */
package com.torlador.kuaima.feature.maintab;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * LinearLayoutManager that remembers the height of each laid-out row, so the vertical scroll
 * offset is exact even when rows differ in height.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Entries are only ever added or overwritten, never removed.
     */
    private final Map<Integer, Integer> heights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            heights.put(getPosition(child), child.getHeight());
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) return 0;
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) return 0;
        // Example: with heights 100, 150 and 100 recorded for rows 0 to 2, and row 3 first with
        // its top at -40, the offset is 40 + 350 = 390.
        int offset = -getDecoratedTop(firstView);
        for (int i = 0; i < first; i++) {
            Integer h = heights.get(i);
            offset += h == null ? 0 : h;
        }
        return offset;
    }
}
