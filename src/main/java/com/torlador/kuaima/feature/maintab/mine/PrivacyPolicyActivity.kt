/*
 * Privacy menu screen with a back icon and two rows, and no data of its own to load. The second
 * row opens the privacy policy article in DisplayH5PageActivity under its localized title. The
 * first row opens the personalised-recommendation settings screen without extras.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.view.View
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.bean.ArticleBean
import com.torlador.kuaima.databinding.ActivityPrivacyPolicyBinding
import viewbinding.ActivityViewBindingDelegate

class PrivacyPolicyActivity : BaseActivity() {

    private val bindingDelegate = ActivityViewBindingDelegate(
        ActivityPrivacyPolicyBinding::class.java, this,
    )

    val binding: ActivityPrivacyPolicyBinding by bindingDelegate

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_policy
    }

    override fun initData(bundle: Bundle?) {
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * Unlike initImmersionBar above, this override does not call the base implementation.
     */
    override fun initViews() {
        binding.imageView.setOnClickListener { onBackClick(it) }
        binding.secondLayout.setOnClickListener { onPrivacyPolicyClick(it) }
        binding.firstLayout.setOnClickListener { onRecommendSettingsClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPrivacyPolicyClick(view: View) {
        DisplayH5PageActivity.start(activity, getString(R.string.privacy_policy_title), ArticleBean.PRIVACY_POLICY)
    }

    private fun onRecommendSettingsClick(view: View) {
        // A null bundle is enough here, because the settings screen takes its state from the
        // cached member.
        openActivity(null, PersonalRecommenSettingsActivity::class.java)
    }
}
