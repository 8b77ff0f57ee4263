/*
 * Renders the right column of time periods and tracks the highlighted row in the isSelected map,
 * keyed by row index. The owner must call setSelectedPosition after changing the list and before
 * notifying, because bind reads each flag with !!. A row tap rewrites the map so only that index
 * is true, redraws all rows, then reports the index to the OnItemClickListener.
 */
package com.torlador.kuaima.feature.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.DeliveryTime
import com.torlador.kuaima.databinding.ItemSelectDeliveryTimeRightBinding
import viewbinding.ViewHolderViewBindingDelegate

class SelectDeliveryTimeRightAdapter(
    private val context: Context,
    private val list: List<DeliveryTime>?
) : RecyclerView.Adapter<SelectDeliveryTimeRightAdapter.SelectDeliveryTimeRightViewHolder>() {

    private lateinit var listener: OnItemClickListener
    /**
     * Holds flags only for indices written by setSelectedPosition or a tap; entries beyond a
     * shortened list remain but are never read.
     */
    private var isSelected: MutableMap<Int, Boolean> = LinkedHashMap()

    /**
     * An index outside the list, such as -1, leaves every row false; a null or empty list writes
     * nothing.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        if (list != null && list.isNotEmpty()) {
            for (i in list.indices) {
                isSelected[i] = i == selectedPosition
            }
        }
    }

    override fun onBindViewHolder(holder: SelectDeliveryTimeRightViewHolder, position: Int) {
        // listener is lateinit, so setOnItemClickListener must run before the first row binds.
        holder.bind(list, position, context, isSelected, listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectDeliveryTimeRightViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_select_delivery_time_right, parent, false)
        return SelectDeliveryTimeRightViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class SelectDeliveryTimeRightViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val binding by ViewHolderViewBindingDelegate(ItemSelectDeliveryTimeRightBinding::class.java)

        fun bind(
            list: List<DeliveryTime>?,
            position: Int,
            context: Context,
            isSelected: MutableMap<Int, Boolean>,
            listener: OnItemClickListener
        ) {
            val selectDeliveryTimeRight = list?.get(position)
            binding.text.text = selectDeliveryTimeRight?.timePeriod
            binding.layoutItem.isSelected = isSelected[position]!!
            // The text's selected state follows the row's, so state-based styling on both changes
            // together; the check image shows only on the highlighted row.
            if (binding.layoutItem.isSelected) {
                binding.text.isSelected = true
                binding.image.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.icon_select_delivery_time_normal
                    )
                )
                binding.image.visibility = View.VISIBLE
            } else {
                binding.text.isSelected = false
                binding.image.visibility = View.GONE
            }
            itemView.setOnClickListener {
                for (i in list?.indices!!) {
                    isSelected[i] = i == position
                }
                // The map is updated before the redraw and before the listener call, so the
                // highlight is already set when the owner reacts.
                bindingAdapter?.notifyDataSetChanged()
                listener.onPositionSelected(position)

            }
        }
    }

    interface OnItemClickListener {
        fun onPositionSelected(position: Int)
    }
}
