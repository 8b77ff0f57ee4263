/*
 * A single lookup from a row position to its swipe layout's resource id.
 */
package swipeadapter;

/**
 * An adapter whose rows hold a SwipeLayout names its id for each position.
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
