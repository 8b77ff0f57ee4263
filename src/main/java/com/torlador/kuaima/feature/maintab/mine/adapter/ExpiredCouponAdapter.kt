/*
 * Shows a list of expired coupons in a RecyclerView, one row per CouponListBean and its nested
 * coupon. onCreateViewHolder inflates the row layout, and onBindViewHolder hands each item to the
 * holder's bind. bind fills in the amount, labels and validity period, and sets up an introduction
 * panel. The list given to the constructor is read directly on every bind and count. Each holder
 * keeps its own expanded flag, which a click on text7 toggles to show or hide text8.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.CouponListBean
import com.torlador.kuaima.databinding.ItemExpiredCouponBinding
import app.util2.DateUtils2
import app.util2.HtmlUtils
import viewbinding.ViewHolderViewBindingDelegate

class ExpiredCouponAdapter(
    private val context: Context,
    private var coupons: List<CouponListBean>?
) : RecyclerView.Adapter<ExpiredCouponAdapter.ExpiredCouponViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredCouponViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_expired_coupon, parent, false)
        return ExpiredCouponViewHolder(view)
    }

    /**
     * bind runs only when both the bean and its nested coupon are non-null, because bind reads
     * item.coupon fields without null checks.
     */
    override fun onBindViewHolder(holder: ExpiredCouponViewHolder, position: Int) {
        if (coupons?.get(position) != null && coupons?.get(position)?.coupon != null) {
            holder.bind(context, coupons!![position], position)
        }
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows.
     */
    override fun getItemCount(): Int {
        return if (coupons == null) 0 else coupons!!.size
    }

    class ExpiredCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBindingDelegate(ItemExpiredCouponBinding::class.java)
        /**
         * Tracks whether the introduction text8 is shown. It belongs to the holder, not to the
         * item, and only the click listener set in bind changes it.
         */
        var isExpanded = false

        /**
         * Fills every view of the row from item. The validity line takes one of four forms,
         * depending on which of effectiveTimeBegin, effectiveTimeEnd and createdDate are
         * non-empty.
         */
        fun bind(context: Context, item: CouponListBean, position: Int) {
            val startDate = item.effectiveTimeBegin
            val endDate = item.effectiveTimeEnd
            // 创建一个 Spannable 对象
            val spannable = SpannableString(item.coupon.quotaName)
            // 设置除最后一个字符以外的部分的样式
            spannable.setSpan(
                TextAppearanceSpan(context, R.style.text_size_27_ffff4600), 0, spannable.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置最后一个字符的样式
            spannable.setSpan(
                TextAppearanceSpan(context, R.style.text_size_19_ffff4600), spannable.length - 1, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 应用样式到 TextView
            binding.text4.setText(spannable)
            // typeName is wrapped in 【】 and bizName in parentheses. bizName also fills text1
            // further down.
            if (!TextUtils.isEmpty(item.coupon.typeName)) {
                binding.text6.text = "【${item.coupon.typeName}】"
            }
            if (!TextUtils.isEmpty(item.coupon.bizName)) {
                binding.image.text = "(${item.coupon.bizName})"
            }
            if (!TextUtils.isEmpty(item.coupon.name)) {
                binding.text2.text = item.coupon.name
            }
            // When both dates are present, each is reparsed from yyyy-MM-dd HH:mm into yyyy/MM/dd
            // HH:mm and the two are joined with a hyphen, giving yyyy/MM/dd HH:mm-yyyy/MM/dd
            // HH:mm.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                binding.text5.text =
                    "${DateUtils2.formatDate(startDate, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm")}-${
                        DateUtils2.formatDate(
                            endDate,
                            "yyyy-MM-dd HH:mm",
                            "yyyy/MM/dd HH:mm"
                        )
                    }"
            } else if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                // With a start date but no end date, the end side is replaced by the
                // permanently_valid string.
                binding.text5.text =
                    "${DateUtils2.formatDate(startDate, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm")}-${
                        context.getString(
                            R.string.permanently_valid
                        )
                    }"
            } else if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(item.createdDate)
                && !TextUtils.isEmpty(endDate)
            ) {
                // With no start date but an end date and a createdDate, createdDate is formatted
                // the same way and used as the start.
                binding.text5.text =
                    "${DateUtils2.formatDate(item.createdDate, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm")}-${
                        DateUtils2.formatDate(
                            endDate,
                            "yyyy-MM-dd HH:mm",
                            "yyyy/MM/dd HH:mm"
                        )
                    }"
            } else {
                // Every other combination, including no dates at all, or only an end date without
                // createdDate, shows just permanently_valid.
                binding.text5.text = context.getString(R.string.permanently_valid)
            }
            // text1 and text3 are set to an empty string when their value is empty, so these views
            // never keep text from an earlier bind.
            if (!TextUtils.isEmpty(item.coupon.bizName)) {
                binding.text1.text = item.coupon.bizName
            } else {
                binding.text1.text = ""
            }
            // introduction is parsed as HTML through HtmlUtils.fromHtml. Without one, the generic
            // coupon_detail string is shown.
            if (!TextUtils.isEmpty(item.coupon.introduction)) {
                binding.text8.text = HtmlUtils.fromHtml(item.coupon.introduction)
            } else {
                binding.text8.text = context.resources.getString(R.string.coupon_detail)
            }
            if (!TextUtils.isEmpty(item.coupon.prompt)) {
                binding.text3.text = item.coupon.prompt
            } else {
                binding.text3.text = ""
            }
            // Each click flips isExpanded, shows or hides text8, and swaps the arrow drawable on
            // text7's right side. Every bind installs a new listener that replaces the previous
            // one.
            binding.text7.setOnClickListener(View.OnClickListener {
                if (!isExpanded) {
                    isExpanded = true
                    binding.text8.visibility = View.VISIBLE
                    val drawableUp = context.resources.getDrawable(R.drawable.arrow_up_39)
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first. Without this step the arrow would have empty
                    // bounds and not appear.
                    drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
                    binding.text7.setCompoundDrawables(null, null, drawableUp, null) //设置到右侧
                } else {
                    isExpanded = false
                    binding.text8.visibility = View.GONE
                    val drawableDown = context.resources.getDrawable(R.drawable.arrow_down_36x39)
                    drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)
                    binding.text7.setCompoundDrawables(null, null, drawableDown, null) //设置到右侧
                }
            })
        }
    }
}
