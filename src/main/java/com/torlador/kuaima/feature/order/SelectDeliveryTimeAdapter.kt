/*
 * Adapter for a single-choice list of delivery time keys, drawing the chosen row white and the
 * rest light grey. selectedMap maps each row index to whether it is chosen. setSelectedPosition
 * seeds it, and a row tap rewrites it, redraws all rows and reports the index through the
 * listener. Both setSelectedPosition and setListener must be called before rows bind.
 */
package com.torlador.kuaima.feature.order

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.DeliveryTimeKey
import com.torlador.kuaima.databinding.ItemSelectDeliveryTimeLeftBinding
import viewbinding.ViewHolderViewBindingDelegate

class SelectDeliveryTimeAdapter(
    private val context: Context,
    private val deliveryTimes: List<DeliveryTimeKey>?,
) : RecyclerView.Adapter<SelectDeliveryTimeAdapter.SelectDeliveryTimeViewHolder>() {

    /**
     * Shared with every holder through bind, so a tap in one row updates the state all rows read.
     */
    private val selectedMap: MutableMap<Int, Boolean> = mutableMapOf()

    fun setSelectedPosition(position: Int) {
        val deliveryTimes = deliveryTimes ?: return
        if (deliveryTimes.isEmpty()) {
            return
        }
        // Marks only the matching index true: with three items and position 1, the map becomes 0
        // false, 1 true, 2 false. An out-of-range position leaves all entries false.
        for (i in deliveryTimes.indices) {
            selectedMap[i] = i == position
        }
    }

    private lateinit var listener: OnItemClickListener

    interface OnItemClickListener {
        fun onPositionSelected(position: Int)
    }

    fun setListener(onItemClick: OnItemClickListener) {
        listener = onItemClick
    }

    class SelectDeliveryTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemSelectDeliveryTimeLeftBinding by ViewHolderViewBindingDelegate(ItemSelectDeliveryTimeLeftBinding::class.java)

        @SuppressLint("NotifyDataSetChanged")
        fun bind(
            deliveryTimeKey: DeliveryTimeKey?,
            context: Context,
            deliveryTimes: List<DeliveryTimeKey>?,
            selectedMap: MutableMap<Int, Boolean>,
            listener: OnItemClickListener
        ) {
            binding.timeLeftText.text = deliveryTimeKey?.name

            // Throws if the map lacks this position, which is why the map must be seeded before
            // binding.
            binding.content.isSelected = selectedMap[position]!!

            if (binding.content.isSelected){
                binding.content.setBackgroundColor(context.resources.getColor(R.color.white))
            }else{
                binding.content.setBackgroundColor(context.resources.getColor(R.color.color_F8F8F8))
            }

            itemView.setOnClickListener {
                // Same rule as setSelectedPosition, using the holder's position read at tap time
                // rather than at bind time.
                deliveryTimes!!.forEachIndexed { index, _ ->
                    selectedMap[index] = index == position
                }

                // Redraws every row so the previously chosen one loses its white background.
                bindingAdapter?.notifyDataSetChanged()

                listener.onPositionSelected(position)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDeliveryTimeViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_select_delivery_time_left, parent, false)
        return SelectDeliveryTimeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows instead of failing.
        return deliveryTimes?.size ?: 0
    }

    override fun onBindViewHolder(holder: SelectDeliveryTimeViewHolder, position: Int) {
        val item = deliveryTimes?.get(position)
        holder.bind(item, context, deliveryTimes, selectedMap, listener)
    }
}
