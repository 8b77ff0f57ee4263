/*
 * Lets the user rate an order's product and delivery with two star bars and two text fields, or
 * shows an existing rating read-only. handleBundle reads the order id and type. initData wires
 * listeners, then leaves the form editable for type 1, or for type 2 locks every control and fills
 * them from fetchEvaluateDetail. Star changes update a label and the productRating or
 * deliveryRating field, which submitEvaluation sends along with both texts. Both text fields are
 * capped at 100 characters, drop any insert that matches the filter's pattern, and show a live
 * length counter.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import api.member.MemberRepository
import com.dravador.util.ToastUtils
import callback.ResultCallback
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.dravador.constant.EventBusConst
import com.dravador.constant.EventCenter
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.EvaluateDetailBean
import com.torlador.kuaima.databinding.ActivityEvaluateBinding
import org.greenrobot.eventbus.EventBus
import viewbinding.ActivityViewBindingDelegate
import java.util.regex.Pattern

/**
 * @desc 订单评价
 */
class EvaluateActivity : BaseActivity() {
    val binding: ActivityEvaluateBinding by ActivityViewBindingDelegate(ActivityEvaluateBinding::class.java, this)

    private var orderType = 0  //订单类型（1.待评价 2.已评价
    private var orderId = ""
    /**
     * Both ratings start at 5 and are sent unchanged if the user never touches a bar.
     */
    private var productRating = 5  //商品评价
    private var deliveryRating = 5  //配送评价

    companion object {
        /**
         * activity must be a BaseActivity; any other Context fails the cast with a
         * ClassCastException.
         */
        fun start(activity: Context, orderId: String, type: Int) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putInt("type", type)
            (activity as BaseActivity).openActivity(bundle, EvaluateActivity::class.java)
        }
    }

    override fun getLayoutId() = R.layout.activity_evaluate

    override fun initData(savedInstanceState: Bundle?) {
        setupListeners()

        // Any type other than 1 or 2 leaves the submit button as the layout defines it and loads
        // no detail.
        when (orderType) {
            1 -> {
                binding.submitText.setBackgroundResource(R.mipmap.checkout01)
                binding.submitText.setText(R.string.submit_evaluate)
            }
            2 -> {
                binding.submitText.setBackgroundResource(R.mipmap.checkout03)
                binding.submitText.setText(R.string.additional_evaluate)
                // setIsIndicator makes the bars display-only, so touching them no longer changes
                // the ratings.
                binding.serviceRatingBar.setIsIndicator(true)
                binding.qualityRatingBar.setIsIndicator(true)
                binding.remarkEdit.setEnabled(false)
                binding.contentEdit.setEnabled(false)
                binding.submitText.setEnabled(false)
                loadEvaluateDetail(orderId)
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }

    override fun handleBundle(bundle: Bundle?) {
        bundle?.let {
            orderType = bundle.getInt("type")
            orderId = bundle.getString("orderId").toString()
        }
    }

    private fun loadEvaluateDetail(orderId: String) {
        MemberRepository.getInstance().fetchEvaluateDetail(
            orderId,
            this,
            object : ResultCallback<EvaluateDetailBean> {
                override fun success(evaluateDetailBean: EvaluateDetailBean?) {
                    // A null detail leaves the disabled controls at their layout defaults.
                    // serviceRatingBar and remarkEdit receive the product fields, and
                    // qualityRatingBar and contentEdit receive the delivery fields, the same
                    // pairing that updateProductLabel and updateDeliveryLabel use.
                    evaluateDetailBean?.let {
                        binding.serviceRatingBar.setRating(evaluateDetailBean.evaluateProduct.toFloat())
                        binding.remarkEdit.setText(evaluateDetailBean.evaluateProductContent)
                        binding.qualityRatingBar.setRating(evaluateDetailBean.evaluateDelivery.toFloat())
                        binding.contentEdit.setText(evaluateDetailBean.evaluateDeliveryContent)
                    }
                }

                override fun fail(code: Int?, msg: String?) {
                    ToastUtils.showToast(this@EvaluateActivity, msg)
                }
            })
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener(View.OnClickListener { view -> finish() })
        binding.serviceRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            updateProductLabel(rating, binding.tvGoodsSatisfaction)
        }
        binding.qualityRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            updateDeliveryLabel(rating, binding.tvDeliverySatisfaction)
        }
        // Both fields share one array holding the same two filter instances. Filters run in order,
        // so the pattern check sees an insert before the length cap trims it.
        val filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(100))
        binding.remarkEdit.filters = filters
        binding.contentEdit.filters = filters
        binding.remarkEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the length of the whole current text, so 37 characters gives "37/100"; the
                // LengthFilter keeps it at no more than 100.
                binding.nameText.setText("$s".length.toString() + "/100") //动态显示文字个数
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.titleText.setText("$s".length.toString() + "/100") //动态显示文字个数
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.submitText.setOnClickListener(View.OnClickListener { submitEvaluation() })
    }

    /**
     * Maps whole-star values to a label and to productRating. A rating of 0 is pushed back up to 1
     * star and recorded as 1, so the lowest score that can be sent is 1. A value that is not a
     * whole number, such as 2.5, matches no branch and leaves both the label and the score
     * unchanged.
     */
    private fun updateProductLabel(aFloat: Float, timeText: TextView) {
        if (aFloat == 0f) {
            binding.serviceRatingBar.setRating(1f)
            timeText.text = getString(R.string.awful)
            productRating = 1
        } else if (aFloat == 1f) {
            timeText.text = getString(R.string.awful)
            productRating = 1
        } else if (aFloat == 2f) {
            timeText.text = getString(R.string.ordinary)
            productRating = 2
        } else if (aFloat == 3f) {
            timeText.text =getString(R.string.satisfactory)
            productRating = 3
        } else if (aFloat == 4f) {
            timeText.text = getString(R.string.satisfied)
            productRating = 4
        } else if (aFloat == 5f) {
            timeText.text = getString(R.string.excellent)
            productRating = 5
        }
    }

    /**
     * Applies the same mapping as updateProductLabel to the delivery bar, its label and
     * deliveryRating.
     */
    private fun updateDeliveryLabel(aFloat: Float, scoreText: TextView) {
        if (aFloat == 0f) {
            binding.qualityRatingBar.setRating(1f)
            scoreText.text = getString(R.string.awful)
            deliveryRating = 1
        } else if (aFloat == 1f) {
            scoreText.text = getString(R.string.awful)
            deliveryRating = 1
        } else if (aFloat == 2f) {
            scoreText.text = getString(R.string.ordinary)
            deliveryRating = 2
        } else if (aFloat == 3f) {
            scoreText.text = getString(R.string.satisfactory)
            deliveryRating = 3
        } else if (aFloat == 4f) {
            scoreText.text = getString(R.string.satisfied)
            deliveryRating = 4
        } else if (aFloat == 5f) {
            scoreText.text = getString(R.string.excellent)
            deliveryRating = 5
        }
    }

    private fun submitEvaluation() {
        // The text is sent exactly as typed, and may be empty. On success a toast is shown and
        // EventCenter(ORDER_UPDATE) goes to EventBus before the screen closes. On failure the screen stays
        // open.
        MemberRepository.getInstance().submitAccountInfo(orderId, productRating, binding.remarkEdit.getText().toString(),
            deliveryRating, binding.contentEdit.getText().toString(), this, object : ResultCallback<EmptyBean> {
                override fun success(emptyBean: EmptyBean?) {
                    ToastUtils.showToast(this@EvaluateActivity, getString(R.string.evaluate_success))
                    EventBus.getDefault().post(EventCenter<Any>(EventBusConst.ORDER_UPDATE))
                    finish()
                }

                override fun fail(code: Int?, msg: String?) {
                    ToastUtils.showToast(this@EvaluateActivity, msg)
                }
             })
    }

    /**
     * Rejects an entire inserted chunk when any part of it matches the pattern. Returning ""
     * replaces the insert with nothing, while null keeps it unchanged. Pasting "abc" together with
     * one matching character therefore inserts nothing at all.
     */
    private class EmojiInputFilter : InputFilter {
        private val emojiPattern = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]")

        override fun filter(
            charSequence: CharSequence, start: Int, end: Int, spanned: Spanned,
            dstart: Int, dend: Int
        ): CharSequence? {

            val emojiMatcher = emojiPattern.matcher(charSequence)
            if (emojiMatcher.find()) {
                return ""
            }
            return null
        }
    }
}
