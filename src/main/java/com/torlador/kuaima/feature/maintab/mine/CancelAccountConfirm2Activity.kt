/*
 * Shows a final confirmation before account cancellation, with the cached user name prefixed by
 * "+". The first option opens CancelAccountActivity, and the second option and the back button
 * close this screen.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.annotation.SuppressLint
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.databinding.ActivityConfirm2BeforeCancelAccountBinding
import app.core.AppSettings
import viewbinding.ActivityViewBindingDelegate

class CancelAccountConfirm2Activity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_confirm2_before_cancel_account
    }

    val binding: ActivityConfirm2BeforeCancelAccountBinding by ActivityViewBindingDelegate(
        ActivityConfirm2BeforeCancelAccountBinding::class.java,
        this
    )

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        binding.thirdTextView.text = "+${AppSettings.getUserName()}"
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
        }
    }
    override fun initViews() {
        super.initViews()
        setBackClickListener {
            finish()
        }
        binding.firstTextView.setOnClickListener {
            // This screen stays on the stack; a successful cancellation closes it through
            // ActivityStack.finishAll.
            openActivity(null, CancelAccountActivity::class.java)
        }
        binding.secondTextView.setOnClickListener {
            finish()
        }
    }
}
