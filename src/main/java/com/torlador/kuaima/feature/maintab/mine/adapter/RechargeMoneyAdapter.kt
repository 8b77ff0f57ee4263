/*
 * Shows recharge amount options as a list in which at most one row is highlighted. Selection lives
 * in selectionMap, keyed by adapter position. selectPosition fills the map for every row. A row
 * click rewrites the map the same way, redraws all rows, then reports the position through
 * OnItemClickListener. Each bind reads the map to set contentLayout's selected state, so the map
 * needs an entry for every position before rows are drawn. The listener is lateinit, so it must be
 * set before any click.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.RechargeMoneyBean
import com.torlador.kuaima.databinding.ItemRechargeMoneyBinding
import app.core.AppSettings
import app.util2.StringUtils
import viewbinding.ViewHolderViewBindingDelegate

/**
 * Silences the deprecation warning from the ViewHolder's position property, which bind reads.
 */
@Suppress("DEPRECATION")
class RechargeMoneyAdapter(private var context: Context, private var moneyList: List<RechargeMoneyBean>) :
    RecyclerView.Adapter<RechargeMoneyAdapter.RechargeMoneyViewHolder>() {

    /**
     * Maps each index of moneyList to its selected state; after selectPosition or a click, every
     * index has an entry and at most one is true.
     */
    private val selectionMap = mutableMapOf<Int, Boolean>()
    private lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    public fun setOnItemClickListener(onItemClick: OnItemClickListener) {
        onItemClickListener = onItemClick
    }

    val moneyListData: List<RechargeMoneyBean>
        get() = moneyList

    /**
     * Sets one index true and all others false; for example, with three items and position 1 the
     * map becomes {0=false, 1=true, 2=false}, while a position outside the list leaves every entry
     * false. It does not redraw any rows.
     */
    fun selectPosition(position: Int) {
        for (i in moneyList.indices) {
            selectionMap[i] = i == position
        }
    }

    fun getSelectionMap(): Map<Int, Boolean> {
        return selectionMap
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeMoneyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recharge_money, parent, false)
        return RechargeMoneyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RechargeMoneyViewHolder, position: Int) {
        val bean = moneyList[position]

        // The position is captured at bind time; notifyDataSetChanged rebinds every row, so each
        // listener is rebuilt with a current position.
        val listener = View.OnClickListener {
            // 更新选中状态：先清除所有选中状态，然后根据position设置对应项为选中状态
            for (i in moneyListData.indices) {
                selectionMap[i] = (i == position)  // 首先设置所有为未选中，然后仅设置当前点击项为选中
            }
            notifyDataSetChanged()  // 通知数据集更改，更新UI
            // Runs after the map update, so the callback already sees the new selection through
            // getSelectionMap.
            onItemClickListener.onItemClick(position)

        }
        holder.bind(bean, selectionMap, listener)
    }


    override fun getItemCount(): Int = moneyList.size

    class RechargeMoneyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val binding: ItemRechargeMoneyBinding by ViewHolderViewBindingDelegate(
            ItemRechargeMoneyBinding::class.java
        )

        @SuppressLint("UseRequireInsteadOfGet")
        fun bind(
            bean: RechargeMoneyBean,
            isSelected: Map<Int, Boolean>,
            onItemViewClickListener: View.OnClickListener
        ) {
            // The currency sign goes first, and the spans below depend on it being at index 0.
            val amountStr =
                AppSettings.getCurrencySign() + StringUtils.formatRoundedDecimal(bean.paymentAmount)
            val amountText = SpannableString(amountStr)
            val startStyle =
                TextAppearanceSpan(itemView.context, R.style.InterTightFontStyle)  // Style for the currency sign
            val boldStyle =
                StyleSpan(android.graphics.Typeface.BOLD)  // Bold style for the amount

            // Apply styles
            amountText.setSpan(startStyle, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            amountText.setSpan(boldStyle, 1, amountText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            binding.firstText.text = amountText
            binding.secondText.text = buildGivenText(bean, itemView.context)

            // Looks up this holder's own position in the shared map; the !! throws if that
            // position has no entry, so the map must be filled before rows bind.
            binding.contentLayout.isSelected = isSelected[position]!!
            itemView.setOnClickListener(onItemViewClickListener)  // Set click listener
        }

        /**
         * Chooses the label by givenType: 0 and 1 append the rounded discountAmount and the unit
         * string, 2 appends givenCouponName, and any other value shows only the recharge-card
         * string.
         */
        private fun buildGivenText(bean: RechargeMoneyBean, context: Context): String {
            return when (bean.givenType) {
                0 -> context.getString(R.string.given_credit) + StringUtils.formatRoundedDecimal(bean.discountAmount) + context.getString(R.string.amount_unit)
                1 -> context.getString(R.string.voucher) + StringUtils.formatRoundedDecimal(bean.discountAmount) + context.getString(R.string.amount_unit)
                2 -> context.getString(R.string.gifts) + bean.givenCouponName
                else -> context.getString(R.string.recharge_card)
            }
        }
    }
}
