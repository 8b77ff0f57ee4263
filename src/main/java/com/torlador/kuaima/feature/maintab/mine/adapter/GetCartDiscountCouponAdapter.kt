/*
 * Lists coupons the user can claim, using one of two row layouts chosen by the type string:
 * "CART_COUPON" gives GetCouponViewHolder, and any other value gives GetGoodsCouponViewHolder.
 * Both holders share the adapter's claimedMap, keyed by row position, and the adapter's
 * ClaimListener. Callers must call setClaimListener before the first view holder is created and
 * markAllUnclaimed before the first bind. This order matters because creation reads the lateinit
 * listener and bind unwraps the map entry with !!. A tap on the claim view reports the coupon id
 * and records that position as claimed.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.databinding.ItemDialogGetDiscountCouponBinding
import com.torlador.kuaima.databinding.ItemGoodsDetailsGetCouponBinding
import app.core.AppSettings
import viewbinding.ViewHolderViewBindingDelegate

class GetCartDiscountCouponAdapter(
    private val context: Context,
    data: List<Coupon>,
    private val type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var coupons: List<Coupon>? = data

    /**
     * Holds the claimed state for each adapter position and is passed by reference to every view
     * holder. A true entry hides the claim view (text2/textTwo) and shows text1/textOne.
     */
    var claimedMap: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * Receives the id of a coupon whose claim view was tapped.
     */
    interface ClaimListener {
        fun onClaim(couponId: String)
    }

    private lateinit var onGetCouponListener: ClaimListener

    fun setClaimListener(onItemClick: ClaimListener) {
        onGetCouponListener = onItemClick
    }

    /**
     * Fills claimedMap with false for positions 0 to size-1, but only while the map is empty. A
     * later call keeps the existing entries, so claims already recorded survive. With three
     * coupons the map becomes {0=false, 1=false, 2=false}.
     */
    fun markAllUnclaimed() {
        if (coupons?.isNotEmpty() == true && claimedMap.isEmpty()) {
            coupons?.forEachIndexed { index, _ ->
                claimedMap[index] = false
            }
        }
    }

    /**
     * The layout depends only on type, not on viewType, so every row of one adapter uses the same
     * holder class. The listener is read here, which is why setClaimListener must be called first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if ("CART_COUPON" == type) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_get_discount_coupon, parent, false)
            GetCouponViewHolder(view, claimedMap, onGetCouponListener)
        } else {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_details_get_coupon, parent, false)
            GetGoodsCouponViewHolder(view, claimedMap, onGetCouponListener)
        }
    }

    /**
     * The when dispatches on the holder class created in onCreateViewHolder, and both branches
     * bind with the same coupon and position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        coupons?.let {
            val coupon = it[position]
            when (holder) {
                is GetCouponViewHolder -> {
                    holder.bind(coupon, position)
                }

                is GetGoodsCouponViewHolder -> {
                    holder.bind(coupon, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (coupons == null) 0 else coupons!!.size
    }

    class GetCouponViewHolder(
        itemView: View,
        private val isGet: MutableMap<Int, Boolean>,
        private val onGetCouponListener: ClaimListener
    ) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBindingDelegate(ItemDialogGetDiscountCouponBinding::class.java)

        /**
         * Sets the currency sign, amount, type and name, then uses isGet[position] to show either
         * the claimed view or the claim button. A missing map entry throws, because it is
         * unwrapped with !!.
         */
        fun bind(coupon: Coupon, position: Int) {
            binding.text6.text = AppSettings.getCurrencySign()
            // Drop the trailing currency unit from the amount
            if (coupon.quotaName.length > 1 && coupon.quotaName.endsWith(AppSettings.getCurrencyUnit())) {
                // Only one character is removed, so the stripping fits a one-character unit: with
                // unit U, "50U" becomes "50". A lone "U" is kept, since the length must exceed 1.
                val discountAmout = coupon.quotaName.substring(0, coupon.quotaName.length - 1)
                binding.text3.text = discountAmout
            } else {
                binding.text3.text = coupon.quotaName
            }
            binding.text5.text = coupon.typeName
            binding.text4.text = coupon.name
            if (isGet[position]!!) {
                binding.text2.visibility =  View.GONE
                binding.text1.visibility =  View.VISIBLE
            } else {
                binding.text2.visibility =  View.VISIBLE
                binding.text1.visibility =  View.GONE
            }
            // The tap reports the id and sets the map entry to true. The visibility set above
            // changes only when this position is bound again.
            binding.text2.setOnClickListener {
                onGetCouponListener.onClaim(coupon.id)
                isGet[position] = true
            }
        }
    }

    class GetGoodsCouponViewHolder(
        itemView: View,
        private val isGet: MutableMap<Int, Boolean>,
        private val onGetCouponListener: ClaimListener
    ) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBindingDelegate(ItemGoodsDetailsGetCouponBinding::class.java)
        /**
         * Follows the same steps as GetCouponViewHolder.bind, on the goods-details layout whose
         * views are named textOne through textSix.
         */
        fun bind(coupon: Coupon, position: Int) {
            binding.textSix.text = AppSettings.getCurrencySign()
            // Drop the trailing currency unit from the amount
            if (coupon.quotaName.length > 1 && coupon.quotaName.endsWith(AppSettings.getCurrencyUnit())) {
                val discountAmout = coupon.quotaName.substring(0, coupon.quotaName.length - 1)
                binding.textThree.text = discountAmout
            } else {
                binding.textThree.text = coupon.quotaName
            }
            binding.textFive.text = coupon.typeName
            binding.textFour.text = coupon.name
            if (isGet[position]!!) {
                binding.textTwo.visibility =  View.GONE
                binding.textOne.visibility =  View.VISIBLE
            } else {
                binding.textTwo.visibility =  View.VISIBLE
                binding.textOne.visibility =  View.GONE
            }
            // Writes to the same claimedMap the adapter holds, so a claim recorded here is kept by
            // markAllUnclaimed, which leaves a non-empty map unchanged.
            binding.textTwo.setOnClickListener {
                onGetCouponListener.onClaim(coupon.id)
                isGet[position] = true
            }
        }
    }
}
