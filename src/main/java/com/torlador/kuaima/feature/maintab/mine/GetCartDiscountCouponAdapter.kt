/*
 * Shows coupons the user can claim and marks each row as claimed or not, using a map of flags kept
 * by position. The type string given at construction picks the row layout. Before rows are bound,
 * callers must call initCouponStates, or pass setCouponStates a map with an entry for every
 * position, because binding reads each position's flag with !!. Tapping the claim button reports
 * the coupon id to the OnGetCouponListener, which must already be set, and then marks that
 * position claimed.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Coupon
import app.core.AppSettings

class GetCartDiscountCouponAdapter(
    private val context: Context,
    data: List<Coupon>,
    private val type: String
) :
    RecyclerView.Adapter<GetCartDiscountCouponAdapter.GetCouponViewHolder>() {
    private var couponList: List<Coupon?>? = null

    init {
        this.couponList = data
    }

    companion object

    interface OnGetCouponListener {
        fun onCouponGet(couponId: String)
    }

    private lateinit var onGetCouponListener: OnGetCouponListener

    fun setOnGetCouponListener(onItemClick: OnGetCouponListener) {
        this.onGetCouponListener = onItemClick
    }


    /**
     * Keyed by adapter position, not by coupon id; true makes the row show as claimed.
     */
    private var couponStates: MutableMap<Int, Boolean> = mutableMapOf()

    fun initCouponStates() {
        // Fills the map only when it is empty, so a second call keeps flags already set to true. A
        // null or empty list leaves the map empty.
        if (!couponList.isNullOrEmpty() && couponStates.isEmpty()) {
            for (i in couponList!!.indices) {
                couponStates[i] = false  // 默认未领取
            }
        }
    }

    class GetCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GetCouponViewHolder {

        // "CART_COUPON" picks one layout and any other type picks the other. Both layouts are
        // searched for tvUnit, tvMoney, tvType, tvName, tvGet and tvAlreadyGet when a row is
        // bound.
        if ("CART_COUPON"==type){
            val view =
                LayoutInflater.from(context).inflate(2131427539, parent, false)
            return GetCouponViewHolder(view)
        }else{
            val view =
                LayoutInflater.from(context)
                    .inflate(2131427547, parent, false)
            return GetCouponViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: GetCouponViewHolder, position: Int) {
        if (couponList != null) {
            val coupon = couponList!![position]

            // The sign goes in its own view, and tvMoney gets only the number: "250U" shows "250"
            // when it contains the unit. A one-character name is shown as it is.
            holder.itemView.findViewById<TextView>(R.id.tvUnit).text=AppSettings.getCurrencySign()
            if (coupon!!.quotaName.length > 1) {
                if (coupon!!.quotaName.contains(AppSettings.getCurrencyUnit())) {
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
            holder.itemView.findViewById<TextView>(R.id.tvType).text = coupon.typeName

            holder.itemView.findViewById<TextView>(R.id.tvName).text = coupon.name

            if (couponStates[position]!!) {
                holder.itemView.findViewById<TextView>(R.id.tvGet).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvAlreadyGet).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvGet).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvAlreadyGet).visibility = View.GONE
            }

            // The flag is set after the listener returns and no notify call follows, so
            // tvAlreadyGet appears the next time this row is bound.
            holder.itemView.findViewById<TextView>(R.id.tvGet).setOnClickListener {
                // 点击事件中更新状态

                this.onGetCouponListener.onCouponGet(coupon.id)
                couponStates[position] = true  // 更新为已领取

            }
        }

    }

    override fun getItemCount(): Int {
        return couponList?.size ?: 0
    }

    // 获取数据的方法
    public  fun getCouponStates(): MutableMap<Int, Boolean> {
        // Returns the live map itself, so changes made by the caller or by later taps are seen on
        // both sides.
        return couponStates
    }

    // 设置数据的方法
    public  fun setCouponStates(newStates: MutableMap<Int, Boolean>) {
        // Replaces the map outright; it needs a key for every position that will be bound.
        couponStates = newStates
    }


}
