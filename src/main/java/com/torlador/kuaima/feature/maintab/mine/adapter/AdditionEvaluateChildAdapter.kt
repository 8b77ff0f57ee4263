/*
 * Supplies the rows of the nested list inside each AdditionEvaluateAdapter row, inflating
 * item_additional_evaluate_child for each one. The parent adapter creates a new instance of this
 * class each time it binds a row, passing its own product list.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ItemAdditionalEvaluateChildBinding
import viewbinding.ViewHolderViewBindingDelegate

/**
 * 评价 子Adapter
 */
class AdditionEvaluateChildAdapter(
    context: Context,
    private var products: List<Product>?
) : RecyclerView.Adapter<AdditionEvaluateChildAdapter.AdditionEvaluateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionEvaluateViewHolder {
        // Inflates against parent so the row gets the right layout params, but with attachToRoot
        // false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_additional_evaluate_child, parent, false)
        return AdditionEvaluateViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdditionEvaluateViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = 2

    class AdditionEvaluateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemAdditionalEvaluateChildBinding by ViewHolderViewBindingDelegate(ItemAdditionalEvaluateChildBinding::class.java)
    }
}
