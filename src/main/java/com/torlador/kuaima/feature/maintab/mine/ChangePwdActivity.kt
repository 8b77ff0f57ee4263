/*
 * Changes the password for the phone number cached under USER_NAME, in two stages on one screen.
 * The first tap on the main button requests an SMS code, going through a picture captcha dialog
 * when AppSettings has captcha turned on; once the SMS is sent, a countdown view replaces the
 * button. When the code input is complete, isVerificationCodeChecked flips and the password fields
 * appear, so the next tap validates both passwords and posts them with the code. On success, the
 * cached login entries are cleared, every activity in ActivityStack is finished and
 * PreLoginActivity opens.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.torlador.kuaima.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.MyApplication
import com.torlador.kuaima.bean.Captcha
import com.torlador.kuaima.databinding.ActivityChangePwdVerificationCodeBinding
import com.torlador.kuaima.feature.auth.PreLoginActivity
import com.torlador.kuaima.widget.VerificationCode.VerificationCodeInputView
import viewbinding.ActivityViewBindingDelegate
import callback.ResultCallback
import app.core.AppSettings
import app.core.Base64Utils
import app.dialog.BottomDialog2
import cache.CacheUtil
import app.util2.ActivityStack
import com.dravador.util.GlideUtil
import app.util2.StringUtils
import com.dravador.util.ToastUtils
import api.member.UserCenterRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 修改密码 - 手机验证码
 */
class ChangePwdActivity : BaseActivity() {

    private val bindingDelegate = ActivityViewBindingDelegate(ActivityChangePwdVerificationCodeBinding::class.java, this)
    val binding: ActivityChangePwdVerificationCodeBinding get() = bindingDelegate.getValue(this, this::binding)

    /**
     * Created on the first captcha and reused after that; it stays uninitialized while captcha is
     * off, so every access outside showCaptchaDialog checks isInitialized first.
     */
    private lateinit var captchaDialog: BottomDialog2
    private var phone: String? = ""
    /**
     * Stays false until the code input reports completion, and decides whether the main button
     * requests an SMS code or submits the new password.
     */
    private var isVerificationCodeChecked = false
    /**
     * Set by onInputComplete and sent unchanged as smsCode; it stays empty if the callback passes
     * null.
     */
    private var verificationCode: String = ""
    private var password: String = ""
    private var confirmPassword: String = ""

    override fun getLayoutId(): Int = R.layout.activity_change_pwd_verification_code

    override fun initData(savedInstanceState: Bundle?) {
        loadPhone()
        setupListeners()
    }

    private fun loadPhone() {
        // The same cached value is shown with a leading plus sign and Base64-encoded for both
        // requests.
        phone = CacheUtil.get("USER_NAME") as String?
        binding.secondTextView.text = "+$phone"
    }

    private fun setupListeners() {
        binding.firstTextView.setOnClickListener {
            // Both fields are read on every tap, but they are checked only in the second stage.
            password = binding.secondEditText.getText().toString().trim()
            confirmPassword = binding.firstEditText.getText().toString().trim()

            if (!isVerificationCodeChecked) {
                // With captcha off, the SMS is requested with an empty captcha id and empty
                // captcha text.
                if (AppSettings.isCaptchaOpen()) getCaptcha()
                else sendSmsCode("", "")
            } else {
                // Accepts 6 to 16 characters after trimming: a 5-character entry is rejected and a
                // 16-character one passes.
                if (StringUtils.isEmpty(password) || password.length < 6 || password.length > 16) {
                    showToast(resources.getString(R.string.auth_password_length_hint))
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(confirmPassword) || confirmPassword.length < 6 || confirmPassword.length > 16) {
                    showToast(resources.getString(R.string.auth_confirm_pwd_hint))
                    return@setOnClickListener
                }
                // Runs only after both lengths pass, so the mismatch message never hides a length
                // error.
                if (password != confirmPassword) {
                    showToast(getString(R.string.pwd_mistake))
                    return@setOnClickListener
                }
                // A false result from the base class's checkNetwork stops the submit before any
                // loading is shown.
                if (!checkNetwork()) return@setOnClickListener
                changePwd()
            }
        }

        binding.verificationCodeInput.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            // Hides the code input and the countdown, shows the password container and the
            // relabelled main button, and moves focus to the new-password field. The code is not
            // checked here; it is only sent later as smsCode.
            override fun onInputComplete(code: String?) {
                binding.container.setVisibility(View.VISIBLE)
                binding.firstTextView.setVisibility(View.VISIBLE)
                binding.verificationCodeInput.setVisibility(View.GONE)
                binding.codeView.setVisibility(View.GONE)
                binding.firstTextView.setText(getString(R.string.agree_and_next))
                isVerificationCodeChecked = true
                binding.secondEditText.setFocusable(true)
                binding.secondEditText.setFocusableInTouchMode(true)
                binding.secondEditText.requestFocus()
                if (code != null) {
                    verificationCode = code
                }
            }

            override fun onInputClear() {
            }
        })

        setBackClickListener { finish() }
    }

    private fun changePwd() {
        // The loading view stays up until one of the two callbacks hides it.
        binding.tipLayout.showLoading()
        val gson = Gson()
        // The mobile number and both passwords are Base64-encoded, while the SMS code and type "1"
        // go as plain strings.
        val params = hashMapOf(
            "mobile" to Base64Utils.encodeBase64(phone!!),
            "newPassword" to Base64Utils.encodeBase64(password),
            "smsCode" to verificationCode,
            "confirmPassword" to Base64Utils.encodeBase64(confirmPassword),
            "type" to "1"
        )
        val strEntity = gson.toJson(params)
        // The map is serialized to JSON and posted through the repository's sendSmsCode with this
        // body.
        val body: RequestBody = strEntity.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val repository = UserCenterRepository.getInstance()

        repository.sendSmsCode(body, this, object : ResultCallback<String> {
            override fun success(bean: String?) {
                binding.tipLayout.hideLoading()
                showToast(getString(R.string.successfully_change_pwd))
                // 清除本地缓存的登录信息
                if (MyApplication.isLoggedIn()) {
                    CacheUtil.delete("token")
                    CacheUtil.delete("token_model")
                    CacheUtil.delete("has_unread_message")
                }
                // 关闭所有页面
                ActivityStack.getInstance().finishAll()
                // 跳转到登录页面
                PreLoginActivity.startForResult(activity, false)
            }

            override fun fail(code: Int?, errorMsg: String?) {
                showToast(errorMsg)
                binding.tipLayout.hideLoading()
            }
        })
    }

    /**
     * 获取图形验证码
     */
    private fun getCaptcha() {
        binding.tipLayout.showLoading()
        UserCenterRepository.getInstance().getCaptcha(this, object : ResultCallback<Captcha> {
            override fun success(bean: Captcha?) {
                binding.tipLayout.hideLoading()
                // A null captcha only hides the loading, and no dialog appears.
                if (bean != null) {
                    val uuid = bean.baseUuid
                    val stream = bean.baseImage
                    showCaptchaDialog(uuid, stream)
                }
            }

            override fun fail(code: Int?, errMsg: String?) {
                binding.tipLayout.hideLoading()
                // The error code is appended in parentheses: the message "bad" with code 3 shows
                // as "bad(3)".
                showToast("$errMsg($code)")
            }
        })
    }

    private fun showCaptchaDialog(baseUuid: String, baseImage: String) {
        // Builds the dialog only once; later calls refill the same views.
        if (!this::captchaDialog.isInitialized) {
            captchaDialog = BottomDialog2(activity, R.layout.dialog_image_verification_code, Gravity.TOP)
            captchaDialog.setClickDismiss(R.id.layout_content)
        }

        val imageView = captchaDialog.findView<ImageView>(R.id.image)
        GlideUtil.loadPicture(baseImage, imageView)
        val editText = captchaDialog.findView<EditText>(R.id.et_pic_code)
        // Cleared on every call so a new image never appears next to the previous answer.
        editText.setText("")

        // Listeners are bound again on every call so that confirm sends the uuid of the captcha
        // shown now, not one captured from an earlier image.
        captchaDialog.setOnClickListener(R.id.btn_sure) {
            if (TextUtils.isEmpty(editText.text.toString())) {
                showToast(getString(R.string.auth_captcha_error))
                return@setOnClickListener
            }
            sendSmsCode(baseUuid, editText.text.toString())
        }

        // Tapping the image or resend fetches a new captcha, which comes back into this method
        // with the new uuid and image.
        captchaDialog.setOnClickListener(R.id.image) {
            getCaptcha()
        }

        //重新获取验证码
        captchaDialog.setOnClickListener(R.id.btn_resend) {
            getCaptcha()
        }

        // When a refresh comes back in while the dialog is open, the dialog is not shown a second
        // time.
        if (!captchaDialog.isShowing) {
            captchaDialog.show()
        }
    }

    /**
     * 获取验证码
     */
    private fun sendSmsCode(id: String, code: String) {
        // An empty cached phone stops the request before any loading is shown.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.common_phone_required))
            return
        }

        binding.tipLayout.showLoading()
        val repository = UserCenterRepository.getInstance()
        val encodedPhone = Base64Utils.encodeBase64(phone)
        // A missing area code is sent as an empty string.
        val areaCode = CacheUtil.getOrDefault("area_code", "") as String

        // Passes the captcha id and text (both empty when captcha is off) and the fixed value 1 to
        // the repository.
        repository.sendCaptchaSms(encodedPhone, id, code, areaCode, 1, this, object : ResultCallback<String> {
            override fun success(bean: String?) {
                // 图形验证码关闭时弹窗从未创建
                if (this@ChangePwdActivity::captchaDialog.isInitialized) {
                    captchaDialog.dismiss()
                }
                ToastUtils.showToast(activity, getString(R.string.code_has_send))
                // After the send succeeds, the countdown view takes the main button's place, so
                // the next step is typing the code.
                binding.codeView.setVisibility(View.VISIBLE)
                binding.codeView.startCountDown(getString(R.string.resend_code))
                binding.firstTextView.setVisibility(View.GONE)
                binding.tipLayout.hideLoading()
            }

            override fun fail(code: Int?, message: String?) {
                ToastUtils.showToast(activity, message)
                binding.tipLayout.hideLoading()
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }
}
