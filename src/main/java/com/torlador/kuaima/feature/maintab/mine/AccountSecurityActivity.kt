/*
 * Account security screen. It shows the stored user name in masked form and a back button that
 * finishes the activity. One row opens the password change screen and another opens the account
 * cancel confirmation. The status bar is set to white with dark text.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.view.View

import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.databinding.ActivityAccountSecurityBinding

import viewbinding.ActivityViewBindingDelegate

import app.core.AppSettings

import app.util2.StringUtils

class AccountSecurityActivity : BaseActivity() {
    val binding by ActivityViewBindingDelegate(ActivityAccountSecurityBinding::class.java, this)

    override fun getLayoutId(): Int {
        return com.torlador.kuaima.R.layout.activity_account_security
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userName: String = AppSettings.getUserName()

        // The name goes through StringUtils.maskMiddle before display, so the full stored name is
        // not shown on screen.
        binding.tv.text = StringUtils.maskMiddle(userName)
    }

    override fun initViews() {
        super.initViews()
        binding.btn.setOnClickListener { v: View? ->
            finish()
        }

        binding.linearLayout4.setOnClickListener { v: View? ->
            openActivity(
                null,
                ChangePwdActivity::class.java
            )
        }

        // 注销账户
        binding.linearLayout3.setOnClickListener { v: View? ->
            openActivity(
                null,
                CancelAccountConfirmActivity::class.java
            )
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // fitsSystemWindows keeps the content below the status bar, and dark font keeps the icons
        // readable on the white bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }
}
