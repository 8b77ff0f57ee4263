/*
 * Shows a tab bar over a ViewPager of category lists inside a parent RecyclerView item, with one
 * RecommendView page per tab title. bindData builds the pages, reusing cached views keyed by title
 * while they are still attached to this pager. After binding and on each page change, the current
 * page is passed to the parent as its current child. Selecting a tab rewrites its text in bold
 * with the selected style; unselecting rewrites it in the normal style.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.holder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dravador.widget.TipLayout
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.feature.maintab.home.adapter.RecommendTab
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.ChildRecyclerView
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.ParentRecyclerView
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.RecommendView
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.adapter.RecPagerAdapter

/**
 * 分类栏布局ViewHolder
 */
class RecommendTabViewHolder(parentRv: ParentRecyclerView, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    // 子布局
    val viewList = ArrayList<RecommendView>()
    private val mTabLayout: TabLayout =
        itemView.findViewById(R.id.fragment_recommend_tli)
    private val mViewPager: ViewPager =
        itemView.findViewById(R.id.fragment_recommend_vp)

    // 当前显示的子RecyclerView
    var mCurrentRecyclerView: ChildRecyclerView? = null

    // 父RecyclerView
    private var parentRecyclerView: ParentRecyclerView? = parentRv

    // 按标题缓存的子布局
    var cacheVies: HashMap<String, RecommendView> = HashMap()

    init {
        // The cast requires the item's context to be a BaseActivity; any other context throws
        // ClassCastException here.
        val activity = itemView.context as BaseActivity
        // 选中和未选中时tab的文字显示样式：未选中为常规，选中为常规加粗
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    // The trim drops leading and trailing characters up to and including space, so
                    // a blank title fails the isNotEmpty check and keeps its text as it was.
                    val str = tab.text.toString().trim { it <= ' ' }
                    val spannableString = SpannableString(str)
                    if (str.isNotEmpty()) {
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        spannableString.setSpan(
                            styleSpan,
                            0,
                            str.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // This appearance span covers the whole title on top of the bold span,
                        // from index 0 to its length.
                        val span = TextAppearanceSpan(
                            activity,
                            R.style.tab_text_selected_style
                        )
                        spannableString.setSpan(
                            span,
                            0,
                            str.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The SpannableString is built from the plain string, so earlier spans are
                        // dropped and styles do not pile up over repeated select and unselect
                        // cycles.
                        tab.text = spannableString
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    val str = tab.text.toString().trim { it <= ' ' }
                    val spannableString = SpannableString(str)
                    if (str.isNotEmpty()) {
                        val styleSpan = StyleSpan(Typeface.NORMAL)
                        spannableString.setSpan(styleSpan, 0, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        val span = TextAppearanceSpan(
                            activity,
                            R.style.tab_text_unselected_style
                        )
                        spannableString.setSpan(
                            span,
                            0,
                            str.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tab.text = spannableString
                        // Clearing the custom view makes the tab show its text again.
                        tab.customView = null
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Pages can change before bindData fills viewList; an empty list is skipped so the
                // index lookup cannot fail.
                if (viewList.isNotEmpty()) {
                    // The page position indexes viewList directly, and each RecommendView must
                    // also be a ChildRecyclerView for this cast to succeed.
                    mCurrentRecyclerView = viewList[position] as ChildRecyclerView
                    parentRecyclerView?.setCurrentChildRecyclerView(mCurrentRecyclerView as RecommendView)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun bindData(recommendTab: RecommendTab, tipLayout: TipLayout) {
        viewList.clear()
        // If the cache holds more views than there are titles now, it is emptied. For example, 5
        // cached views and 3 new titles makes all 3 pages new views.
        if (cacheVies.size > recommendTab.tabTitleList.size) {
            cacheVies.clear()
        }
        for ((i, tab) in recommendTab.tabTitleList.withIndex()) {
            var view = cacheVies[tab]
            // A title with no cached view, or one no longer attached to this pager, gets a new
            // view at index i. Its category id comes from the category with the same name. If
            // several match, the last one wins; if none match, or categories is null, no id is
            // set.
            if (view?.parent !== mViewPager) {
                view = RecommendView(i, itemView.context, tipLayout)
                recommendTab.categories?.forEach {
                    if (tab == it.name) {
                        view.setCategoryId((it.id))
                    }
                }
                cacheVies[tab] = view
            }
            viewList.add(view)
        }
        // 绑定后立即设置当前子RecyclerView
        val current = viewList.getOrNull(minOf(mViewPager.currentItem, viewList.size - 1))
        mCurrentRecyclerView = current as ChildRecyclerView?
        if (current != null) {
            parentRecyclerView?.setCurrentChildRecyclerView(current)
        }
        // The position is saved because replacing the adapter can put the pager back on page 0. It
        // is restored after the tabs are rebuilt from the new adapter.
        val currentItem = mViewPager.currentItem
        mViewPager.adapter = RecPagerAdapter(viewList, recommendTab.tabTitleList)
        mTabLayout.setupWithViewPager(mViewPager)
        mViewPager.currentItem = currentItem
    }

    fun destroy() {
        // Only the cache is cleared, so the next bindData creates every page again.
        cacheVies.clear()
    }
}
