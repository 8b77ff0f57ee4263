/*
 * Spaces the cells of a fixed-column RecyclerView grid evenly by filling each item's offset
 * rectangle from its adapter position, with or without a full gap along the outer edges.
 */
package com.torlador.kuaima.feature.maintab.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        // Column comes from position modulo spanCount, so spanCount must be nonzero, and each item
        // is taken to fill exactly one span.
        int column = childAdapterPosition % spanCount;
        if (this.includeEdge) {
            int spacing = this.spacing;
            // With spanCount 3 and spacing 12, columns get left/right of 12/4, 8/8 and 4/12, so
            // each inner gap is 4+8=12 and both outer edges are 12.
            rect.left = spacing - ((column * spacing) / spanCount);
            rect.right = ((column + 1) * spacing) / spanCount;
            if (childAdapterPosition < spanCount) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
            return;
        }
        int spacing = this.spacing;
        rect.left = (column * spacing) / spanCount;
        rect.right = spacing - (((column + 1) * spacing) / spanCount);
        // Without edges only rows after the first get a top gap; for the same numbers columns get
        // 0/8, 4/4 and 8/0, still adding up to 12 between neighbours.
        if (childAdapterPosition >= spanCount) {
            rect.top = spacing;
        }
    }
}
