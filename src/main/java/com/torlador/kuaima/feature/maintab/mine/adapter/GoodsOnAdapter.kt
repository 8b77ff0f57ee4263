/*
 * Lists products as rows, each with a picture, name, caption and a checkbox whose checked state is
 * read from the shared isSelected map. Tapping the picture opens a SKU dialog whose chosen count
 * is written back into the product and the row redrawn, unless prices are hidden, in which case
 * only a toast appears. Tapping the row flips its isSelected entry, redraws it and reports the
 * position to the click listener. A long press reports the position only while selectMode is 0.
 * setSelectMode and the long-press listener must be set before rows bind, because binding uses
 * both without checks.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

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
import com.torlador.kuaima.databinding.ItemGoodsOnBinding
import com.torlador.kuaima.feature.goods.ProductDisplayUtils
import com.torlador.kuaima.feature.goods.SkuDialogFragment
import java.util.concurrent.ConcurrentHashMap
import viewbinding.ViewHolderViewBindingDelegate

/**
 * Shows products as rows that can be selected by position. isSelected keys are list indices, so
 * adding or removing products without resetting the map shifts which rows appear checked.
 */
class GoodsOnAdapter(
    private val activity: BaseActivity,
    private var products: MutableList<Product>?
) :
    RecyclerView.Adapter<GoodsOnAdapter.GoodsViewHolder>() {

    /**
     * Read only inside the row tap handler, so it must be set before the first tap; reading it
     * while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener

    /**
     * Handed to every bind call, so setOnItemLongClickListener must run before the first row is
     * bound, not just before the first long press.
     */
    private lateinit var onItemLongClickListener: OnItemLongClickListener

    /**
     * The same map instance is passed to every holder, and bind reads each row's entry with !!, so
     * an entry must exist for every shown position; setSelectMode creates those entries.
     */
    var isSelected = ConcurrentHashMap<Int, Boolean>()

    /**
     * Read only when a row binds, so a change through setCheckBoxVisible reaches visible rows only
     * after the caller triggers a notify call.
     */
    private var checkBoxVisible = false

    @JvmName("getActivity1")
    fun getActivity(): BaseActivity {
        return activity
    }

    /**
     * In the shown code only zero versus non-zero matters: long presses are reported only while it
     * is 0.
     */
    private var selectMode = 0

    fun setSelectMode(selectMode: Int) {
        this.selectMode = selectMode
        // A null or empty list leaves the map untouched. Otherwise each current index is reset to
        // unchecked, and keys beyond the list size left from a longer list keep their old values.
        // No notify call is made here.
        if (products != null && products!!.isNotEmpty()) {
            for (i in products!!.indices) {
                isSelected[i] = false // 默认全部未选中
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_goods_on, parent, false)
        return GoodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // position is captured by both click handlers below, so they act on the index the row had
        // at bind time.
        val product = products?.get(position)
        if (null != product) {
            holder.bind(
                activity,
                product,
                position,
                onItemLongClickListener,
                View.OnClickListener { view ->
                    // 处理点击事件
                    if (AppSettings.isPriceHidden()) {
                        // With prices hidden, the tap stops after this toast and the SKU dialog is
                        // never opened.
                        ToastUtils.showToast(
                            this.activity,
                            this.activity.getResources().getString(R.string.prive_hint)
                        )
                        return@OnClickListener
                    }
                    // 点击加减商品
                    val skuDialog = SkuDialogFragment.newInstance(
                        product,
                        false,
                        -1,
                        false
                    )
                    skuDialog.show(
                        this.activity.getSupportFragmentManager(),
                        activity.getString(R.string.sku_dialog_fragment_tag)
                    )
                    // The chosen count is stored on the product object itself and the row is
                    // rebound, so the next bind receives a product carrying the new count.
                    skuDialog.setAddCartListener { count ->
                        product.cartProductNumber = count
                        notifyItemChanged(position)
                    }
                },
                View.OnClickListener { view ->
                    isSelected[position] = !isSelected[position]!!
                    notifyItemChanged(position)
                    // Called after the map is updated, so the listener already sees the new
                    // checked state.
                    onItemClickListener.onItemClick(position)
                }, isSelected, checkBoxVisible, selectMode
            )
        }
    }

    override fun getItemCount(): Int {
        // A null product list counts as zero rows, so onBindViewHolder never runs against it.
        return if (null != products) {
            products!!.size
        } else {
            0
        }
    }

    class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemGoodsOnBinding by ViewHolderViewBindingDelegate(ItemGoodsOnBinding::class.java)

        fun bind(
            context: BaseActivity,
            product: Product?,
            position: Int,
            onItemLongClickListener: OnItemLongClickListener,
            onViewClickListener: View.OnClickListener,
            onItemViewClickListener: View.OnClickListener,
            isSelected: ConcurrentHashMap<Int, Boolean>,
            checkBoxVisible: Boolean,
            selectMode: Int
        ) {
            // product is nullable in this signature, but onBindViewHolder only ever passes a
            // non-null one.
            GlideUtil.loadPicture(product?.imageUrl, binding.imageViewOne)
            binding.textTwo.setText(product?.name)
            binding.textSix.setText(product?.caption)

            ProductDisplayUtils.bindProductActions(
                product,
                context,
                binding.imageViewTwo,
                binding.imageViewThree,
                binding.textFive,
                binding.textFour,
                binding.textSeven,
                binding.textThree,
                binding.button,
                null,
                binding.textOne,
                false,
                -1,
                ""
            )

            // 更新选中状态
            binding.checkBox.isChecked = isSelected[position]!!
            // GONE removes the checkbox from layout entirely rather than leaving an empty gap as
            // INVISIBLE would.
            if (checkBoxVisible) {
                binding.checkBox.visibility = View.VISIBLE
            } else {
                binding.checkBox.visibility = View.GONE
            }

            binding.imageViewTwo.setOnClickListener(onViewClickListener)
            itemView.setOnClickListener(onItemViewClickListener)

            // 设置长按监听器
            itemView.setOnLongClickListener { view ->
                // 仅在 selectMode 为 0 时回调长按
                if (selectMode == 0) {
                    onItemLongClickListener.onItemLongClick(position)
                }
                // Returning true consumes the long press even when nothing is reported, so Android
                // does not also deliver a regular click to the row.
                true
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    fun setEditMode(getCurrentEditMode: Boolean) {

    }

    fun setCheckBoxVisible(visible: Boolean) {
        checkBoxVisible = visible
    }
}
