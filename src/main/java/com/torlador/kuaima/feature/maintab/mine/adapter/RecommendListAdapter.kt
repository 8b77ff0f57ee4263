/*
 * Shows recommended products as rows with an image, name, caption, optional store name, highlight
 * labels and price controls filled by ProductDisplayUtils. Tapping the row or its button opens the
 * product detail screen. Tapping secondImage starts the add-to-cart path: a logged-out user goes
 * to the login screen, a repeated tap is dropped, and a cached HIDE_PRICE_IF_UNREVIEWED flag shows
 * a toast instead. Otherwise a SKU dialog opens. When the dialog reports a cart quantity, that
 * quantity is stored on the Product and every row is redrawn.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cache.CacheUtil
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.MyApplication
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ItemSearchResultBinding
import com.torlador.kuaima.feature.auth.PreLoginActivity
import com.torlador.kuaima.feature.goods.GoodsDetailActivity
import com.torlador.kuaima.feature.goods.ProductDisplayUtils
import com.torlador.kuaima.feature.goods.SkuDialogFragment
import com.dravador.util.AntiShakeUtil
import com.dravador.util.GlideUtil
import com.dravador.util.ToastUtils
import viewbinding.ViewHolderViewBindingDelegate

class RecommendListAdapter(context: BaseActivity, products: List<Product>?) :
    RecyclerView.Adapter<RecommendListAdapter.GoodsViewHolder>() {
    /**
     * Used to start screens, show the SKU dialog through its supportFragmentManager and read
     * strings; it is also passed to each holder on bind.
     */
    val activity = context
    private var products: List<Product>? = products

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        return GoodsViewHolder(view)

    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val product = products?.get(position)
        if (product != null) {
            val listener = View.OnClickListener {

                // Login is checked before the anti-shake filter, so a logged-out tap always opens
                // the login screen.
                if (!MyApplication.isLoggedIn()) {
                    activity.openActivityWithSlide(null,PreLoginActivity::class.java)
                    return@OnClickListener
                }
                if (AntiShakeUtil.isInvalidClick(it)) return@OnClickListener

                // Defaults to false, so the dialog opens unless the flag is cached as true.
                val hidePrice = CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED",false)
                if (hidePrice) {
                    ToastUtils.showToast(activity, activity.resources.getString(R.string.store_no_reviewed))
                    return@OnClickListener
                }

                val skuDialog = SkuDialogFragment.newInstance(product, false, -1, false)
                skuDialog.show(activity.supportFragmentManager, activity.getString(R.string.sku))

                // The chosen quantity is written into the Product object held in the list, and
                // notifyDataSetChanged rebinds every row from the updated data.
                skuDialog.setAddCartListener {
                    product.cartProductNumber = it
                    notifyDataSetChanged()
                }
            }
            holder.bind(activity,product, listener)
        }
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemSearchResultBinding by ViewHolderViewBindingDelegate(
            ItemSearchResultBinding::class.java
        )

        fun bind(activity: BaseActivity, product: Product, onViewClickListener: View.OnClickListener) {

            GlideUtil.loadPicture(product.imageUrl, binding.firstImage)

            binding.subtitleText.text = product.name
            binding.infoText4.text = product.caption
            // The store name shows only when storeId is not "1" and storeName is non-empty;
            // otherwise the view is hidden, which also resets the visibility left on a recycled
            // row.
            if(!product.storeId.equals("1")&&!TextUtils.isEmpty(product.storeName)){
                binding.infoText2.visibility=View.VISIBLE
                binding.infoText2.text = product.storeName
            }else{
                binding.infoText2.visibility=View.GONE

            }

            ProductDisplayUtils.bindHighLightLabels(product, binding.tagLayout, activity)
            ProductDisplayUtils.bindProductActions(
                product,
                activity,
                binding.secondImage,
                binding.thirdImage,
                binding.infoText3,
                binding.infoText1,
                binding.infoText5,
                binding.priceText,
                binding.button,
                binding.deleteText,
                binding.titleText,
                false,
                -1,
                ""
                )

            // Only secondImage runs the login, price-flag and SKU steps; the whole row and the
            // button skip them and open the detail screen directly.
            binding.secondImage.setOnClickListener(onViewClickListener)

            itemView.setOnClickListener {
                GoodsDetailActivity.startGoodsDetail(activity,product.id ,false)
            }

            binding.button.setOnClickListener {
                GoodsDetailActivity.startGoodsDetail(activity,product.id,false)
            }
        }

    }
}
