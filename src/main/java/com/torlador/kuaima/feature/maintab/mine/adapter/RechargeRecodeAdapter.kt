/*
 * Lists recharge records, writing each record's type name, credit, creation date and balance into
 * one row. A null recordList gives zero rows. Binding takes the record at the row's position and
 * formats both amounts to two decimals, with a localized label in front.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.RechargeRecordBean
import com.torlador.kuaima.databinding.ItemRechargeRecordBinding
import app.util2.StringUtils
import viewbinding.ViewHolderViewBindingDelegate

class RechargeRecodeAdapter(
    private val context: Context,
    private var recordList: List<RechargeRecordBean>?
) : RecyclerView.Adapter<RechargeRecodeAdapter.RechargeRecodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeRecodeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, parent, false)
        return RechargeRecodeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RechargeRecodeViewHolder, position: Int) {
        // Binds nothing when the list is null, which matches the 0 that getItemCount returns for
        // that case.
        recordList?.let {
            it[position]?.let { record ->
                holder.bind(record)
            }
        }
    }

    override fun getItemCount(): Int = recordList?.size ?: 0

    class RechargeRecodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemRechargeRecordBinding by ViewHolderViewBindingDelegate(
            ItemRechargeRecordBinding::class.java
        )

        @SuppressLint("UseRequireInsteadOfGet")
        fun bind(record: RechargeRecordBean?) {
            binding.thirdText.text = record?.typeName
            // The credit label is followed by the credit formatted to two decimals; the cast means
            // credit must be a non-null Double when this runs.
            binding.secondText.text =
                "${itemView.context.getString(R.string.credit)}${StringUtils.formatTwoDecimals(record?.credit as Double)}"
            binding.fourthText.text = record?.createdDate
            // The balance follows the same rule as credit: label first, then two decimals, and it
            // must be a non-null Double.
            binding.firstText.text =
                "${itemView.context.getString(R.string.balance)}${StringUtils.formatTwoDecimals(record?.balance as Double)}"
        }
    }
}
