/*
 * Shows an outstanding amount in a bottom sheet and hands the payment off to checkout. create
 * packs the arrears list and amount into the fragment arguments. When the view is created,
 * initData reads them back, sets the title and price, and setupListeners wires the two buttons.
 * Pay opens CheckoutActivity with the same list and amount and then dismisses the sheet. Cancel
 * only dismisses it.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppSettings
import app.util2.StringUtils
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Arrears
import com.torlador.kuaima.databinding.DialogPayPriceDifferenceBinding
import com.torlador.kuaima.feature.pay.CheckoutActivity
import com.torlador.kuaima.widget.dialog.BottomDialog

class PayPriceDifferenceDialog : BottomDialog() {
    private lateinit var binding: DialogPayPriceDifferenceBinding
    private var priceDifference: Double = 0.0
    private lateinit var arrearsList: ArrayList<Arrears>

    companion object {
        // The values travel in the fragment's argument Bundle, which Android keeps when it
        // re-creates the fragment, so initData can read them back under the same two keys.
        fun create(arrearsList: ArrayList<Arrears>, priceDifference: Double): PayPriceDifferenceDialog {
            val dialog = PayPriceDifferenceDialog()
            val args = Bundle()
            args.putSerializable("arrearsList", arrearsList)
            args.putDouble("priceDifference", priceDifference)
            dialog.arguments = args
            return dialog
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogPayPriceDifferenceBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupListeners()
    }

    /**
     * When arguments are absent, nothing is read, and the title and price keep whatever the layout
     * defines.
     */
    private fun initData() {
        arguments?.also { args ->
            priceDifference = args.getDouble("priceDifference")
            arrearsList = args.getSerializable("arrearsList") as ArrayList<Arrears>
            // An empty list leaves the title as laid out. Otherwise only the first entry's type
            // decides it: "DIFFERENCE" gives the review title, and any other value, including
            // null, gives the arrears title.
            if (arrearsList.isNotEmpty()){
                if ("DIFFERENCE" == arrearsList[0].type ){
                    binding.tvTitle.text = resources.getString(R.string.review_differences)
                }else{
                    binding.tvTitle.text = resources.getString(R.string.settle_arrears)
                }
            }
            // The shown price is the currency sign, a space, and the amount as
            // StringUtils.formatTwoDecimals renders it.
            binding.tvPrice.text = "${AppSettings.getCurrencySign()} ${StringUtils.formatTwoDecimals(priceDifference)}"
        }
    }

    private fun setupListeners() {
        binding.btnPay.setOnClickListener { onPayClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onPayClick(view: View) {
        // Checkout gets exactly the list and amount shown in the sheet, tagged "ORDER_ARREARS",
        // and the sheet closes right after starting it.
        CheckoutActivity.startForArrears(activity as BaseActivity?, arrearsList, priceDifference, "ORDER_ARREARS")
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
