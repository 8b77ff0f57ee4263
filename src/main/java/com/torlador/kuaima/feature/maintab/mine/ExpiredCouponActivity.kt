/*
 * Shows a paged list of the member's coupons fetched with the status flag set to true, and lets
 * the user pull to refresh or scroll to load more. initData wires the state layout, the
 * RecyclerView and the listeners, then requests page 1. Refresh and load-more both go through
 * loadCoupons, sharing pageNumber and the coupons list that the adapter also holds. The callback
 * stops the refresh and load-more animations, then merges or clears data and picks the content,
 * empty or no-more-data view.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.member.MemberRepository
import callback.ResultCallback
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.CouponListBean
import com.torlador.kuaima.databinding.ActivityExpiredCouponBinding
import com.torlador.kuaima.feature.maintab.MainActivity
import com.torlador.kuaima.feature.maintab.home.HomeFragment
import com.torlador.kuaima.feature.maintab.mine.adapter.ExpiredCouponAdapter
import app.util2.ActivityStack
import com.dravador.util.LogUtil
import viewbinding.ActivityViewBindingDelegate

class ExpiredCouponActivity : BaseActivity() {
    val binding by ActivityViewBindingDelegate(ActivityExpiredCouponBinding::class.java, this)
    /**
     * The adapter is given this same list instance, so clear and addAll here followed by
     * notifyDataSetChanged are what update the rows.
     */
    private val coupons = mutableListOf<CouponListBean>()
    private lateinit var adapter: ExpiredCouponAdapter
    /**
     * One-based page to request next; raised before a load-more and lowered again if that request
     * fails.
     */
    private var pageNumber = 1

    override fun getLayoutId(): Int = R.layout.activity_expired_coupon

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * Recycler setup must run before loadCoupons, because the callback calls
     * adapter.notifyDataSetChanged on the lateinit adapter.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setupStateLayout()
        setupRecycler()
        setupListeners()
        loadCoupons(reset = true)
    }

    private fun setupStateLayout() {
        binding.stateLayout.setEmptyLayout(R.layout.layout_empty)
        binding.stateLayout.setEmptyImage(R.drawable.icon_empty,R.dimen.dp_100)
        binding.stateLayout.setDiyText(R.id.btn_empty_op,getString(R.string.goshopping))
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ExpiredCouponAdapter(this, coupons)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    private fun setupListeners() {
        binding.stateLayout.setOnEmptyOpClick { goHome() }
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun onRefresh() {
        pageNumber = 1
        loadCoupons(reset = true)
    }

    private fun onLoadMore() {
        pageNumber++
        loadCoupons(reset = false)
    }

    private fun goHome() {
        // Opens MainActivity on the home fragment, then closes every other activity on the stack
        // so Back does not return to this screen.
        MainActivity.startWithFragment(activity, HomeFragment::class.java.name)
        ActivityStack.getInstance().finishAllExcept(MainActivity::class.java)
    }

    private fun loadCoupons(reset: Boolean) {
        // Captures the page this call asked for, so the failure path can tell whether pageNumber
        // moved on since then.
        val requestedPage = pageNumber
        MemberRepository.getInstance()
            .fetchCouponListByStatus(pageNumber, true, this, object : ResultCallback<List<CouponListBean>> {
                override fun success(response: List<CouponListBean>?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Old items are dropped only when reloading from page 1; a load-more appends
                    // to what is already shown.
                    if (reset && coupons != null && !coupons.isEmpty()) {
                        coupons.clear()
                    }
                    if (response != null && !response.isEmpty()) {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.stateLayout.showContent()
                        coupons.addAll(response)
                    } else if (!reset) {
                        binding.stateLayout.showContent()
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.stateLayout.showEmpty()
                        binding.refreshLayout.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun fail(code: Int?, error: String?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.stateLayout.showContent()
                    LogUtil.e("ExpiredCouponActivity", error + code)
                    // A failed load-more gives back its page, e.g. pageNumber went from 2 to 3,
                    // the request failed, so it returns to 2 and the next load-more asks for 3
                    // again; a refresh that set it to 1 in between stops the rollback.
                    if (!reset && pageNumber == requestedPage) {
                        pageNumber--
                    }
                }
            })
    }
}
