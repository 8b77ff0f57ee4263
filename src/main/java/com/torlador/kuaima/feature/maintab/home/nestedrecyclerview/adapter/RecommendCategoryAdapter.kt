/*
 * Turns a list of products into product cards for a staggered grid, with an optional footer row
 * after the last product. getItemCount adds that row only while hasFooter is set, and
 * getItemViewType marks the position just past the data as the footer. onCreateViewHolder and
 * onBindViewHolder then build and fill the two holder kinds by that type.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.holder.FooterViewHolder
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.holder.RecCategoryViewHolder

open class RecommendCategoryAdapter(private val dataSet: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 是否有底部提示布局
     */
    private var hasFooter = false

    /**
     * 推荐分类ViewHolder
     */
    private var mCategoryViewHolder: RecCategoryViewHolder? = null

    /**
     * return the size of data_list
     */
    override fun getItemCount(): Int {
        // With five products and hasFooter true this returns 6, so position 5 exists and becomes
        // the footer; with hasFooter false it returns 5.
        return if (hasFooter) dataSet.size+1 else dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        // The test reduces to position == dataSet.size, so only the slot past the last product is
        // the footer; every other position takes the base type, 0.
        return if (position+1 == dataSet.size+1) TYPE_FOOTER else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class rather than view type. The footer takes no data,
        // and other positions cast their item to Product, which throws if the item is anything
        // else.
        when (holder) {
            is FooterViewHolder -> {}
            is RecCategoryViewHolder -> holder.bindData(dataSet[position] as Product)
        }
    }

    /**
     *create different viewholder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_FOOTER) {
            val footer = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_special_foot, viewGroup, false)
            viewHolder = FooterViewHolder(footer)
            //footer spans all columns
            val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
            )
            layoutParams.isFullSpan = true
            viewHolder.itemView.layoutParams = layoutParams
        } else {
            val categoryView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_product_label_vertical_3,
                    viewGroup, false)
            viewHolder = RecCategoryViewHolder(categoryView)
            mCategoryViewHolder = viewHolder
        }

        return viewHolder
    }

    /**
     * show or hide footer
     */
    fun setFooter(isFooter:Boolean){
        // Only the flag changes here; getItemCount reads it to decide whether the footer position
        // exists.
        hasFooter = isFooter
    }

    companion object {
        private const val TYPE_CATEGORY = 0
        private const val TYPE_FOOTER = 1
    }
}
