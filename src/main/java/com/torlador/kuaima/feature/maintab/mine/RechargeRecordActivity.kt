/*
 * Shows the member's recharge records as a paged list with pull-to-refresh and load-more. initData
 * sets up the tip views and the RecyclerView, then loads page 1. A refresh gesture resets page to
 * 1 and reloads, and a load-more gesture moves page forward and appends. loadRecords is the one
 * path to the repository: its callback stops both refresh animations, switches tipLayout between
 * loading, content and empty, and fills records before notifying the adapter.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.RechargeRecordBean
import com.torlador.kuaima.databinding.ActivityRechargeRecordBinding
import com.torlador.kuaima.feature.maintab.mine.adapter.RechargeRecodeAdapter
import api.member.MemberRepository
import com.dravador.util.LogUtil
import callback.ResultCallback
import viewbinding.ActivityViewBindingDelegate

class RechargeRecordActivity : BaseActivity() {
    val binding: ActivityRechargeRecordBinding by ActivityViewBindingDelegate(ActivityRechargeRecordBinding::class.java, this)
    private lateinit var adapter: RechargeRecodeAdapter
    /**
     * This is the list given to the adapter in setupRecycler; loadRecords clears and appends to it
     * in place, then notifies the adapter.
     */
    private var records: MutableList<RechargeRecordBean> = ArrayList()
    /**
     * A 1-based page number is sent with each request. Pull-to-refresh sets it to 1 and each
     * load-more adds 1 first, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private var page = 1

    private fun loadRecords(refresh: Boolean) {
        binding.tipLayout.showLoading()
        MemberRepository.getInstance()
            .fetchRechargeRecords(this.page, this, object : ResultCallback<List<RechargeRecordBean>> {
                override fun success(list: List<RechargeRecordBean>?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.tipLayout.showContent()

                    // Clearing waits for the response, so on refresh the old rows stay in the list
                    // until new data arrives.
                    if (refresh && records.isNotEmpty()) {
                        records.clear()
                    }

                    // An empty page means different things by mode: on load-more it marks the end
                    // of the data so the footer stops loading, and on refresh it shows the empty
                    // view.
                    if (list == null || list.isEmpty()) {
                        if (!refresh) {
                            binding.refreshLayout.finishLoadMore()
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.tipLayout.showEmpty()
                        }
                        return
                    }

                    records.addAll(list)
                    adapter.notifyDataSetChanged()
                }

                // On failure both indicators are stopped and the content view is shown, and the
                // current rows are left as they are.
                override fun fail(integer: Int?, s: String?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.tipLayout.showContent()
                    LogUtil.d("ExpiredCouponActivity", s + integer.toString())
                }
            })
    }

    private fun setupStatusViews() {
        binding.tipLayout.setEmptyLayout(2131427490)
        binding.tipLayout.setEmptyImage(R.mipmap.ic_no_data, R.dimen.dp_80)
        binding.tipLayout.setErrorView(R.mipmap.ic_loading_failure, getString(R.string.txtLoadFail))
    }

    private fun setupRecycler() {
        val manager = LinearLayoutManager(this)
        binding.list.layoutManager = manager
        adapter = RechargeRecodeAdapter(this@RechargeRecordActivity, records)
        binding.list.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            loadRecords(true)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            page++
            loadRecords(false)
        }
    }

    private fun setupBackButton() {
        binding.icon.setOnClickListener { finish() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_record
    }

    /**
     * setupRecycler must run before loadRecords, because the success callback uses the lateinit
     * adapter.
     */
    override fun initData(bundle: Bundle?) {
        setupStatusViews()
        setupRecycler()
        setupBackButton()
        loadRecords(true)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(com.torlador.kuaima.R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }
}
