/*
 * Shows and changes the member's personalised-recommendation setting with a single switch.
 * initData sets the switch from the cached MemberIndex. onPersonaliseToggled reacts only to user
 * presses: turning the setting on calls the server at once, while turning it off first asks for
 * confirmation in a tips dialog. Both paths end in updatePersonaliseSetting, the one place that
 * changes the cached member and writes it back under MEMBER_TABLE after the server agrees.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.dravador.constant.HawkConst
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.MemberIndex
import com.torlador.kuaima.databinding.ActivityPersonalRecommenSettingBinding
import viewbinding.ActivityViewBindingDelegate
import api.member.MemberRepository
import callback.ResultCallback
import cache.CacheUtil
import app.util2.DensityUtils
import com.dravador.util.ToastUtils
import app.dialog.TipsDialogBuilder

class PersonalRecommenSettingsActivity: BaseActivity() {

    private val bindingDelegate = ActivityViewBindingDelegate(
        ActivityPersonalRecommenSettingBinding::class.java, this,
    )

    val binding: ActivityPersonalRecommenSettingBinding by bindingDelegate
    /**
     * Loaded from the cache in initData. Its isPersonaliseOpen flag, not the switch's checked
     * state, is read as the current setting when deciding what a tap means.
     */
    private lateinit var member: MemberIndex

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_recommen_setting
    }

    override fun initData(bundle: Bundle?) {
        // The screen relies on a MemberIndex already being cached under MEMBER_TABLE before it
        // opens.
        member = CacheUtil.get(HawkConst.MEMBER_TABLE)
        binding.toggleSwitch.isChecked = member.isPersonaliseOpen
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initViews() {
        super.initViews()
        binding.icon.setOnClickListener { onBackClick(it) }
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView, checked ->
            onPersonaliseToggled(buttonView, checked)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPersonaliseToggled(button: CompoundButton, checked: Boolean) {
        // isPressed filters out changes made in code, such as the isChecked assignments in
        // initData, below and in the server callbacks. Without it those would count as taps and
        // send further requests.
        if (!button.isPressed) return

        // The cached flag decides the direction. If the setting is on, the tap is undone by
        // forcing the switch back to checked until the user confirms in the dialog. If it is off,
        // enabling is sent straight away with no dialog.
        if (member.isPersonaliseOpen) {
            binding.toggleSwitch.isChecked = true
            showDisableConfirmDialog()
        } else {
            updatePersonaliseSetting(true)
        }
    }

    /**
     * The switch and the cached member change only after the server succeeds. On failure a toast
     * is shown and the switch is reset to the cached value.
     */
    private fun updatePersonaliseSetting(enabled: Boolean) {
        MemberRepository.getInstance().updateNotifySwitch(enabled, this, object : ResultCallback<EmptyBean> {
            override fun success(bean: EmptyBean?) {
                binding.toggleSwitch.isChecked = enabled
                member.isPersonaliseOpen = enabled
                CacheUtil.put(HawkConst.MEMBER_TABLE, member)
            }

            override fun fail(code: Int?, message: String?) {
                binding.toggleSwitch.isChecked = member.isPersonaliseOpen
                ToastUtils.showToast(this@PersonalRecommenSettingsActivity, message)
            }
        })
    }

    /**
     * The labels are crossed over on purpose: the positive button reads cancel and has no
     * listener, while the negative button reads confirm and leads to disabling. The colours follow
     * the labels: blue on confirm, red on cancel.
     */
    private fun showDisableConfirmDialog() {
        TipsDialogBuilder(activity).build()
            .setMessage(getString(R.string.confirm_disable_personalized_recommendations))
            .setMessageTextSize(14)
            .setNegativeButtonTextSize(16)
            .setPositiveButtonTextSize(16)
            .setContentHeight(DensityUtils.dp2px(activity, 77f))
            .setNegativeButtonColor(resources.getColor(R.color.color_0083FF))
            .setPositiveButtonColor(resources.getColor(R.color.color_FF3333))
            .setPositiveButton(getString(R.string.cancel), null)
            .setNegativeButton(getString(R.string.confirm)) { onDisableConfirmed(it) }
            .show()
    }

    private fun onDisableConfirmed(view: View) {
        updatePersonaliseSetting(false)
    }
}
