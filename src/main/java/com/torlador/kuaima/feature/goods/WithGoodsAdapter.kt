/*
 * Shows package bundles: each inner list of WithGoodsBean is one bundle, drawn as a row with a buy
 * button, two price lines, a cart-count badge and a nested horizontal list of its items built by
 * WithGoodsChildAdapter. The first bean of a bundle supplies the bundle-wide values: package SKU
 * id, packPrice and economical. The cart list and the compact flag arrive through setters that
 * redraw every row. A buy tap goes to the AddCartListener, which must be set before any row is
 * bound, since onBindViewHolder reads the lateinit listener.
 */
package com.torlador.kuaima.feature.goods

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import app.util2.StringUtils
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.MyApplication
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.CartItem
import com.torlador.kuaima.bean.WithGoodsBean
import com.torlador.kuaima.databinding.ItemWithGoodsBinding
import com.torlador.kuaima.feature.auth.PreLoginActivity
import viewbinding.ViewHolderViewBindingDelegate

class WithGoodsAdapter(
    private val context: Context,
    private val beans: List<List<WithGoodsBean>>,
    private var detailEnabled: Boolean,
    private var compact: Boolean
) : RecyclerView.Adapter<WithGoodsAdapter.WithGoodsViewHolder>() {

    private var cartItems: List<CartItem> = ArrayList()
    private lateinit var addCartWithGoodsListener: AddCartListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithGoodsViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_with_goods, parent, false)
        return WithGoodsViewHolder(view)
    }

    public fun setAddCartListener(addCartWithGoods: AddCartListener) {
        this.addCartWithGoodsListener = addCartWithGoods
    }

    /**
     * An empty bundle is skipped, and its row is left as it was.
     */
    override fun onBindViewHolder(holder: WithGoodsViewHolder, position: Int) {
        val beans = beans[position]
        if (beans.isNotEmpty()) {
            holder.bind(
                beans,
                context,
                cartItems,
                detailEnabled,
                addCartWithGoodsListener
            )
        }
    }

    /**
     * Unless compact is set, only the first bundle is shown: three bundles give 1 with compact
     * false and 3 with compact true, and no bundles give 0 either way.
     */
    override fun getItemCount(): Int {
        if (beans.size > 0 && !compact) {
            return 1
        }
        return beans.size

    }

    /**
     * Replaces the list and redraws every row, so both the badges and the quantity sent on a tap
     * read the new list.
     */
    public fun setCartItems(withGoodsCartNum: List<CartItem>) {
        cartItems = withGoodsCartNum
        notifyDataSetChanged()
    }

    fun setCompact(compact: Boolean) {
        this.compact = compact
        notifyDataSetChanged()
    }

    class WithGoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by ViewHolderViewBindingDelegate(
            ItemWithGoodsBinding::class.java
        )

        /**
         * Linear search by SKU id; on duplicates the first match wins, and a missing id gives 0,
         * which hides the badge.
         */
        private fun findCartQuantity(withGoodsSkuId: String, cartItems: List<CartItem>): Int {
            for (index in cartItems.indices) {
                if (withGoodsSkuId == cartItems[index].skuId) {
                    return cartItems[index].quantity
                }
            }
            return 0
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            beans: List<WithGoodsBean>,
            context: Context,
            cartItems: List<CartItem>,
            detailEnabled: Boolean,
            addCartListener: AddCartListener
        ) {
            with(binding) {

                // Same order as the other price views; only the hidden-price case dims the buy
                // button to half opacity, and both masked cases show *** in place of the two
                // amounts.
                if (!MyApplication.isLoggedIn() && !AppSettings.isVisitorShowPrice()) {
                    textView2.text = context.getString(R.string.login_show_price)
                    textView2.setAlpha(1f)
                    textView3.text =
                        context.resources.getString(R.string.check_price) + "***"
                    textView4.text =
                        context.resources.getString(R.string.check_price) + "***"
                } else if (AppSettings.isPriceHidden()) {
                    textView2.text = context.getString(R.string.price_click_check)
                    textView2.alpha = 0.5f
                    textView3.text =
                        context.resources.getString(R.string.check_price) + "***"
                    textView4.text =
                        context.resources.getString(R.string.check_price) + "***"
                } else {
                    textView2.alpha = 1f
                    textView2.text = context.getString(R.string.buy_package)
                    textView3.text = context.resources.getString(R.string.check_price) + StringUtils.formatTwoDecimals(beans[0].packPrice)
                    textView4.text =
                        context.resources.getString(R.string.check_price) + StringUtils.formatTwoDecimals(
                            beans[0].economical
                        )
                }

                // With an empty cart list the badge keeps its current text and visibility;
                // otherwise 42 shows "42", 150 shows "99+", and 0 hides the badge and clears its
                // text, which the tap handler reads as zero.
                if (cartItems.isNotEmpty()){
                    val currentCartNum =
                        findCartQuantity(beans[0].packSkuId, cartItems)
                    if (currentCartNum in 1..99) {
                        textView1.setVisibility(View.VISIBLE)
                        textView1.setText(currentCartNum.toString())
                    } else if (currentCartNum > 99) {
                        textView1.setVisibility(View.VISIBLE)
                        textView1.setText("99+")
                    } else {
                        textView1.setVisibility(View.GONE)
                        textView1.setText("")
                    }
                }

                // A new layout manager and child adapter are made on every bind, so the nested
                // list always matches this bundle's beans.
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                recyclerView.layoutManager = layoutManager

                val adapter = WithGoodsChildAdapter(context, beans, detailEnabled)
                recyclerView.adapter = adapter
                adapter.notifyDataSetChanged()

                // Visitors go to login whatever the price mode, while logged-in users reach the
                // listener even when prices are hidden. The number sent is the quantity already in
                // the cart, not an increment: badge "5" sends 5, and an empty badge sends 0.
                textView2.setOnClickListener { view ->
                    if (!MyApplication.isLoggedIn()) {
                        PreLoginActivity.startForResult(context as BaseActivity, true)
                        return@setOnClickListener
                    }
                    var cartChange: Int = 0
                    if (!TextUtils.isEmpty(textView1.text)) {
                        // above 99 the badge reads "99+", so fall back to the real cart quantity
                        cartChange = textView1.text.toString().toIntOrNull()
                            ?: findCartQuantity(beans[0].packSkuId, cartItems)
                    }
                    addCartListener.onAddToCart(beans[0].packSkuId, cartChange)
                }
            }
        }
    }

    /**
     * Receives the bundle's package SKU id and the quantity of it already in the cart.
     */
    interface AddCartListener {
        fun onAddToCart(skuId: String, cartNum: Int)
    }
}
