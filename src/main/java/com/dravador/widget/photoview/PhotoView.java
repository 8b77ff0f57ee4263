/*
 * Keeps its own zoom level and image matrix. Two-finger pinches go through a ScaleGestureDetector
 * into onScale, one-finger moves while zoomed go into onDrag, and both edit the same matrix. The
 * first edit switches the view to MATRIX scale type, seeded with the matrix the current fit
 * produced, so zooming starts from what is on screen. Zooming back to 1x drops the matrix and
 * returns to FIT_CENTER.
 */
package com.dravador.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravador.widget.photoview.gestures.OnGestureListener;

/**
 * Image that can be zoomed with two fingers (1x to 3x) and dragged while zoomed.
 */
public class PhotoView extends AppCompatImageView implements PhotoViewMarker, OnGestureListener {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Current zoom, kept between 1 and 3 by onScale.
     */
    private float scale = 1f;
    /**
     * Position of the tracked finger at the previous event, used for the drag delta.
     */
    private float lastX, lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Dragging is off during a pinch and at 1x, so an unzoomed image never moves.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > 1f) {
            onDrag(event.getX() - lastX, event.getY() - lastY);
        }
        // When the finger at index 0 lifts, the following events report the other finger first, so
        // its position is stored now and the next drag delta does not jump.
        int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(keep);
        lastY = event.getY(keep);
        // While the image is zoomed or two fingers are down, the parent, such as a pager, is told
        // not to take the gesture over.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        // Always returns true, so this view keeps receiving the whole gesture.
        return super.onTouchEvent(event) || true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        startMatrix();
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Example: at 2x a factor of 2 asks for 4x, which is clamped to 3x, so the matrix is
        // scaled by 3/2 = 1.5 about the focus point.
        float target = Math.max(1f, Math.min(3f, scale * scaleFactor));
        startMatrix();
        // Back at 1x any pan is discarded and the image is fitted again.
        if (target == 1f) {
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            matrix.postScale(target / scale, target / scale, focusX, focusY);
            setImageMatrix(matrix);
        }
        scale = target;
    }

    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }
}
