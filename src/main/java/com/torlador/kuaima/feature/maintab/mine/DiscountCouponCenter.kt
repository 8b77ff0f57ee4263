/*
 * Lists discount coupons page by page, with pull-to-refresh and automatic load-more, and lets the
 * user claim coupons. pageIndex and pageSize drive every fetch, and each page's results are added
 * to the coupons and couponCounts lists the adapter was built with before the adapter is told to
 * redraw. Claiming one coupon through the adapter's click callback, or claiming all of them
 * through the bottom image, resets to page 1 and reloads. initData must create the adapter before
 * the listeners attach to it.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.ClassicsHeader
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.bean.DiscountCouponBean
import com.torlador.kuaima.bean.DiscountCouponCount
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.databinding.ActivityDiscountCouponCenterBinding
import com.torlador.kuaima.feature.maintab.mine.adapter.DiscountCouponListAdapter
import viewbinding.ActivityViewBindingDelegate
import api.member.MemberRepository
import callback.DualResultCallback
import callback.ResultCallback
import app.core.AppSettings
import com.dravador.util.LogUtil
import com.dravador.util.ToastUtils
class DiscountCouponCenter : BaseActivity() {
    /**
     * Counts from 1. It resets to 1 on every refresh or claim and goes up by one before each
     * load-more.
     */
    private var pageIndex = 1
    private var pageSize = 30
    /**
     * Makes the full-screen loading appear only for the first request; later loads use only the
     * refresh layout's own indicators.
     */
    private var firstLoad = true
    private val bindingDelegate = ActivityViewBindingDelegate(ActivityDiscountCouponCenterBinding::class.java, this)
    private lateinit var couponAdapter: DiscountCouponListAdapter
    private var coupons: MutableList<Coupon> = ArrayList()
    private var couponCounts: MutableList<DiscountCouponCount> = ArrayList()
    val binding: ActivityDiscountCouponCenterBinding get() = bindingDelegate.getValue(this, this::binding)

    /**
     * Sends the coupon id through MemberRepository.removeAddress; on success it shows a toast and
     * reloads from page 1.
     */
    private fun exchangeCoupon(token: String) {
        val repository = MemberRepository.getInstance()
        repository.removeAddress(token, this@DiscountCouponCenter, object : ResultCallback<EmptyBean> {
            override fun success(bean: EmptyBean?) {
                ToastUtils.showToast(this@DiscountCouponCenter, getString(R.string.exchange_coupon_success))
                pageIndex = 1
                loadCoupons(true)
            }

            override fun fail(code: Int?, msg: String?) {
                ToastUtils.showToast(this@DiscountCouponCenter, msg)
            }
        })
    }

    private fun receiveCoupons() {
        val memberRepository = MemberRepository.getInstance()
        // The server's returned string is shown as the toast, then the list reloads from page 1.
        memberRepository.fetchAgreement(true, this@DiscountCouponCenter, object : ResultCallback<String> {
            override fun success(bean: String?) {
                ToastUtils.showToast(this@DiscountCouponCenter, bean)
                pageIndex = 1
                loadCoupons(true)
            }

            override fun fail(code: Int?, msg: String?) {
                ToastUtils.showToast(this@DiscountCouponCenter, msg)
            }
        })
    }

    private fun loadCoupons(isRefresh: Boolean) {
        if (firstLoad) {
            binding.tipLayout.showLoading()
            firstLoad = false
        }

        val repository = MemberRepository.getInstance()
        repository.fetchDiscountCoupons(pageIndex, pageSize, this, object : DualResultCallback<DiscountCouponBean, ExtData> {
            override fun success(bean: DiscountCouponBean?, ext: ExtData?) {
                // Both finish calls run on every success, whichever gesture started the load.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.tipLayout.hideLoading()

                // A refresh empties the same list objects that were passed to the adapter instead
                // of replacing them.
                if (isRefresh) {
                    if (coupons != null && !coupons.isEmpty()) {
                        coupons.clear()
                    }
                    if (couponCounts != null && !couponCounts.isEmpty()) {
                        couponCounts.clear()
                    }
                }

                // An empty page on load-more stops further paging, while on refresh it hides the
                // list and shows contentLayout in its place. Example: 30 coupons on page 1 and
                // none on page 2 leave the list at 30 and turn off load-more.
                if (bean == null || bean.content.isEmpty()) {
                    if (!isRefresh) {
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    coupons.addAll(bean.content)
                    // Counts are optional: a null ext or empty counts leaves couponCounts
                    // unchanged for this page.
                    if (ext?.counts != null && !ext.counts.isEmpty()) {
                        couponCounts.addAll(ext.counts)
                    }
                    couponAdapter.notifyDataSetChanged()
                }
            }

            // On failure both lists are left as they were, and a failed load-more steps pageIndex
            // back so the same page is requested again.
            override fun fail(code: Int?, error: String?) {
                LogUtil.e("DiscountCouponCenter", error)
                if (!isRefresh) {
                    pageIndex--
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.tipLayout.hideLoading()
                ToastUtils.showToast(this@DiscountCouponCenter, error)
            }
        })
    }

    private fun setupListeners() {
        binding.topImage.setOnClickListener { finish() }

        binding.titleText.setOnClickListener {
            MyCouponActivity.start(activity, 1)
        }

        // 领取优惠券回调
        couponAdapter.setOnItemClickListener(object : DiscountCouponListAdapter.CouponIdClickListener {
            override fun onCouponIdClick(id: String) {
                exchangeCoupon(id)
            }
        })

        binding.bottomImage.setOnClickListener { receiveCoupons() }
    }

    private fun setupRecyclerAndRefresh() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager

        // The adapter is created here, so this must run before setupListeners, which registers the
        // item click on it.
        couponAdapter = DiscountCouponListAdapter(this, coupons, couponCounts)
        binding.recyclerView.adapter = couponAdapter

        // 下拉刷新
        val header = ClassicsHeader(activity)
        header.setAccentColor(activity.resources.getColor(R.color.gray_999999))
        header.setPrimaryColorId(2131034191)
        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh always restarts from the first page.
            pageIndex = 1
            loadCoupons(true)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request: after page 2 has loaded, the next load-more asks for
            // page 3.
            pageIndex++
            loadCoupons(false)
        }

        // The receive-all button appears only while the AppSettings switch is on.
        if (AppSettings.isCouponAllinGetSwitch()) {
            binding.bottomImage.visibility = View.VISIBLE
        } else {
            binding.bottomImage.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_discount_coupon_center

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerAndRefresh()
        setupListeners()
        // The first load runs as a refresh, so an empty first page shows contentLayout instead of
        // the list.
        loadCoupons(true)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(2131034195).statusBarDarkFont(true, 0.2f).init()
    }
}
