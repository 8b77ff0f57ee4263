/*
 * A FrameLayout that drives the surface child with a ViewDragHelper. The surface can only be
 * dragged left, by at most the menu's measured width, and the menu is repositioned after every
 * movement. Drags, releases and open/close calls all end either in move or in the helper's
 * settling, which computeScroll keeps running frame by frame; every one of these paths, and
 * onLayout, calls placeMenu. The open flag is the state that survives relayout: onLayout
 * re-applies the open offset after FrameLayout has put the children back in place. Swipe listeners
 * hear start, end, per-pixel updates and release, and layout listeners hear each layout pass.
 */
package com.torlador.kuaima.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row whose last child (the surface) slides left to reveal the child under it (the menu). In
 * PullOut mode the menu moves in with the surface; in LayDown mode it stays put.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {LayDown, PullOut}

    public interface SwipeListener {
        default void onStartOpen(SwipeLayout layout) {
        }

        default void onOpen(SwipeLayout layout) {
        }

        void onStartClose(SwipeLayout layout);

        default void onClose(SwipeLayout layout) {
        }

        void onUpdate(SwipeLayout layout, float dx, float dy);

        void onHandRelease(SwipeLayout layout, int xvel, int yvel);
    }

    public interface LayoutStateListener {
        void onLayout(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<LayoutStateListener> layoutListeners = new ArrayList<>();
    /**
     * Defaults to PullOut. setShowMode requests a layout so the menu is placed again in the new
     * mode.
     */
    private ShowMode showMode = ShowMode.PullOut;
    /**
     * The target state. It is set at the start of a smooth slide, so it tells where the surface is
     * going, not where it is now.
     */
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the surface (the last child) can be grabbed; touches on the menu are not
                // dragged.
                return child == getSurface();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A non-zero range lets ViewDragHelper take horizontal drags even over clickable
                // children. With no menu the range is 0.
                return menuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the surface's left in [-menuWidth, 0]. With a 200px menu, a drag to -260
                // gives -200 and a drag to +30 gives 0.
                return Math.max(-menuWidth(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // Runs for both drags and settling frames, so the menu tracks the surface in both
                // cases.
                placeMenu(left);
                for (SwipeListener l : swipeListeners) l.onUpdate(SwipeLayout.this, dx, dy);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : swipeListeners) l.onHandRelease(SwipeLayout.this, (int) xvel, (int) yvel);
                // Any leftward fling opens and any rightward fling closes. With zero velocity the
                // row opens if more than half the menu shows. With a 200px menu, left -120 opens
                // because 120 > 100, and left -80 closes.
                boolean toOpen = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > menuWidth() / 2);
                if (toOpen) open(true, true);
                else close(true, true);
            }
        });
    }

    private View getSurface() {
        // The last child is the surface, since FrameLayout draws later children on top. Returns
        // null when there are no children.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getMenu() {
        // The second-to-last child is the menu. With fewer than two children this is null,
        // menuWidth is 0 and nothing can be dragged.
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    private int menuWidth() {
        View menu = getMenu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private void placeMenu(int surfaceLeft) {
        View menu = getMenu();
        if (menu == null) return;
        // PullOut puts the menu's left edge at the surface's right edge, for example 1080 + (-200)
        // = 880. LayDown keeps the menu fixed against the right side at width - menuWidth.
        int left = showMode == ShowMode.PullOut ? getWidth() + surfaceLeft : getWidth() - menuWidth();
        // Only the horizontal position changes; top and bottom stay as set by the last layout.
        menu.layout(left, menu.getTop(), left + menu.getMeasuredWidth(), menu.getBottom());
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addOnLayoutListener(LayoutStateListener listener) {
        layoutListeners.add(listener);
    }

    /**
     * smooth animates the move through the drag helper. notify decides whether swipe listeners
     * hear the start and end callbacks.
     */
    public void open(boolean smooth, boolean notify) {
        move(-menuWidth(), smooth, notify, true);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        move(0, smooth, notify, false);
    }

    /**
     * Moves the surface to left, animated through computeScroll when smooth, otherwise at once.
     * Listeners get onStartOpen or onStartClose, then onOpen or onClose, only when the state
     * actually flips. Both fire within this call, so onOpen arrives before a smooth slide
     * finishes.
     */
    private void move(int left, boolean smooth, boolean notify, boolean opening) {
        View surface = getSurface();
        if (surface == null) return;
        if (notify && open != opening) {
            // Iterates over a copy, so a listener that adds another listener during the callback
            // does not break the loop.
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (opening) l.onStartOpen(this);
                else l.onStartClose(this);
            }
        }
        // smoothSlideViewTo returns false when the surface is already at the target. The else
        // branch then offsets by 0 and places the menu again.
        if (smooth && dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Offsets by the difference. A current left of -50 with a target of 0 moves the
            // surface right by 50.
            surface.offsetLeftAndRight(left - surface.getLeft());
            placeMenu(left);
        }
        boolean changed = open != opening;
        open = opening;
        if (notify && changed) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (opening) l.onOpen(this);
                else l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurface();
        // FrameLayout.onLayout has just put the surface back at its normal left, so an open row is
        // shifted again. This yields -menuWidth only when the surface's normal left is 0, meaning
        // no left padding or margin.
        if (surface != null && open) surface.offsetLeftAndRight(-menuWidth());
        // The menu follows the surface's final left after that shift.
        placeMenu(surface == null ? 0 : surface.getLeft());
        for (LayoutStateListener l : layoutListeners) l.onLayout(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides from touch slop and the drag range whether to take the gesture from
        // the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes the event so the helper sees the whole gesture, including an ACTION_DOWN
        // on an empty area.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a smooth slide one step per frame and keeps posting frames until the helper
        // settles. Each step reaches placeMenu through onViewPositionChanged.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
