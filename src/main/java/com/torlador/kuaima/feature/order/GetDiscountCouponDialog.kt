/*
 * Shows a bottom sheet of coupons the user can claim for the cart. newInstance stores the list in
 * the arguments, and onViewCreated reads it back and builds the adapter. Each claim is forwarded
 * to the bound listener, and the adapter's claim map is kept in selectedMap so a later showing
 * restores it. bindListener must run before the first claim.
 */
package com.torlador.kuaima.feature.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.databinding.DialogGetDiscountCouponBinding
import com.torlador.kuaima.feature.maintab.mine.adapter.GetCartDiscountCouponAdapter
import com.torlador.kuaima.widget.dialog.BottomDialog

class GetDiscountCouponDialog : BottomDialog() {

    private var coupons: List<Coupon> = ArrayList()
    /**
     * Claim state by item index. When it is non-empty, setup hands it to the adapter instead of
     * resetting every coupon to unclaimed.
     */
    var selectedMap: MutableMap<Int, Boolean> = mutableMapOf()

    lateinit var onGetDiscountCouponListener: OnGetDiscountCouponListener

    private lateinit var couponAdapter: GetCartDiscountCouponAdapter

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(activity)
        binding.rvCoupon.layoutManager = layoutManager
        couponAdapter = GetCartDiscountCouponAdapter(
            activity!!,
            coupons,
            "CART_COUPON"
        )

        binding.rvCoupon.adapter = couponAdapter

        // 恢复之前选中的状态
        if (selectedMap.isNotEmpty()) {
            couponAdapter.claimedMap = selectedMap
        } else {
            couponAdapter.markAllUnclaimed()
        }

        // 刷新一次，确保状态同步
        couponAdapter.notifyDataSetChanged()

        couponAdapter.setClaimListener(object : GetCartDiscountCouponAdapter.ClaimListener {
            override fun onClaim(id: String) {
                onGetDiscountCouponListener.onCouponChosen(id)
                // 在选择完后将当前页面的选择返回
                selectedMap = couponAdapter.claimedMap
            }
        })

        binding.ivClose.setOnClickListener { dismiss() }

    }

    private fun initData() {
        arguments?.let {
            // Unchecked cast: the value is the ArrayList put there by newInstance. Without
            // arguments, the list stays as it was.
            coupons = it.getSerializable("couponList") as ArrayList<Coupon>
        }
    }

    companion object {
        fun newInstance(couponList: ArrayList<Coupon>): GetDiscountCouponDialog {
            val dialog = GetDiscountCouponDialog()
            val args = Bundle()
            args.putSerializable("couponList", couponList)
            dialog.arguments = args
            return dialog
        }
    }


    /** 内容区域 ViewBinding */
    private var _binding: DialogGetDiscountCouponBinding? = null

    /**
     * Valid only between createContentView and onDestroyView; reading it outside that window
     * throws on the null backing field.
     */
    private val binding get() = _binding!!

    fun bindListener(getCoupon: OnGetDiscountCouponListener) {
        onGetDiscountCouponListener = getCoupon
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first because setupViews hands the current coupons list to the new
        // adapter.
        initData()
        setupViews()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        _binding = DialogGetDiscountCouponBinding.inflateWithAttach(inflater, parent, false)
        return _binding?.root
    }

    fun refresh() {
        // Needs setupViews to have run, since couponAdapter is lateinit and only assigned there.
        couponAdapter.notifyDataSetChanged()
    }

    fun setCoupons(coupons: List<Coupon>) {
        this.coupons = coupons
        // Clears saved claims so the next setup marks every coupon unclaimed.
        selectedMap.clear()
    }

    interface OnGetDiscountCouponListener {
        fun onCouponChosen(id: String)
    }
}
