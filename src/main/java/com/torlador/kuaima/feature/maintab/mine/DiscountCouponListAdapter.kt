/*
 * Binds coupons into rows that show the coupon's amount, type, name and remaining count, and
 * switches each row between a claim button and a use button. The adapter keeps the coupon list and
 * a count list given at construction. For each row, onBindViewHolder asks isCouponAvailable
 * whether the count list holds a matching coupon with codes left. Claim taps go to the
 * OnItemClickListener, which must be set through setOnItemClickListener before a tap because the
 * field is lateinit. Use taps open a screen chosen by the coupon's type and promotion code, and
 * need the adapter's context to be a BaseActivity.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.content.Context
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.bean.DiscountCouponCount
import com.torlador.kuaima.feature.goods.GoodsDetailActivity
import com.torlador.kuaima.feature.maintab.CategoryActivity
import com.torlador.kuaima.feature.maintab.MainActivity
import com.torlador.kuaima.feature.maintab.home.HomeFragment
import app.core.AppSettings
import app.core.DeepLinkRouter
class DiscountCouponListAdapter(
    val context: Context,
    data: List<Coupon>,
    countList: List<DiscountCouponCount>
) :
    RecyclerView.Adapter<DiscountCouponListAdapter.RechargeRecodeViewHolder>() {
    private var couponList: List<Coupon?>? = null
    private var countList: List<DiscountCouponCount?>? = null

    init {
        couponList = data
        this.countList = countList
    }

    private lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(couponId: String)
    }

    fun setOnItemClickListener(onItemClick: OnItemClickListener) {
        this.onItemClickListener = onItemClick
    }

    class RechargeRecodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeRecodeViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(2131427541, parent, false)
        return RechargeRecodeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RechargeRecodeViewHolder, position: Int) {
        if (couponList != null) {
            // Rows index the coupon list directly by position, so a null entry fails at the !! on
            // the next line.
            val coupon = couponList!![position]

            // 面额以货币单位结尾时，去掉单位并在前面加货币符号
            if (coupon!!.quotaName.length > 1) {
                // Only names longer than one character are reshaped, and the last character is the
                // one dropped. With sign "$" and quotaName "250U", where "U" is the unit, resText
                // is "$250".
                if (coupon!!.quotaName.contains(AppSettings.getCurrencyUnit())) {

                    val resText: String =
                        AppSettings.getCurrencySign() + coupon.quotaName.substring(
                            0,
                            coupon.quotaName.length - 1
                        )
                    val ss = SpannableString(resText)
                    // The first style spans from index 1 up to but not including the last
                    // character, and the sign at index 0 gets the second style. For "$250" the
                    // first style covers "25", and "0" keeps the view's own look.
                    ss.setSpan(TextAppearanceSpan(context, 2131690040), 1, ss.length - 1, 33)
                    ss.setSpan(TextAppearanceSpan(context, 2131690037), 0, 1, 33)
                    holder.itemView.findViewById<TextView>(R.id.tvMoney).text = ss
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvMoney).text =
                        coupon.quotaName
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvMoney).text =
                    coupon.quotaName
            }
            holder.itemView.findViewById<TextView>(R.id.tvType).text = coupon.typeName
            holder.itemView.findViewById<TextView>(R.id.tvLimit).text = coupon.name
            holder.itemView.findViewById<TextView>(R.id.tvName).text =
                coupon.quotaName + coupon.typeName
            // The remaining count is quantitys minus quantityIssued, appended to a resource
            // string; for example, 100 and 40 append 60.
            holder.itemView.findViewById<TextView>(R.id.tvCount).text =
                context.getString(2131624319) + (coupon.quantitys - coupon.quantityIssued)
            // An available coupon (one with a count entry whose codes are above zero) shows the
            // use button and ivGet. Any other coupon shows only the claim button.
            var isRange = isCouponAvailable(coupon, position)
            if (!isRange) {
                holder.itemView.findViewById<TextView>(R.id.tvGet).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvUseNow).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivGet).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvGet).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvUseNow).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivGet).visibility = View.VISIBLE
            }
            // Listeners are set again on every bind, so a recycled row always acts on the coupon
            // it currently shows.
            holder.itemView.findViewById<TextView>(R.id.tvGet).setOnClickListener {
                this.onItemClickListener.onItemClick(coupon.id)
            }
            holder.itemView.findViewById<TextView>(R.id.tvUseNow).setOnClickListener {
                // Every branch casts context to BaseActivity, so a context of another type throws
                // ClassCastException when the button is tapped.
                when (coupon.type) {
                    "PRODUCT" -> {
                        GoodsDetailActivity.startWithConvertType(context as BaseActivity, coupon.productId, false, 3)
                    }

                    "PRODUCT_CATEGORY" -> {
                        CategoryActivity.start(
                            context as BaseActivity,
                            3,
                            coupon.productCategoryPath?.productCategoryIdOne,
                            coupon.productCategoryPath?.productCategoryIdTwo
                        )
                    }

                    "SPECIAL" -> {
                        // Promotion codes 0, 2 and 3 share the activity route, while 1 and 4 each
                        // have their own route. Every route passes promotionId as activeId. Any
                        // other code falls back to the home tab, just like an unknown coupon type.
                        when (coupon.promotionTypeCode) {
                            0, 2, 3 -> {
                                DeepLinkRouter.openLink(
                                    context as BaseActivity?,
                                    "/#/activity?activeId=" + coupon.promotionId,
                                    "",
                                    3
                                )
                            }

                            1 -> {
                                DeepLinkRouter.openLink(
                                    context as BaseActivity?,
                                    "/#/limitActivity?activeId=" + coupon.promotionId,
                                    "",
                                    3
                                )
                            }

                            4 -> {
                                DeepLinkRouter.openLink(
                                    context as BaseActivity?,
                                    "/#/newUserActivity?activeId=" + coupon.promotionId,
                                    "",
                                    3
                                )
                            }

                            else -> {
                                MainActivity.startWithFragment(
                                    context as BaseActivity,
                                    HomeFragment::class.java.name
                                )
                            }
                        }
                    }

                    else -> {
                        MainActivity.startWithFragment(context as BaseActivity, HomeFragment::class.java.name)
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return couponList?.size ?: 0
    }

    /**
     * 是否使用优惠券
     * true 表示可以使用  false 表示不可以使用
     */
    private fun isCouponAvailable(coupon: Coupon, i: Int): Boolean {
        // Returns true only when some count entry has the coupon's id and its couponCodes parses
        // to an integer above zero; a null or empty count list gives false. A null entry or null
        // couponCodes throws at the !!, and text that is not an integer makes toInt throw
        // NumberFormatException.
        countList?.let {
            if (it.isNotEmpty()) {
                for (i in countList!!.indices) {
                    if (coupon.id == countList!![i]?.id && countList!![i]?.couponCodes!!.toInt() > 0) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
