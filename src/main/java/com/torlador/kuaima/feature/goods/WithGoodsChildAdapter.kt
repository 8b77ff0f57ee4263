/*
 * Lays out the items of one package bundle in a row, one cell per WithGoodsBean, with image, name,
 * "*" plus quantity, and a per-item price. A separator image follows every cell except the last,
 * found by comparing the holder's position with the size of the list passed in with each item.
 * Tapping a cell opens the goods detail screen, so the context must be a BaseActivity.
 */
package com.torlador.kuaima.feature.goods

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import com.dravador.util.GlideUtil
import app.util2.StringUtils
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.MyApplication
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.WithGoodsBean
import com.torlador.kuaima.databinding.ItemWithGoodsChildBinding
import viewbinding.ViewHolderViewBindingDelegate

class WithGoodsChildAdapter(
    private val context: Context,
    private val beans: List<WithGoodsBean>,
    private val detailEnabled: Boolean
) :
    RecyclerView.Adapter<WithGoodsChildAdapter.WithGoodsChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithGoodsChildViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_with_goods_child, parent, false)
        return WithGoodsChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: WithGoodsChildViewHolder, position: Int) {
        holder.bind(beans[position], context, detailEnabled, beans)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    class WithGoodsChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by ViewHolderViewBindingDelegate(
            ItemWithGoodsChildBinding::class.java
        )

        fun bind(
            mItem: WithGoodsBean,
            context: Context,
            detailEnabled: Boolean,
            beans: List<WithGoodsBean>
        ) {
            with(binding) {
                GlideUtil.loadPicture(mItem.productImage, imageView1)
                textView1.text = mItem.productName
                textView2.text = "*" + mItem.quantity
                // position is the holder's own adapter position, so with 3 items only index 2
                // hides the separator.
                if (position == beans.size - 1) {
                    imageView2.visibility = View.GONE
                } else {
                    imageView2.visibility = View.VISIBLE
                }
                // Holds the sign and the price without the unit; its length marks where the red
                // part ends.
                val priceWithUnit =
                    AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(mItem.skuPrice)
                val unitStr =
                    if (!TextUtils.isEmpty(mItem.skuName)) "/" + mItem.skuName else ""
                // && binds tighter than ||, so the price is masked when a visitor may not see
                // prices or when prices are hidden for everyone; the unit suffix stays visible in
                // both cases.
                if (!MyApplication.isLoggedIn() && !AppSettings.isVisitorShowPrice() || AppSettings.isPriceHidden()) {
                    tvGoodsPrice.text =
                        context.resources.getString(R.string.check_price) + "***" + unitStr
                } else {
                    val s = SpannableString(
                        AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(mItem.skuPrice) + unitStr
                    )

                    // With sign "¥", a formatted price of "3.50" and skuName "bottle",
                    // priceWithUnit is "¥3.50" (5 chars) and s is "¥3.50/bottle" (12), so 0–5 is
                    // red and 5–12 gray; an empty skuName leaves the gray span empty.
                    s.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.red)),
                        0,
                        priceWithUnit.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    s.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.gray_666666)),
                        priceWithUnit.length,
                        s.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvGoodsPrice.text = s
                }


                // itemView is the holder's root view, so the whole cell is the tap target.
                binding.run {
                    itemView.setOnClickListener { view ->
                        GoodsDetailActivity.startGoodsDetail(
                            context as BaseActivity,
                            mItem.productId,
                            detailEnabled
                        )
                    }
                }
            }
        }
    }
}
