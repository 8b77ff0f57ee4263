/*
 * Holds the footer row's tip text view, found once by id when the holder is created.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R

/**
 * 底部提示View
 */
class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val mFooter: TextView = itemView.findViewById<View>(R.id.tv_footer_tip) as TextView
}
