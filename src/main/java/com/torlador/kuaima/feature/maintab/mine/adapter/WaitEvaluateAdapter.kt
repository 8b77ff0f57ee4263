/*
 * Fills a list with ten rows of the wait-evaluate item layout and shows each row as inflated, with
 * nothing bound from data.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ItemWaitEvaluateBinding
import viewbinding.ViewHolderViewBindingDelegate

class WaitEvaluateAdapter(context: Context, private var products: List<Product>?) :
    RecyclerView.Adapter<WaitEvaluateAdapter.WaitEvaluateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitEvaluateViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wait_evaluate, parent, false)
        return WaitEvaluateViewHolder(view)
    }

    override fun onBindViewHolder(holder: WaitEvaluateViewHolder, position: Int) {
        // No data is bound to the items
    }

    // Fixed item count
    override fun getItemCount(): Int {
        // The count is 10 regardless of the products passed in, including when that list is null
        // or empty.
        return 10
    }

    class WaitEvaluateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemWaitEvaluateBinding by ViewHolderViewBindingDelegate(
            ItemWaitEvaluateBinding::class.java
        )
    }
}
