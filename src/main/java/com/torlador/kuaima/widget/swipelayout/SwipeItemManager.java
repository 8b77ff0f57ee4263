/*
 * Records which adapter positions are open and keeps recycled SwipeLayout views in step with that
 * record. bindView wires each layout once with a swipe listener, which updates the record on open
 * and close, and a layout listener, which restores the view from the record on each layout pass.
 * On rebinds only the position is changed. Single mode stores one position and closes the other
 * shown layouts when one opens; Multiple mode keeps a set.
 */
package com.torlador.kuaima.widget.swipelayout;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import swipeadapter.SwipeAdapterInterface;

public class SwipeItemManager {

    private SwipeMode mode = SwipeMode.Single;

    protected SwipeAdapterInterface adapterInterface;

    /**
     * -1 means nothing is open in Single mode. Multiple mode uses openPositions instead, and each
     * mode reads only its own field.
     */
    protected int openPosition = -1;
    protected Set<Integer> openPositions = new HashSet<Integer>();
    /**
     * Holds every layout bindView has wired. It grows until removeShownLayout or setMode is
     * called.
     */
    protected Set<SwipeLayout> shownLayouts = new HashSet();

    public SwipeItemManager(SwipeAdapterInterface adapterInterface) {
        if (adapterInterface == null)
            throw new IllegalArgumentException("SwipeAdapterInterface can not be null");

        this.adapterInterface = adapterInterface;
    }

    public void bindView(View view, int position) {
        int resId = adapterInterface.getSwipeLayoutResourceId(position);
        ItemLayoutListener onLayoutListener;
        ItemSwipeListener swipeListener;
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");


        // The tag, keyed by the layout resource id, marks a layout that is already wired. A
        // recycled view keeps its listeners and only their position changes, so listeners are
        // never added twice.
        if (swipeLayout.getTag(resId) == null) {
            onLayoutListener = new ItemLayoutListener(position);
            swipeListener = new ItemSwipeListener(position);
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.addOnLayoutListener(onLayoutListener);
            swipeLayout.setTag(resId, new SwipeTag(position, swipeListener, onLayoutListener));
            shownLayouts.add(swipeLayout);
        } else {
            SwipeTag tag = (SwipeTag) swipeLayout.getTag(resId);
            tag.swipeListener.setPosition(position);
            tag.openListener.setPosition(position);
        }
    }

    /**
     * close all items except one
     * @param exclude : the only item you don't want to close
     */
    public void closeAllExcept(SwipeLayout exclude) {
        for (SwipeLayout s : shownLayouts) {
            if (s != exclude)
                s.close();
        }
    }

    /**
     * close all items left swipe or right swipe.
     */
    public void closeAllItems() {
        if (mode == SwipeMode.Multiple)
            openPositions.clear();
        else
            openPosition = -1;

        for (SwipeLayout layout : shownLayouts)
            layout.close();

    }

    public boolean isOpen(int position) {
        // In Single mode with openPosition 3, isOpen(3) is true and isOpen(4) is false; the set is
        // not consulted.
        return mode == SwipeMode.Multiple ? openPositions.contains(Integer.valueOf(position)) : openPosition == position;
    }

    public void removeShownLayout(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    /**
     * change the mode and forget all open positions and shown layouts.
     */
    public void setMode(SwipeMode aMode) {
        mode = aMode;
        openPositions.clear();
        shownLayouts.clear();
        openPosition = -1;
    }


    class ItemLayoutListener implements SwipeLayout.LayoutStateListener {
        private int position;

        ItemLayoutListener(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {
            // Makes a rebound view match the record for the position it now stands for.
            if (isOpen(position))
                layout.open(false, false);
            else
                layout.close(true, false);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    class ItemSwipeListener extends SimpleSwipeListener {
        private int position;

        ItemSwipeListener(int position) {
            this.position = position;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == SwipeMode.Multiple) {
                openPositions.add(position);
            } else {
                // Closes the other shown layouts first, then replaces the single recorded position
                // with this one.
                closeAllExcept(layout);
                openPosition = position;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In Single mode the others are closed as soon as opening starts, not only once it
            // completes.
            if (mode == SwipeMode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // In Single mode, closing any layout resets openPosition to -1, whatever position was
            // recorded.
            if (mode == SwipeMode.Multiple)
                openPositions.remove(position);
            else
                openPosition = -1;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Stored on the layout under its resource id, so bindView can find and retarget both
     * listeners.
     */
    class SwipeTag {
        ItemSwipeListener swipeListener;
        ItemLayoutListener openListener;

        SwipeTag(int position, ItemSwipeListener swipeListener, ItemLayoutListener openListener) {
            this.swipeListener = swipeListener;
            this.openListener = openListener;

        }
    }

}
