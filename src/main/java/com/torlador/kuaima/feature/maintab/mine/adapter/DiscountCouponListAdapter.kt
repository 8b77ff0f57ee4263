/*
 * Displays coupons in a RecyclerView, each row showing the coupon's amount and type plus either a
 * claim control (text1) or a use control (text6 with image). The adapter picks between them by
 * checking countList for a positive code count under the coupon's id. Claim taps are passed as the
 * coupon id to the registered CouponIdClickListener. Use taps open a category page, a goods detail
 * page, a promotion deep link or the home tab, depending on the coupon type.
 * setOnItemClickListener must be called before the first view holder is created, and the context
 * must be a BaseActivity for use taps to work.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.bean.DiscountCouponCount
import com.torlador.kuaima.databinding.ItemDiscountCouponCenterBinding
import com.torlador.kuaima.feature.goods.GoodsDetailActivity
import com.torlador.kuaima.feature.maintab.CategoryActivity
import com.torlador.kuaima.feature.maintab.MainActivity
import com.torlador.kuaima.feature.maintab.home.HomeFragment
import app.core.AppSettings
import app.core.DeepLinkRouter
import viewbinding.ViewHolderViewBindingDelegate

class DiscountCouponListAdapter(private val context: Context, data: List<Coupon>, private var countList: List<DiscountCouponCount>) : RecyclerView.Adapter<DiscountCouponListAdapter.RechargeRecodeViewHolder>() {
    /**
     * Read in onCreateViewHolder; if no listener has been set by then, the lateinit access throws.
     */
    private lateinit var onItemClickListener: CouponIdClickListener
    private var couponList: List<Coupon>? = data

    class RechargeRecodeViewHolder(itemView: View, private val countList: List<DiscountCouponCount>, private val onItemClickListener: CouponIdClickListener) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemDiscountCouponCenterBinding by ViewHolderViewBindingDelegate(ItemDiscountCouponCenterBinding::class.java)

        fun bind(context: Context, coupon: Coupon, position: Int) {
            // Moves a trailing one-character currency unit to a leading currency sign. Example: a
            // quota "50U" with unit "U" becomes sign + "50". The length check keeps at least one
            // character before the unit.
            if (coupon.quotaName.length > 1 && coupon.quotaName.endsWith(AppSettings.getCurrencyUnit())) {
                // Replace the trailing currency unit with the currency sign in front
                val spannableString = SpannableString(AppSettings.getCurrencySign() + coupon.quotaName.substring(0, coupon.quotaName.length - 1))
                // The amount from index 1 onward gets one text style and the single-character sign
                // at index 0 gets another, which relies on the sign being one character long.
                spannableString.setSpan(TextAppearanceSpan(context, R.style.text98sp), 1, spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(TextAppearanceSpan(context, R.style.text360sp), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                this.binding.text3.setText(spannableString)
            } else {
                this.binding.text3.setText(coupon.quotaName)
            }
            this.binding.text5.setText(coupon.typeName)
            this.binding.text2.setText(coupon.name)
            this.binding.text4.setText(coupon.quotaName + coupon.typeName)
            // An available coupon hides the claim control and shows the use control with its
            // image.
            if (hasAvailableCoupon(coupon, position, this.countList)) {
                this.binding.text1.setVisibility(View.GONE)
                this.binding.text6.setVisibility(View.VISIBLE)
                this.binding.image.setVisibility(View.VISIBLE)
            } else {
                this.binding.text1.setVisibility(View.VISIBLE)
                this.binding.text6.setVisibility(View.GONE)
                this.binding.image.setVisibility(View.GONE)
            }
            // Listeners are reassigned on every bind, so a recycled holder acts on its current
            // coupon.
            this.binding.text1.setOnClickListener(View.OnClickListener { onItemClickListener.onCouponIdClick(coupon.id) })
            this.binding.text6.setOnClickListener(View.OnClickListener {
                when (coupon.type) {
                    "PRODUCT_CATEGORY" -> {
                        val productCategoryPath = coupon.productCategoryPath
                        CategoryActivity.start(context as BaseActivity, 3, productCategoryPath?.productCategoryIdOne, productCategoryPath?.productCategoryIdTwo)
                    }
                    "PRODUCT" -> GoodsDetailActivity.startWithConvertType(context as BaseActivity, coupon.productId, false, 3)
                    "SPECIAL" -> {
                        // Promotion codes 0, 2 and 3 share one activity route, while 1 and 4 have
                        // their own routes; any other code falls back to the home tab.
                        when (coupon.promotionTypeCode) {
                            0, 2, 3 -> DeepLinkRouter.openLink(context as BaseActivity, "/#/activity?activeId=" + coupon.promotionId, "", 3)
                            1 -> DeepLinkRouter.openLink(context as BaseActivity, "/#/limitActivity?activeId=" + coupon.promotionId, "", 3)
                            4 -> DeepLinkRouter.openLink(context as BaseActivity, "/#/newUserActivity?activeId=" + coupon.promotionId, "", 3)
                            else -> MainActivity.startWithFragment(context as BaseActivity, HomeFragment::class.java.getName())
                        }
                    }
                    else -> MainActivity.startWithFragment(context as BaseActivity, HomeFragment::class.java.getName())
                }
            })
        }

        // True when the count list holds a positive code count for this coupon
        private fun hasAvailableCoupon(coupon: Coupon, position: Int, countList: List<DiscountCouponCount>): Boolean {
            // Returns true at the first entry with this coupon's id and a positive count. Entries
            // with a zero count do not stop the scan, so among duplicate ids any positive one is
            // enough.
            val it: Iterator<DiscountCouponCount?> = countList.iterator()
            while (it.hasNext()) {
                val bean: DiscountCouponCount? = it.next()
                if (coupon.id == bean?.id) {
                    if (bean!!.couponCodes.toInt() > 0) {
                        return true
                    }
                }
            }
            return false
        }
    }

    interface CouponIdClickListener {
        fun onCouponIdClick(string: String)
    }

    override fun getItemCount(): Int {
        // A null coupon list shows no rows.
        return couponList?.size ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RechargeRecodeViewHolder {
        // Each holder captures countList and the listener at creation time.
        return RechargeRecodeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_discount_coupon_center, viewGroup, false), this.countList, this.onItemClickListener)
    }

    override fun onBindViewHolder(holder: RechargeRecodeViewHolder, position: Int) {
        val coupon = this.couponList?.get(position)
        if (coupon != null) {
            holder.bind(this.context, coupon, position)
        }
    }

    fun setOnItemClickListener(onItemClick: CouponIdClickListener) {
        this.onItemClickListener = onItemClick
    }
}
