/*
 * Lists browsing-history products, binding each row's picture, name, caption and store name and
 * passing the row's views to ProductDisplayUtils for the shared price, spec and button handling.
 * Tapping a row opens the goods detail, and a long press reports the position through
 * ItemLongClickListener. ivDelete goes through onClickItem, which shows a toast when prices are
 * hidden and otherwise opens a SkuDialogFragment. A quantity chosen in that dialog is written back
 * to the product, and only that row is rebound.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import com.dravador.util.GlideUtil
import com.dravador.util.ToastUtils
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ItemBrowsingHistoryBinding
import com.torlador.kuaima.feature.goods.GoodsDetailActivity
import com.torlador.kuaima.feature.goods.ProductDisplayUtils
import com.torlador.kuaima.feature.goods.SkuDialogFragment
import viewbinding.ViewHolderViewBindingDelegate

class BrowsingHistoryAdapter(context: BaseActivity, private var products: List<Product>?) :
    RecyclerView.Adapter<BrowsingHistoryAdapter.GoodsViewHolder>() {
    val activity = context
    /**
     * Must be set with setItemLongClickListener before the first bind, because onBindViewHolder
     * reads it and an unset lateinit throws.
     */
    private lateinit var onItemLongClickListener: ItemLongClickListener
    fun setItemLongClickListener(onItemLongClick: ItemLongClickListener) {
        onItemLongClickListener = onItemLongClick
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // Returns without binding when the list is null, a case getItemCount already prevents by
        // reporting 0.
        val product = products?.get(position) ?: return
        // 为每个item创建独立的点击监听器
        val viewClickListener = View.OnClickListener {
            onClickItem(product, position, it)
        }
        holder.bind(activity, product, position, onItemLongClickListener, viewClickListener)
    }

    override fun getItemCount(): Int = products?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_browsing_history, parent, false)
        return GoodsViewHolder(view)
    }

    class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemBrowsingHistoryBinding by ViewHolderViewBindingDelegate(ItemBrowsingHistoryBinding::class.java)

        fun bind(context: BaseActivity,
                 product: Product?,
                 position: Int,
                 listener: ItemLongClickListener?,
                 onViewClickListener: View.OnClickListener) {
            with(binding) {
                GlideUtil.loadPicture(product?.imageUrl, image)
                textView5.text = product?.name
                tvRecommendTwo.text = product?.caption

                // The store label is shown unless storeId equals "1" or storeName is empty. A null
                // storeId counts as not equal, so a storeId of "5" or null with a storeName set
                // shows the label.
                if (!product?.storeId.equals("1") && !TextUtils.isEmpty(product?.storeName)) {
                    tvRecommend.visibility = View.VISIBLE
                    tvRecommend.text = product?.storeName
                } else {
                    tvRecommend.visibility = View.GONE
                }

                // 绑定通用操作
                ProductDisplayUtils.bindProductActions(
                    product,
                    context,
                    ivDelete,
                    ivRecommendThree,
                    tvRecommendThree,
                    tvPrice,
                    tvSpec,
                    tvItemName,
                    button,
                    null,
                    status,
                    false,
                    -1,
                    ""
                )

                // Set after bindProductActions, so it replaces any click listener that call placed
                // on ivDelete.
                ivDelete.setOnClickListener(onViewClickListener)

                itemView.setOnLongClickListener {
                    listener?.onItemLongClick(position)
                    // Returning true consumes the long press, so the row's click handler does not
                    // also run.
                    true
                }
                itemView.setOnClickListener {
                    GoodsDetailActivity.startGoodsDetail(context, product?.id, false)
                }
            }
        }
    }

    private fun onClickItem(
        product: Product,
        position: Int,
        view: View?
    ) {
        // When prices are hidden no dialog opens, so nothing can be added to the cart from here.
        if (AppSettings.isPriceHidden()) {
            ToastUtils.showToast(activity, activity.resources.getString(R.string.txtPriceHiddenWarning))
        } else {
            val skuDialogFragment = SkuDialogFragment.newInstance(product, false, -1, false)
            skuDialogFragment.show(activity.supportFragmentManager, activity.getString(R.string.txtCart))
            skuDialogFragment.setAddCartListener { selectedQuantity: Int ->
                updateCartNumber(product, position, selectedQuantity)
            }
        }
    }

    /**
     * Writes the chosen quantity onto the product object and rebinds only that row. For example,
     * choosing 2 for the row at position 3 sets cartProductNumber to 2 and calls
     * notifyItemChanged(3).
     */
    private fun updateCartNumber(product: Product?, position: Int, cartProductNumber: Int) {
        product?.cartProductNumber = cartProductNumber
        notifyItemChanged(position)
    }

    interface ItemLongClickListener {
        /**
         * item长按事件
         *
         */
        fun onItemLongClick(position: Int)
    }
}
