/*
 * Lazily fills a product list the first time it becomes visible and pages further as the user
 * scrolls near the end. Which feed it loads depends on index: non-zero fetches products of
 * categoryId, zero fetches the home-page recommended list. Both request paths share the products
 * list and pageNumber, with page 1 replacing the list and later pages appending to it. tipLayout
 * must be assigned before the first load, because a page-1 request immediately switches it to its
 * loading state.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.GoodsApi
import com.dravador.net.RequestCallBack
import com.dravador.net.RequestCallBack2
import com.dravador.widget.TipLayout
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.OnUserVisibleChange
import app.core.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.schedulers.Schedulers
import com.dravador.util.LogUtil
import com.dravador.util.ToastUtils
class CategoryViewRecommend protected constructor(context: Context) : RecyclerView(context), OnUserVisibleChange {
    /**
     * Set on the first visible callback so that later visibility changes do not restart loading.
     */
    private var initialized = false
    private var categoryId: String = ""
    private var index = 0
    lateinit var tipLayout: TipLayout
    /**
     * Advanced only when a page above 1 returns items; loadMore always asks for pageNumber + 1.
     */
    private var pageNumber = 0
    /**
     * Holds the fetched products; every added element is force-unwrapped, so a null element in a
     * response throws.
     */
    private var products = ArrayList<Any>()

    init {
        // The back-reference must be set before any scroll event, because the listener
        // dereferences it when scrolling stops.
        addOnScrollListener(LoadMoreScrollListener().also { it.recommendView = this })
    }

    // Tries to load the next page once a downward scroll has come to rest
    private class LoadMoreScrollListener : OnScrollListener() {
        lateinit var recommendView: CategoryViewRecommend
        private var scrolledDown = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Keeps only the last delta, so a final upward nudge before the list stops cancels
            // loading even after a long downward scroll.
            scrolledDown = dy > 0
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 is RecyclerView.SCROLL_STATE_IDLE.
            if (newState == 0) {
                if (scrolledDown) {
                    recommendView.tryLoadMoreIfNeed()
                }
            }
        }
    }

    // Page 1 replaces the list, later pages are appended
    private class RecommendListCallback(private val page: Int, private val recommend: CategoryViewRecommend) : RequestCallBack<List<Product>?>() {
        /**
         * Page state is untouched on failure, so the next idle scroll requests the same page
         * again.
         */
        override fun fail(code: Int, message: String) {
            recommend.tipLayout.showContent()
            LogUtil.d("HomeFragment", message)
        }

        override fun success(response: List<Product>?) {
            if (this.page == 1) {
                recommend.tipLayout.showContent()
                recommend.products.clear()
                if (response != null && response.isNotEmpty()) {
                    val it: Iterator<Product> = response.iterator()
                    while (it.hasNext()) {
                        recommend.products.add((it.next() as Any?)!!)
                    }
                }
                // Throws if no adapter has been set by the time page 1 arrives.
                recommend.adapter!!.notifyDataSetChanged()
                return
            }
            if (this.page > 1) {
                if (response != null && response.isNotEmpty()) {
                    // An empty later page leaves pageNumber unchanged, so each further scroll to
                    // the end re-requests that page and shows the toast again.
                    this.recommend.pageNumber = this.page
                    val it: Iterator<Product> = response.iterator()
                    while (it.hasNext()) {
                        this.recommend.products.add((it.next() as Any?)!!)
                    }
                    // Example: with 20 items held and 10 new ones, the insert starts at position
                    // 20 with count 10.
                    this.recommend.adapter?.notifyItemRangeInserted(this.recommend.products.size - response.size, response.size)
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(recommend.context, recommend.context.getString(R.string.no_more_items), 0).show()
                }
            }
        }
    }

    private fun isCategory(): Boolean {
        return this.index != 0
    }

    override fun onUserVisibleChange(visible: Boolean) {
        // Only the first visible callback loads anything; hiding the view does nothing.
        if (!this.initialized && visible) {
            initData()
        }
    }

    fun setCategoryId(id: String) {
        this.categoryId = id
    }

    private fun initData() {
        LogUtil.d("wzm", "initData index=" + this.index)
        // Set before the request starts, so the flag stays set even if that request fails.
        this.initialized = true
        if (isCategory()) {
            getCategoryProducts(1)
        } else {
            getRecommendList(1)
        }
    }

    private fun loadMore(): Boolean {
        if (isCategory()) {
            getCategoryProducts(this.pageNumber + 1)
        } else {
            getRecommendList(this.pageNumber + 1)
        }
        return true
    }

    /**
     * Only a StaggeredGridLayoutManager can trigger paging; other layout managers never load more.
     */
    private fun tryLoadMoreIfNeed() {
        val adapter = this.adapter ?: return
        val layoutManager = layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(IntArray(spanCount))
            for (num in lastVisibleItemPositions) {
                // Loads when any column's last visible position falls within two rows of the end.
                // Example: spanCount 2 and 30 items give a threshold of 26, so a column showing
                // position 26 triggers loadMore.
                if (num >= adapter.itemCount - (spanCount * 2)) {
                    loadMore()
                    return
                }
            }
        }
    }

    private fun getCategoryProducts(page: Int) {
        if (page == 1) {
            tipLayout.showTransparentLoading()
        }
        val params = HashMap<String, String?>()
        // With an empty categoryId the category filter is omitted, and only the fixed type and
        // stock filters apply.
        if (!TextUtils.isEmpty(this.categoryId)) {
            params["productCategoryId"] = this.categoryId
        }
        params["type"] = "GENERAL"
        params["pageNumber"] = page.toString()
        params["isOutOfStock"] = "false"
        // RxLife.to(this) binds the subscription to this view, and the callback runs on the main
        // thread.
        ApiClient.instance.createService(GoodsApi::class.java)
                .getProductsWithExt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this)).subscribe(object : RequestCallBack2<List<Product?>?, ExtData?>() {
            override fun fail(code: Int, message: String) {
                ToastUtils.showToast(context, message)
                tipLayout.showContent()
            }

            override fun success(response: List<Product?>?, data: ExtData?) {
                if (page == 1) {
                    tipLayout.showContent()
                    products.clear()
                    // The adapter is notified only when page 1 brings items.
                    if (response != null && response.isNotEmpty()) {
                        val it: Iterator<Product?> = response.iterator()
                        while (it.hasNext()) {
                            products.add((it.next() as Any?)!!)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                } else if (page > 1) {
                    if (response != null && response.isNotEmpty()) {
                        pageNumber = page
                        val it: Iterator<Product?> = response.iterator()
                        while (it.hasNext()) {
                            products.add((it.next() as Any?)!!)
                        }
                        adapter?.notifyItemRangeInserted(products.size - response.size, response.size)
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_more_items), 0).show()
                    }
                }
            }
        })
    }

    private fun getRecommendList(page: Int) {
        if (page == 1) {
            tipLayout.showTransparentLoading()
        }
        // The recommend feed uses the fixed "HOME_PAGE" key, and its results are handled by
        // RecommendListCallback.
        ApiClient.instance.createService(GoodsApi::class.java)
                .getFilteredProducts("HOME_PAGE", page, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this)).subscribe(RecommendListCallback(page, this))
    }
}
