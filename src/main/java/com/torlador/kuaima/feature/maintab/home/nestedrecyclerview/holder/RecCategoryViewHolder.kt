/*
 * Fills one product card from a Product and sets up its clicks. bindData sets the image, name,
 * caption and store name, and hands the labels, price and action views to ProductDisplayUtils. It
 * then shows an activity price only when the login, price-visibility and sold-out settings allow
 * it. The card and the buy button open the goods detail page, and the open icon sends guests to
 * login or else shows a SKU dialog whose callback updates the cart badge. Each bind replaces all
 * three listeners, so they act on the product bound last.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.holder

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.dravador.widget.DeleteTextView
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.MyApplication
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.feature.auth.PreLoginActivity
import com.torlador.kuaima.feature.goods.GoodsDetailActivity
import com.torlador.kuaima.feature.goods.ProductDisplayUtils
import com.torlador.kuaima.feature.goods.SkuDialogFragment
import app.core.AppSettings
import cache.CacheUtil
import com.dravador.util.AntiShakeUtil
import com.dravador.util.GlideUtil
import app.util2.StringUtils
import com.dravador.util.ToastUtils
/**
 * ViewHolder:每个分类的viewHolder
 */
class RecCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var ivGoods: ImageView? = itemView.findViewById<View>(R.id.item_product_iv) as ImageView
    private var tvGoodsName: TextView? = itemView.findViewById<View>(R.id.item_product_tv_info) as TextView
    private var tv_sub_title: TextView? = itemView.findViewById<View>(R.id.tv_sub_title) as TextView
    private var tv_price: TextView? = itemView.findViewById<View>(R.id.item_product_tv_price) as TextView
    private var tv_unitPrice: TextView? = itemView.findViewById<View>(R.id.tv_unitPrice) as TextView
    private var tv_originPrice: TextView? = itemView.findViewById<View>(R.id.item_product_tv_currentprice) as DeleteTextView
    private var tv_log2_view_price: TextView? = itemView.findViewById<View>(R.id.item_product_tv_sellcount) as TextView
    private var iv_open: ImageView? = itemView.findViewById<View>(R.id.product_iv_open) as ImageView
    private var ivSoldOut: ImageView? = itemView.findViewById<View>(R.id.iv_sold_out) as ImageView
    private var tv_sold_out: TextView = itemView.findViewById<View>(R.id.tv_sold_out) as TextView
    private var btn_tobuy: Button? = itemView.findViewById<View>(R.id.btn_tobuy) as Button

    private var fbl_promotion_tag: FlexboxLayout? = itemView.findViewById<View>(R.id.fbl_promotion_tag) as FlexboxLayout

    private var tvAddCartNum: TextView? = itemView.findViewById<View>(R.id.tv_add_cart_num) as TextView

    /**
     * 活动价格
     */
    private var llActivityPrice: LinearLayout? = itemView.findViewById<View>(R.id.llActivityPrice) as LinearLayout
    private var tvActivityPrice: TextView? = itemView.findViewById<View>(R.id.tvActivityPrice) as TextView

    private var tvShopName: TextView? = itemView.findViewById<View>(R.id.tvShopName) as TextView

    /**
     * The item view's context must be a BaseActivity, or building the holder throws a
     * ClassCastException.
     */
    var activity: BaseActivity = itemView.context as BaseActivity

    /**
     * 绑定数据
     */
    fun bindData(product: Product) {
        // Reset on each bind because a recycled holder keeps the view state it had for an earlier
        // product.
        ivGoods!!.alpha = 1.0f
        GlideUtil.loadPicture(product.imageUrl, ivGoods)
        tvGoodsName!!.text = product.name
        tv_sub_title!!.text = product.caption
        // The store row appears only when storeId is not "1" and storeName is non-empty. The else
        // branch hides it, so a reused card does not keep another product's store.
        if (!product.storeId.equals("1") && !TextUtils.isEmpty(product.storeName)){
            tvShopName?.visibility = View.VISIBLE
            tvShopName?.text = product.storeName
        }else{
            tvShopName?.visibility = View.GONE
        }

        ProductDisplayUtils.bindHighLightLabels(product, fbl_promotion_tag, activity)

        ProductDisplayUtils.bindProductActions(product, activity, iv_open, ivSoldOut, tv_sold_out, tv_price,
            tv_unitPrice, tv_log2_view_price, btn_tobuy, tv_originPrice, tvAddCartNum, false,
            -1, "")

        // All three conditions must hold: a logged-in user or visitor price display, prices not
        // hidden in settings, and either in stock or sold-out prices allowed. For example, a
        // logged-in user viewing a sold-out product with isShowPriceOfSellOut false gets the row
        // hidden even when promotionPrice is positive.
        if ((MyApplication.isLoggedIn() || AppSettings.isVisitorShowPrice()) && !AppSettings.isPriceHidden() &&
                (!product.isSoldOut || AppSettings.isShowPriceOfSellOut())) {
            if (product.promotionPrice > 0) {
                llActivityPrice?.visibility = View.VISIBLE
                // The text is the currency sign, then the price passed through formatTwoDecimals,
                // then the represent_price string; a promotion price of zero or less hides the row
                // instead.
                tvActivityPrice?.text = "${AppSettings.getCurrencySign()}${StringUtils.formatTwoDecimals(product.promotionPrice)}${activity.getString(R.string.represent_price)}"
            }else{
                llActivityPrice?.visibility = View.GONE
            }
        }else{
            llActivityPrice?.visibility = View.GONE
        }
        // The login check comes before the anti-shake check, so a guest's tap always goes to
        // login. For logged-in users, a repeat click rejected by AntiShakeUtil or a cached
        // HIDE_PRICE_IF_UNREVIEWED value of true stops before the dialog opens; that value counts
        // as false when absent.
        iv_open!!.setOnClickListener { view: View ->
            if (!MyApplication.isLoggedIn()) {
                activity.openActivityWithSlide(null, PreLoginActivity::class.java)
                return@setOnClickListener
            }
            if (AntiShakeUtil.isInvalidClick(view)) return@setOnClickListener
            //添加到方案
            val hidePrice: Boolean = CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", false)
            if (hidePrice) { //价格隐藏
                ToastUtils.showToast(activity, activity.resources.getString(R.string.price_hidden_tip))
                return@setOnClickListener
            }
            val addDialog = SkuDialogFragment.newInstance(product, false, -1, false)
            addDialog.show(activity.supportFragmentManager, "加入方案或购物车")
            // The chosen count is written back onto the product. The badge then shows the number
            // for 1 to 99, shows "99+" above that (150 shows "99+"), and is hidden for 0 or less.
            addDialog.setAddCartListener { cartProductNumber ->
                product.cartProductNumber = cartProductNumber
                if (cartProductNumber > 0 && cartProductNumber <= 99) {
                    tvAddCartNum?.visibility = View.VISIBLE
                    tvAddCartNum?.text = "" + product.cartProductNumber
                } else if (cartProductNumber > 99) {
                    tvAddCartNum?.visibility = View.VISIBLE
                    tvAddCartNum?.text = "99+"
                } else {
                    tvAddCartNum?.visibility = View.GONE
                }
            }
        }
        // The whole card and the buy button both open the detail page for product.id with the same
        // false argument.
        itemView.setOnClickListener { view: View? ->
            GoodsDetailActivity.startGoodsDetail(
                itemView.context as BaseActivity,
                product.id, false
            )
        }
        btn_tobuy!!.setOnClickListener { view: View? ->
            GoodsDetailActivity.startGoodsDetail(
                itemView.context as BaseActivity,
                product.id, false
            )
        }
    }

}
