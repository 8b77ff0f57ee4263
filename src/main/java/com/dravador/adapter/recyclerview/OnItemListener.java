/*
 * Callback receiving a clicked item's view and its adapter position.
 */
package com.dravador.adapter.recyclerview;

import android.view.View;

public interface OnItemListener {
    void onItem(View item, int position);
}
