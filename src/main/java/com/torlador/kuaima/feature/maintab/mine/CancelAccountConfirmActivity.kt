/*
 * Shows a confirmation step before account cancellation: tapping the text view opens
 * CancelAccountConfirm2Activity with no extra data, and the back control closes this screen.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.databinding.ActivityConfirmBeforeCancelAccountBinding
import viewbinding.ActivityViewBindingDelegate

class CancelAccountConfirmActivity : BaseActivity() {

    private val bindingDelegate = ActivityViewBindingDelegate(
        ActivityConfirmBeforeCancelAccountBinding::class.java, this
    )

    /**
     * Resolved through the delegate on every access, with this property passed as the key.
     */
    val binding: ActivityConfirmBeforeCancelAccountBinding get() = bindingDelegate.getValue(this, this::binding)

    private fun setupListeners() {
        super.initViews()
        binding.textView.setOnClickListener {
            openActivity(
                null,
                CancelAccountConfirm2Activity::class.java
            )
        }
        setBackClickListener { finish() }
    }

    override fun getLayoutId(): Int = R.layout.activity_confirm_before_cancel_account

    override fun initData(savedInstanceState: Bundle?) {
        setupListeners()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Paints the status bar white with dark icons and keeps the content below it through
        // fitsSystemWindows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }
}
