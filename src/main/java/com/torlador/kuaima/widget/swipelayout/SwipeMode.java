package com.torlador.kuaima.widget.swipelayout;

/**
 * how many items user can pull out at the same time.
 */
public enum SwipeMode {
    /**
     * Opening an item closes every other shown item, so only one stays open.
     */
    Single,
    /**
     * Each item opens and closes on its own.
     */
    Multiple,
}
