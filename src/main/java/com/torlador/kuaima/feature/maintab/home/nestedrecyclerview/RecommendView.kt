/*
 * Shows a two-column staggered product grid that loads its first page lazily, the first time it
 * becomes visible, and appends further pages as the user scrolls near the end. Index 0 loads the
 * home-page filtered list, and any other index loads products for the category given to
 * setCategoryId. Both request paths share mDataList (the adapter's backing list), pageNum and
 * isLoadingMore: page 1 replaces the list, later pages append to it, and an empty later page turns
 * the adapter footer on. Requests are bound to this view through RxLife.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.api.GoodsApi

import app.core.ApiClient

import com.dravador.net.RequestCallBack
import com.dravador.net.RequestCallBack2
import com.dravador.widget.TipLayout
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.adapter.RecommendCategoryAdapter

import com.dravador.util.LogUtil
import com.dravador.util.ToastUtils
import com.rxjava.rxlife.RxLife

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 推荐
 */
class RecommendView @JvmOverloads constructor(
    private val index: Int,
    context: Context,
    var tipLayout: TipLayout, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChildRecyclerView(context, attrs, defStyleAttr), OnUserVisibleChange {

    /**
     * Same instance as `adapter`, kept with its concrete type so setFooter can be called.
     */
    var mAdapter: RecommendCategoryAdapter? = null
    /**
     * Results are observed on the main thread, so this list is only changed there.
     */
    internal val mDataList = ArrayList<Any>()
    /**
     * Last page that returned items; it advances only on a non-empty later page, so after an empty
     * or failed page the next scroll asks for the same page number again.
     */
    internal var pageNum = 1
    internal var loadMoreSize = 10
    private var categoryId: String = ""
    /**
     * Set in loadMore and cleared in doFinally, which runs after success, error or disposal, so at
     * most one next-page request runs at a time.
     */
    private var isLoadingMore = false

    /**
     * Set before the request starts, so a failed first load is not retried by later visibility
     * changes.
     */
    private var hasLoadData = false

    init {
        initRecyclerView()
        initLoadMore()
    }

    private fun initData() {
        LogUtil.d("devlog", "initData index=$index")
        hasLoadData = true

        if (isCategory()) {
            getCategoryProducts(1)
        } else {
            getRecommendList(1)
        }
    }

    /**
     * Page 1 shows a loading overlay; later pages load silently. A blank categoryId leaves out the
     * productCategoryId filter.
     */
    private fun getCategoryProducts(page: Int) {
        if (page == 1) {
            tipLayout.showTransparentLoading()
        }
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(categoryId)) {
            params["productCategoryId"] = categoryId
        }
        params["type"] = "GENERAL"
        params["isOutOfStock"] = "false"
        params["pageNumber"] = page.toString()

        val observable =
            ApiClient.instance.createService(GoodsApi::class.java)
                .getProductsWithExt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoadingMore = false }

        observable.to(RxLife.to(this)).subscribe(object : RequestCallBack2<List<Product>?, ExtData?>() {
            override fun fail(code: Int, message: String?) {
                ToastUtils.showToast(context, message)
                tipLayout.showContent()
            }

            override fun success(list: List<Product>?, data: ExtData?) {
                if (page == 1) {
                    tipLayout.showContent()
                    mDataList.clear()
                    if (!list.isNullOrEmpty()) {
                        with(list) {
                            forEach {
                                mDataList.add(it)
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }

                } else if (page > 1) {
                    if (list.isNullOrEmpty()) {
                        // The footer sits at position mDataList.size, one past the last product,
                        // so only that row is refreshed.
                        mAdapter?.setFooter(true)
                        adapter?.notifyItemChanged(mDataList.size)
                    } else {
                        pageNum = page
                        list.forEach {
                            mDataList.add(it)
                        }
                        // Reports only the newly appended items as inserted.
                        adapter?.notifyItemRangeInserted(
                            mDataList.size - list.size,
                            list.size
                        )
                    }
                }
            }


        })
    }

    private fun getRecommendList(pageNumber: Int) {
        if (pageNumber == 1) {
            tipLayout.showTransparentLoading()
        }
        val observable =
            ApiClient.instance.createService(GoodsApi::class.java)
                .getFilteredProducts("HOME_PAGE", pageNumber, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoadingMore = false }

        observable.to(RxLife.to(this)).subscribe(object : RequestCallBack<List<Product>?>() {
            // Unlike the category path, a failure here is only logged and no toast is shown.
            override fun fail(code: Int, message: String?) {
                LogUtil.d("HomeFragment", message)
                tipLayout.showContent()
            }

            override fun success(list: List<Product>?) {
                if (pageNumber == 1) {
                    tipLayout.showContent()
                    mDataList.clear()
                    list?.let {
                        with(it) {
                            forEach {
                                mDataList.add(it)
                            }
                        }
                    }
                    adapter!!.notifyDataSetChanged()

                } else if (pageNumber > 1) {
                    if (list.isNullOrEmpty()) {
                        mAdapter?.setFooter(true)
                        adapter?.notifyItemChanged(mDataList.size)
                    } else {
                        pageNum = pageNumber
                        list.forEach {
                            mDataList.add(it)
                        }
                        // Example: with 20 items loaded and 10 returned, the list grows to 30 and
                        // items 20 to 29 are reported as inserted.
                        adapter?.notifyItemRangeInserted(
                            mDataList.size - list.size,
                            list.size
                        )
                    }
                }
            }

        })
    }


    private fun initLoadMore() {
        // Prefetching only runs when scrolling settles after a move toward the end of the list,
        // not while a fling is still moving.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isSlidingUpward = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isSlidingUpward) {
                        // 加载更多
                        tryLoadMoreIfNeed()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the content moved toward later items; the last delta before
                // idle decides the direction.
                isSlidingUpward = dy > 0
            }
        })

    }

    /**
     * Example: with 2 spans and 30 items the threshold is 26, so a request starts once any
     * column's last visible position reaches 26.
     */
    private fun tryLoadMoreIfNeed() {
        adapter ?: return
        // 距列表末尾不足 spanCount * 2 项时预取下一页
        val layoutManager = layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            // 获取每列最后一个可见的itemPosition
            val spanCount = layoutManager.spanCount
            val lastPositions = IntArray(spanCount)
            // Fills one last-visible position for each column, because columns in a staggered grid
            // end at different items.
            layoutManager.findLastVisibleItemPositions(lastPositions)

            for (position in lastPositions) {
                // 阈值
                if (position >= adapter!!.itemCount - spanCount * 2 && loadMore()) {
                    // 回调接口请求数据
                    return
                }
            }

        }
    }

    /**
     * Always returns true, so the caller's loop stops after its first match. While a request is in
     * flight, it starts no duplicate request.
     */
    private fun loadMore(): Boolean {
        if (isLoadingMore) {
            return true
        }
        isLoadingMore = true
        if (isCategory()) {
            getCategoryProducts(pageNum + 1)
        } else {
            getRecommendList(pageNum + 1)
        }
        return true
    }

    private fun initRecyclerView() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Stops the layout from moving items around to fill gaps between columns.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        setLayoutManager(layoutManager)

        mAdapter = RecommendCategoryAdapter(mDataList)
        adapter = mAdapter


    }

    private fun isCategory(): Boolean {
        return index != 0
    }

    /**
     * The first load waits until the view is first shown, and later visibility changes do nothing.
     */
    override fun onUserVisibleChange(visible: Boolean) {
        if (!hasLoadData && visible) {
            initData()
        }
    }

    /**
     * Read only when a category request is built, so it must be set before the view is first shown
     * to affect page 1.
     */
    fun setCategoryId(id: String) {
        this.categoryId = id
    }

}
