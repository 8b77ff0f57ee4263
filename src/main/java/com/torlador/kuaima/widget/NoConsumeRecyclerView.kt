package com.torlador.kuaima.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoConsumeRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    // Never consumes touch events, so they fall through to the parent
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered to this
        // view.
        return false
    }
}
