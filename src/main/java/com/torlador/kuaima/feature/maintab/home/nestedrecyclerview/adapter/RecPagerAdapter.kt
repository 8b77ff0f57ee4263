/*
 * Each page is a View from viewList that is reused, not recreated: instantiateItem adds it to the
 * pager and destroyItem only removes it. setPrimaryItem, which the pager calls repeatedly,
 * notifies visibility listeners only when the primary page actually changes.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.OnUserVisibleChange

/**
 * One page for each recommendation list, titled from tabTitleList; the page shown hears that it
 * is visible and the page left hears that it is not.
 */
class RecPagerAdapter(private val viewList: List<View>, private val tabTitleList: List<String>) : PagerAdapter() {

    private var currentView: View? = null

    override fun getCount(): Int = viewList.size

    /**
     * tabTitleList needs at least as many entries as viewList, or this throws for the later pages.
     */
    override fun getPageTitle(position: Int): CharSequence = tabTitleList[position]

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj !== currentView) {
            (currentView as? OnUserVisibleChange)?.onUserVisibleChange(false)
            (obj as? OnUserVisibleChange)?.onUserVisibleChange(true)
            currentView = obj as View
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
