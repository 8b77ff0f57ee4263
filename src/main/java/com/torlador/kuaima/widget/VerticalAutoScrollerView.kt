/*
 * Shows a vertical ticker of notices that moves on one item every five seconds. setData fills the
 * list shared with RvAdapter. The adapter reports a huge item count and maps each position back
 * onto that list, so scrolling never reaches an end. startScroller needs at least two notices, so
 * it belongs after setData. Each tick asks MyScroller to glide to the item below the top child,
 * and only stopScroller or a later startScroller cancels the timer.
 */
package com.torlador.kuaima.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dravador.util.LogUtil
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Notice
import app.core.DeepLinkRouter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class VerticalAutoScrollerView(context: Context?,attrs: AttributeSet?): LinearLayout(context,attrs){
    private var subscription: Subscription? = null
    private val notices = ArrayList<Notice>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: RvAdapter
    private lateinit var scroller: LinearSmoothScroller

    init {
        orientation = VERTICAL
        inflate(context,R.layout.vertical_auto_scroller,this)
        recyclerView = findViewById<RecyclerView>(R.id.rv)
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter = RvAdapter(notices,context)
        recyclerView.adapter = adapter
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(recyclerView)
        scroller = MyScroller(context)
    }
    class MyScroller(context: Context?): LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // The result is milliseconds per pixel, so the scroll slows as density drops; at
            // density 2 it is 4 ms per pixel, and a 100-pixel row takes about 400 ms.
            return 8f / displayMetrics!!.density
        }

        override fun getVerticalSnapPreference(): Int {
            // Lines the target's top up with the list's top, so one notice fills the view after
            // each step, matching the PagerSnapHelper.
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
    private fun scrollToNextItem(){
        // Takes the adapter position of the first laid-out child and adds one; a top child at 41
        // gives target 42.
        val num = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))+1
        scroller.targetPosition = num
        layoutManager.startSmoothScroll(scroller)
    }
    fun startScroller(){
        LogUtil.d("VerticalAutoScrollerView","startScroller")
        // With zero or one notice nothing rotates, and a timer started earlier is left running.
        if(notices.size<2){
            return
        }
        // Cancelling first stops repeated calls from stacking timers that would each scroll.
        subscription?.unsubscribe()
        subscription = null
        // interval emits on a background scheduler, so observeOn moves each scroll onto the main
        // thread; the first tick comes after five seconds.
        subscription = Observable.interval(5L, 5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            this@VerticalAutoScrollerView.scrollToNextItem()
        }
    }
    fun stopScroller(){
        LogUtil.d("VerticalAutoScrollerView","stopScroller")
        subscription?.unsubscribe()
        subscription = null
    }
    fun setData(datas: List<Notice>){
        notices.clear()
        notices.addAll(datas)
        adapter.notifyDataSetChanged()
    }
    class RvAdapter(private val datas: ArrayList<Notice>,private val context: Context?): RecyclerView.Adapter<RvAdapter.Holder>(){
        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Folds the virtual position onto the data; position 7 with 3 notices shows index 1.
            val i = position%datas.size
            holder.textView.text = datas[i].content
            holder.textView.setOnClickListener {
                // Only notices with a non-empty link react to a tap, and the view's context is
                // cast to BaseActivity for the router.
                if(!TextUtils.isEmpty(datas[i].link)) {
                    DeepLinkRouter.openLink(context as BaseActivity?,datas[i].link,"公告栏",-1)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.recy_item_view, parent, false)
            return Holder(v)
        }

        // Endless list: positions wrap around the data
        override fun getItemCount(): Int {
            // Reporting 0 for an empty list keeps onBindViewHolder from taking a modulo by zero.
            return if(datas.size==0) 0 else Integer.MAX_VALUE
        }

        class Holder(item: View): RecyclerView.ViewHolder(item){
            val textView:TextView = item.findViewById<TextView>(R.id.tv)
        }
    }
}
