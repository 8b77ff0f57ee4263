/*
 * Supplies a ViewPager with prebuilt CategoryViewRecommend pages and their tab titles. Once added,
 * every page stays attached instead of being destroyed. setPrimaryItem tells the outgoing page
 * that it is hidden and the current page that it is visible.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class RecommendCategoryPagerAdapter : PagerAdapter() {

    private var viewList: ArrayList<CategoryViewRecommend> = ArrayList()
    private var tabTitleList: ArrayList<String> = ArrayList()
    private var currentView: CategoryViewRecommend? = null

    override fun getCount(): Int {
        return viewList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitleList[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        // A kept page may still be attached from an earlier instantiateItem, so it is detached
        // first; adding a view that already has a parent would throw.
        if (container === view.parent) {
            container.removeView(view)
        }
        container.addView(view)
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val categoryViewRecommend = obj as CategoryViewRecommend
        // ViewPager can call this many times for the same page, so the old page is hidden only
        // when the page actually changes, while the current page gets true on every call.
        if (categoryViewRecommend !== currentView) {
            currentView?.onUserVisibleChange(false)
        }
        obj.onUserVisibleChange(true)
        currentView = obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are kept; nothing is removed from the container
    }
}
