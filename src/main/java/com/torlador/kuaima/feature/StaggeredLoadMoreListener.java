package com.torlador.kuaima.feature;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/*瀑布流加载更多监听*/
public abstract class StaggeredLoadMoreListener extends RecyclerView.OnScrollListener {

    private StaggeredGridLayoutManager layoutManager;

    private int[] lastVisiblePositions;

    private int itemCount;

    private int lastLoadedItemCount;

    private int spanCount;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only staggered grids are handled; other layout managers are ignored.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            spanCount = layoutManager.getSpanCount(); //列数
            itemCount = layoutManager.getItemCount(); //项数
            // Passing null makes the manager allocate one entry per span.
            lastVisiblePositions = layoutManager.findLastCompletelyVisibleItemPositions(null);
            // Fires when any span's last fully visible item is the final item, and only once
            // per item count. For example, with 20 items it fires once, then waits until the count
            // changes, say to 40.
            int lastPosition = RecyclerView.NO_POSITION;
            for (int position : lastVisiblePositions) {
                lastPosition = Math.max(lastPosition, position);
            }
            if (lastLoadedItemCount != itemCount &&
                    lastPosition == itemCount - 1) {
                lastLoadedItemCount = itemCount;
                onLoadMore();
            }
        }
    }
}
