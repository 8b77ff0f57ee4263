/*
 * Lists recharge options, each row showing the payment amount with its currency sign styled apart
 * from the bold digits, and a line describing what is given on top, picked by givenType. Rows
 * alternate between two background and text-color pairs by position parity. Tapping a row opens
 * RechargeActivity with the tapped position and the bean's id.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import app.util2.StringUtils
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.RechargeMoneyBean
import com.torlador.kuaima.databinding.ItemRechargeListBinding
import com.torlador.kuaima.feature.maintab.mine.RechargeActivity
import viewbinding.ViewHolderViewBindingDelegate

class RechargeListAdapter(
    private var context: Context,
    private var beans: MutableList<RechargeMoneyBean>
) :
    RecyclerView.Adapter<RechargeListAdapter.RechargeMoneyViewHolder>() {

    // 记录选中状态的Map
    private var selectionMap: MutableMap<Int, Boolean> = mutableMapOf()

    init {
        if (beans.isNotEmpty()) {
            for (i in 0..beans.size) {
                selectionMap[i] = false // 默认全部未选中
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeMoneyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_recharge_list, parent, false)
        return RechargeMoneyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RechargeMoneyViewHolder, position: Int) {
        val bean = beans?.get(position)
        if (null!= bean) {
            holder.bind(
                context,
                bean,
                position
            )
        }
    }


    class RechargeMoneyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemRechargeListBinding by ViewHolderViewBindingDelegate(ItemRechargeListBinding::class.java)

        private fun openRecharge(context: Context, position: Int,bean: RechargeMoneyBean, view: View?) {
            // The cast requires the adapter's context to be a BaseActivity; any other Context
            // throws ClassCastException on tap.
            RechargeActivity.start(context as BaseActivity, position, bean.id)
        }

        private fun getGivenText(bean: RechargeMoneyBean, context: Context): String {
            var string = ""
            // givenType 0 and 1 each put their own label before the rounded discountAmount and the
            // bean string; 2 appends the given coupon's name to its label; any other value falls
            // back to the recharge_card text alone.
            if (bean.givenType == 0) {
                string = context.getString(R.string.recharge_free) +
                        StringUtils.formatRoundedDecimal(bean.discountAmount) +
                        context.getString(R.string.bean)
            } else if (bean.givenType == 1) {
                string = context.getString(R.string.usdt_foregift) +
                        StringUtils.formatRoundedDecimal(bean.discountAmount) +
                        context.getString(R.string.bean)
            } else if (bean.givenType == 2) {
                string = context.getString(R.string.send_coupons) + bean.givenCouponName
            } else {
                string = context.getString(R.string.recharge_card)
            }
            return string
        }

        @SuppressLint("ResourceType")
        fun bind(context: Context, bean: RechargeMoneyBean, position: Int) {
            val spannableString = SpannableString(
                AppSettings.getCurrencySign() + StringUtils.formatRoundedDecimal(
                    bean.paymentAmount
                )
            )
            // 设置第一个字符的文字样式
            val colorSpan = TextAppearanceSpan(context, R.style.firstNameStyle1)
            // The span covers only index 0, so only a one-character currency sign gets the whole
            // style; e.g. with sign $ and a formatted amount of 100, $ gets firstNameStyle1 and
            // indices 1 to 4, the digits 100, are bolded below.
            spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // 加粗剩余的字符
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(boldSpan, 1, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            binding.secondText.text = spannableString
            binding.firstText.text = getGivenText(bean, context)

            // Rows 0, 2, 4 use gradient_background1 with color FF988757, rows 1, 3, 5
            // gradient_background2 with FFf9e589. Both branches set the background and both text
            // colors, so a recycled holder never keeps the other parity's look.
            if (position % 2 == 0) {
                // 偶数行
                itemView.setBackground(ResourcesCompat.getDrawable(context.resources, R.drawable.gradient_background1, null))
                binding.secondText.setTextColor(context.resources.getColor(R.color.FF988757))
                binding.firstText.setTextColor(context.resources.getColor(R.color.FF988757))
            } else {
                // 奇数行
                itemView.setBackground(ResourcesCompat.getDrawable(context.resources, R.drawable.gradient_background2, null))
                binding.secondText.setTextColor(context.resources.getColor(R.color.FFf9e589))
                binding.firstText.setTextColor(context.resources.getColor(R.color.FFf9e589))
            }

            // The position captured here is the one at bind time, and it is what
            // RechargeActivity.start receives.
            itemView.setOnClickListener { view -> openRecharge(context, position, bean, view) }
        }
    }


    override fun getItemCount(): Int {
        return beans.size
    }
}
