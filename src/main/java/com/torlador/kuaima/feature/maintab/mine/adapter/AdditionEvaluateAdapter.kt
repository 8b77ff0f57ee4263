/*
 * Builds a two-level list in which each parent row inflates item_additional_evaluate and holds its
 * own nested RecyclerView. On every bind the parent creates a fresh AdditionEvaluateChildAdapter
 * over the full product list. The holder then attaches that child adapter with a vertical
 * LinearLayoutManager.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ItemAdditionalEvaluateBinding
import viewbinding.ViewHolderViewBindingDelegate

/**
 * 评价 父Adapter，每项中嵌套子Adapter
 */
class AdditionEvaluateAdapter(
    private val context: Context,
    private var products: List<Product>?
) : RecyclerView.Adapter<AdditionEvaluateAdapter.AdditionEvaluateViewHolder>() {

    private var childAdapter: AdditionEvaluateChildAdapter? = null

    /**
     * A new child adapter is built on every bind instead of being reused, so each row is given the
     * same whole product list. The field keeps only the most recently created adapter.
     */
    override fun onBindViewHolder(holder: AdditionEvaluateViewHolder, position: Int) {
        val childAdapter = AdditionEvaluateChildAdapter(context, products).also {
            this.childAdapter = it // 保存引用
        }
        holder.bind(context, products, childAdapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionEvaluateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_additional_evaluate, parent, false)
        return AdditionEvaluateViewHolder(view)
    }

    override fun getItemCount(): Int = 10

    class AdditionEvaluateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemAdditionalEvaluateBinding by ViewHolderViewBindingDelegate(ItemAdditionalEvaluateBinding::class.java)

        fun bind(context: Context,
                 data: List<Product>?,
                 childAdapter: AdditionEvaluateChildAdapter) {
            // The layout manager and adapter are set on every bind, which replaces whatever a
            // recycled holder kept from an earlier row.
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = childAdapter
            }
        }
    }
}
