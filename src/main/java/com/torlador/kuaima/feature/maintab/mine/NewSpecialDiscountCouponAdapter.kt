/*
 * Lists coupons with their amount, type and description, and uses ivGet to mark those that still
 * have codes according to a separate count list. Both lists are held by reference: updateData
 * swaps them and redraws, while clearData empties them in place. Rows have no click handling. A
 * null count list is accepted and marks no coupon.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.bean.DiscountCouponCount
import app.core.AppSettings

class NewSpecialDiscountCouponAdapter(
    private val context: Context,
    data: MutableList<Coupon>,
    countList: MutableList<DiscountCouponCount>?
) :
    RecyclerView.Adapter<NewSpecialDiscountCouponAdapter.RechargeRecodeViewHolder>() {
    private var couponList: MutableList<Coupon>? = null
    private var countList: MutableList<DiscountCouponCount>? = null

    init {
        couponList = data
        this.countList = countList
    }


    class RechargeRecodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeRecodeViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(2131427565, parent, false)
        return RechargeRecodeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RechargeRecodeViewHolder, position: Int) {
        if (couponList != null) {
            val coupon = couponList!![position]
            // The sign and the number are split: a quotaName of "250U", with "U" as the unit, puts
            // "250" in tvMoney. One-character names are shown unchanged.
            holder.itemView.findViewById<TextView>(R.id.tvUnit).text=AppSettings.getCurrencySign()
            if (coupon.quotaName.length > 1) {
                if (coupon.quotaName.contains(AppSettings.getCurrencyUnit())) {
                    holder.itemView.findViewById<TextView>(R.id.tvMoney).text =
                        coupon.quotaName.substring(0, coupon.quotaName.length - 1)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvMoney).text =
                        coupon.quotaName
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvMoney).text =
                    coupon.quotaName
            }
            holder.itemView.findViewById<TextView>(R.id.tvCouponType).text = coupon.typeName

            holder.itemView.findViewById<TextView>(R.id.tvDetails).text = coupon.name
            // ivGet shows only when isCouponAvailable finds a count entry with this coupon's id
            // and a positive code count.
            var isRange = isCouponAvailable(coupon, position)
            if (!isRange) {
                holder.itemView.findViewById<ImageView>(R.id.ivGet).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivGet).visibility = View.VISIBLE
            }

        }
    }

    override fun getItemCount(): Int {
        return couponList?.size ?: 0
    }

    /**
     * 是否使用优惠券
     * true 表示可以使用  false 表示不可以使用
     */
    private fun isCouponAvailable(coupon: Coupon, i: Int): Boolean {
        // True only for a count entry whose id equals the coupon's and whose couponCodes parses to
        // an integer above zero. A null or empty count list gives false, and couponCodes that is
        // not integer text makes toInt throw NumberFormatException.
        countList?.let {
            if (it.isNotEmpty()) {
                for (i in countList!!.indices) {
                    if (coupon.id == countList!![i].id && countList!![i].couponCodes.toInt() > 0) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Keeps the caller's lists by reference and redraws every row through notifyDataSetChanged.
     */
    fun updateData(data: MutableList<Coupon>, countList: MutableList<DiscountCouponCount>) {
        this.couponList = data
        this.countList = countList
        notifyDataSetChanged()
    }

    /**
     * Clears the very list objects passed to the constructor or to updateData, so the caller's
     * lists are emptied too. getItemCount returns 0 from then on, and the RecyclerView learns of
     * this only when the caller next notifies it.
     */
    fun clearData() {
        this.couponList?.let {
            if (it.isNotEmpty()) {
                it.clear()
            }
        }
        this.countList?.let {
            if (it.isNotEmpty()) {
                it.clear()
            }
        }
    }
}
