/*
 * A pull-to-refresh layout that also blocks the refresh gesture while the child list inside its
 * ParentRecyclerView can still scroll up. On attach, it caches the first direct child that is a
 * ParentRecyclerView.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class StoreSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    private var mParentRecyclerView: ParentRecyclerView? = null
    /**
     * Refresh is allowed only when neither the direct content nor the nested child list can scroll
     * further up.
     */
    override fun canChildScrollUp(): Boolean {
        return super.canChildScrollUp() || mParentRecyclerView != null && mParentRecyclerView!!.isChildRecyclerViewCanScrollUp
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mParentRecyclerView == null) {
            val size = childCount
            if (size > 0) {
                for (i in 0 until size) {
                    val childView = getChildAt(i)
                    if (childView is ParentRecyclerView) {
                        mParentRecyclerView = childView
                        break
                    }
                }
            }
        }
    }
}
