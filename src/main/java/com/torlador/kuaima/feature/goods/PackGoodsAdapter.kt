/*
 * Lists the SKUs of a package in a RecyclerView, one row per PackSku. onBindViewHolder hands each
 * item, the context and detailEnabled to the holder. The holder fills in name, image and quantity,
 * picks one of three price texts from the login state and AppSettings flags, and sets a row tap
 * that opens the goods detail screen. The context must be a BaseActivity, because the tap handler
 * casts it to one.
 */
package com.torlador.kuaima.feature.goods

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import com.dravador.util.GlideUtil
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.MyApplication
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.PackSku
import com.torlador.kuaima.databinding.ItemPackGoodsBinding
import viewbinding.ViewHolderViewBindingDelegate

/**
 * The list is only read here, so item count and positions follow it directly; detailEnabled goes
 * unchanged to every detail screen opened from a row.
 */
class PackGoodsAdapter(
    private val context: Context,
    private val packSkus: List<PackSku>,
    private val detailEnabled: Boolean
) : RecyclerView.Adapter<PackGoodsAdapter.PackGoodsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackGoodsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pack_goods, parent, false)
        return PackGoodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: PackGoodsViewHolder, position: Int) {
        holder.bind(packSkus[position], context, detailEnabled)
    }

    override fun getItemCount(): Int = packSkus.size

    class PackGoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by ViewHolderViewBindingDelegate(ItemPackGoodsBinding::class.java)

        fun bind(mItem: PackSku?, context: Context, detailEnabled: Boolean) {
            with(binding) {

                titleText.text = mItem?.productName

                GlideUtil.loadPicture(mItem?.productImage, imageView)

                priceText.text = context.getString(R.string.joint_mass) + mItem?.quantity

                // Checks run in order: a visitor who may not see prices gets the login prompt,
                // then the hidden-price setting applies even to logged-in users, and only
                // otherwise is the styled price built.
                if (!MyApplication.isLoggedIn() && !AppSettings.isVisitorShowPrice()) {
                    countText.text = context.getString(R.string.login_can_check_price)
                } else if (AppSettings.isPriceHidden()) {
                    countText.text = context.getString(R.string.price_hiden)
                } else {
                    countText.text = buildPriceText(mItem, context)
                }
            }
            itemView.setOnClickListener { v ->
                openGoodsDetail(context, mItem, detailEnabled, v)
            }

        }

        /**
         * The text is split at the length of the plain price string, so the boundaries assume
         * salePriceWithUnit begins with salePrice: with sign "¥", "12.50" and "12.50/box", result
         * is "¥ 12.50" (7 chars) and s is "¥ 12.50/box" (11), giving 0–7 red in the bold styles
         * and 7–11 gray in TextSize12Normal.
         */
        private fun buildPriceText(mItem: PackSku?, context: Context): SpannableString {

            val result = AppSettings.getCurrencySign() + " " + mItem?.salePrice
            val s = SpannableString(
                AppSettings.getCurrencySign() + " " + mItem?.salePriceWithUnit
            )


            // Only the first character gets TextSize14Bold, so a currency sign longer than one
            // character has its other characters styled with the number.
            s.setSpan(
                TextAppearanceSpan(context, R.style.TextSize14Bold),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                TextAppearanceSpan(context, R.style.TextSize16Bold),
                1,
                result.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                TextAppearanceSpan(context, R.style.TextSize12Normal),
                result.length,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            s.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.red)),
                0,
                result.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                ForegroundColorSpan(context.resources.getColor(com.torlador.kuaima.R.color.gray_999999)),
                result.length,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return s
        }

        companion object {
            /**
             * Kept in the companion so it uses no holder state; a null item passes a null
             * productId to the detail screen.
             */
            private fun openGoodsDetail(context: Context, mItem: PackSku?, detailEnabled: Boolean, v: View) {
                GoodsDetailActivity.startGoodsDetail(context as BaseActivity, mItem?.productId, detailEnabled);
            }
        }
    }
}
