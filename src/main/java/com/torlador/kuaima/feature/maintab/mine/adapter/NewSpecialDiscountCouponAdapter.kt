/*
 * Shows coupons as rows with the currency sign, quota name, type name and name, plus an image that
 * appears only when a matching count entry says codes remain. The adapter keeps the coupon list
 * and a separate count list; rows find their count by coupon id, not by position, so the two lists
 * need not share order or length. setData swaps both lists and redraws everything, while clearData
 * empties them in place without notifying.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.bean.DiscountCouponCount
import com.torlador.kuaima.databinding.ItemNewSpecialDiscountCouponBinding
import viewbinding.ViewHolderViewBindingDelegate

class NewSpecialDiscountCouponAdapter(
    private val context: Context,
    private var coupons: MutableList<Coupon>,
    private var couponCounts: MutableList<DiscountCouponCount>?
) : RecyclerView.Adapter<NewSpecialDiscountCouponAdapter.RechargeRecodeViewHolder>() {

    /**
     * Keeps the count list reference it was created with, and takes the adapter's current list
     * again before each bind, so lists passed to setData reach recycled holders too.
     */
    class RechargeRecodeViewHolder(itemView: View, couponCounts: MutableList<DiscountCouponCount>?) :
        RecyclerView.ViewHolder(itemView) {

        private val binding: ItemNewSpecialDiscountCouponBinding by ViewHolderViewBindingDelegate(
            ItemNewSpecialDiscountCouponBinding::class.java
        )

        private var couponCounts: MutableList<DiscountCouponCount>? = null

        // 判断是否有可用优惠券
        private fun isCouponAvailable(coupon: Coupon, position: Int): Boolean {
            // Null or empty counts mean no coupon gets the image. Otherwise the scan returns true
            // at the first entry with the same id and couponCodes above zero; e.g. id 7 with
            // couponCodes 3 shows the image, while a match with 0 keeps scanning and ends in false
            // if nothing else qualifies.
            if (couponCounts == null || couponCounts!!.isEmpty()) {
                return false
            }
            for (element in couponCounts!!.indices) {
                if (coupon.id == couponCounts!![element].id
                    && couponCounts!![element].couponCodes.toInt() > 0
                ) {
                    return true
                }
            }
            return false
        }

        init {
            this.couponCounts = couponCounts
        }

        fun updateCouponCounts(couponCounts: MutableList<DiscountCouponCount>?) {
            this.couponCounts = couponCounts
        }

        fun bind(item: Coupon, position: Int) {
            binding.statusText.text = AppSettings.getCurrencySign()
            // Drops exactly one trailing character when the quota name ends with the currency
            // unit, e.g. "50X" with unit "X" becomes "50"; the length check leaves a one-character
            // name unchanged.
            if (item.quotaName.length > 1 && item.quotaName.endsWith(AppSettings.getCurrencyUnit())) {
                binding.subtitleText.text = item.quotaName.substring(0, item.quotaName.length - 1)
            }else{
                binding.subtitleText.text = item.quotaName
            }
            binding.titleText.text = item.typeName
            binding.priceText.text = item.name

            if (isCouponAvailable(item, position)) {
                binding.couponImage.visibility = View.VISIBLE
            } else {
                binding.couponImage.visibility = View.GONE
            }
        }

    }

    fun clearData() {
        // Clears the same list objects the caller passed in, not copies, and makes no notify call,
        // so the caller has to refresh the view afterwards.
        if (coupons.isNotEmpty())
            coupons.clear()
        if (couponCounts != null && couponCounts!!.isNotEmpty())
            couponCounts!!.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeRecodeViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_new_special_discount_coupon, parent, false)
        return RechargeRecodeViewHolder(view, couponCounts)
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: RechargeRecodeViewHolder, position: Int) {
        holder.updateCouponCounts(couponCounts)
        holder.bind(coupons[position], position)
    }

    fun setData(coupons: MutableList<Coupon>, couponCounts: MutableList<DiscountCouponCount>) {
        this.coupons = coupons
        this.couponCounts = couponCounts
        notifyDataSetChanged()
    }
}
