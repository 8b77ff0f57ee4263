/*
 * Contract for touch handlers that turn MotionEvents into callbacks on an attached
 * OnGestureListener.
 */
package com.dravador.widget.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	public boolean onTouchEvent(MotionEvent ev);

	public boolean isScaling();

	public boolean isDragging();

	public void setOnGestureListener(OnGestureListener listener);

}
