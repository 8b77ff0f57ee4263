/*
 * Cancels the user's account after SMS verification of the phone number stored in the cache.
 * Tapping codeView requests an SMS code, first through an image captcha dialog when
 * AppSettings.isCaptchaOpen is true. The code typed into codeInput is stored in verifyCode when
 * input completes. Tapping timerText sends the phone number and the code as JSON. On success the
 * login cache and push alias and tags are cleared, every activity is finished and the pre-login
 * screen is opened.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.MyApplication
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Captcha
import com.torlador.kuaima.databinding.ActivityCancelAccountBinding
import com.torlador.kuaima.feature.auth.PreLoginActivity
import com.torlador.kuaima.widget.VerificationCode.VerificationCodeInputView
import api.member.UserCenterRepository
import cache.CacheUtil
import app.core.AppSettings
import app.core.Base64Utils
import app.dialog.BottomDialog2
import app.util2.ActivityStack
import app.util2.IdUtils
import com.dravador.util.GlideUtil
import com.dravador.util.ToastUtils
import callback.ResultCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import viewbinding.ActivityViewBindingDelegate

class CancelAccountActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_cancel_account
    }

    val binding: ActivityCancelAccountBinding by ActivityViewBindingDelegate(
        ActivityCancelAccountBinding::class.java,
        this
    )

    /**
     * Read from the cache in initData; submitCancel asserts it is non-null, and sendSmsCode checks
     * it with IdUtils.isMainlandPhone before any request.
     */
    private var phone: String? = ""
    /**
     * Filled only when the code input reports completion; while it is empty, submitting is refused
     * with a toast.
     */
    private var verifyCode: String = ""
    override fun initData(savedInstanceState: Bundle?) {
        phone = CacheUtil.get("USER_NAME") as String?
        binding.confirmText.text = "+$phone"
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.codeView.setOnClickListener {
            // Without the captcha step, the SMS is requested directly with an empty captcha id and
            // code.
            if (AppSettings.isCaptchaOpen()) {
                requestCaptcha()
            } else {
                sendSmsCode("", "")
            }
        }
        binding.timerText.setOnClickListener {
            if (TextUtils.isEmpty(verifyCode)) {
                showToast(getString(R.string.sms_code_invalid_remind))
                return@setOnClickListener
            }
            submitCancel()
        }
        binding.codeInput.setOnInputListener(object :
            VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                // A null completion is ignored, so the last complete code stays in verifyCode.
                if (code != null) {
                    verifyCode = code
                }
            }

            override fun onInput() {
            }


        })

        setBackClickListener {
            finish()
        }
    }

    private fun requestCaptcha() {
        binding.tipLayout.showLoading()
        // A success with a null result only hides the loading overlay, and no dialog is shown.
        UserCenterRepository.getInstance().getCaptcha(this, object : ResultCallback<Captcha> {
            override fun success(result: Captcha?) {
                binding.tipLayout.hide()
                if (result != null) {
                    val baseUuid = result.baseUuid
                    val baseImage = result.baseImage
                    showCaptchaDialog(baseUuid, baseImage)
                }
            }

            override fun fail(errorCode: Int?, msg: String?) {
                binding.tipLayout.hide()
                showToast(msg + "(" + errorCode + ")")
            }
        })
    }

    /**验证码弹窗**/
    private fun showCaptchaDialog(baseUuid: String, baseImage: String) {
        // The dialog is built once and reused; each later call only reloads the image, clears the
        // input and rebinds the buttons.
        if (!this::captchaDialog.isInitialized) {
            captchaDialog = BottomDialog2(activity, R.layout.layout_bill_cheak_dialog, Gravity.TOP)
            captchaDialog.setClickDismiss(R.id.dialog_bill_close_iv)
        }
        GlideUtil.loadPicture(baseImage, captchaDialog.findView(R.id.captcha_image) as ImageView)
        val codeEdt = captchaDialog.findView(R.id.code_edt) as EditText
        // Cleared so that an answer typed for a previous captcha image is not sent with the new
        // id.
        codeEdt.setText("")
        // Rebound on every call so the button sends the baseUuid of the captcha currently shown.
        captchaDialog.setOnClickListener(
            R.id.login_btn,
            View.OnClickListener {
                if (TextUtils.isEmpty(codeEdt.text.toString())) {
                    showToast(getString(R.string.please_enter_captcha))
                    return@OnClickListener
                }
                sendSmsCode(baseUuid, codeEdt.text.toString())
            })
        // Tapping the image or the cancel icon fetches a fresh captcha, which calls this method
        // again with the new id and image.
        captchaDialog.setOnClickListener(
            R.id.captcha_image,
            View.OnClickListener { requestCaptcha() })
        captchaDialog.setOnClickListener(
            R.id.title_cancel_iv,
            View.OnClickListener { requestCaptcha() })
        // The dialog may already be open when the captcha is refreshed, and then it is only
        // updated.
        if (!captchaDialog.isShowing) {
            captchaDialog.show()
        }
    }

    private lateinit var captchaDialog: BottomDialog2


    /**
     * Posts a JSON body shaped like {"username": phone, "verifyCode": "123456"} with a UTF-8 JSON
     * content type.
     */
    private fun submitCancel() {

        binding.tipLayout.showLoading()
        val gson = Gson()
        val map = HashMap<String, String>()
        map["username"] = phone!!
        map["verifyCode"] = verifyCode
        val strEntity = gson.toJson(map)
        val body: RequestBody =
            strEntity.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())

        UserCenterRepository.getInstance().sendVerifyCode(body, this, object : ResultCallback<String> {
            override fun success(result: String?) {
                binding.tipLayout.hide()
                ToastUtils.showToast(applicationContext, result)
                // Session data and push registration are removed only when a login is present.
                if (MyApplication.isLoggedIn()) {
                    CacheUtil.delete("token")
                    CacheUtil.delete("token_model")
                    JPushInterface.deleteAlias(applicationContext, 1)
                    JPushInterface.cleanTags(applicationContext, 2)
                    CacheUtil.delete("has_unread_message")
                }


                // Every activity is closed first, so the pre-login screen opened next is the only
                // screen left.
                ActivityStack.getInstance().finishAll()

                PreLoginActivity.startForResult(activity, false)
            }

            override fun fail(errorCode: Int?, msg: String?) {
                binding.tipLayout.hide()
                ToastUtils.showToast(applicationContext, msg)
            }
        })
    }

    private fun sendSmsCode(baseUuid: String, code: String) {
        if (!IdUtils.isMainlandPhone(phone)) {
            ToastUtils.showToast(this, getString(R.string.sms_phone_empty_remind))
            return
        }

        binding.tipLayout.showLoading()
        // The phone number is sent Base64-encoded, and the area code comes from the cache with an
        // empty default.
        UserCenterRepository.getInstance().sendCaptchaSms(
            Base64Utils.encodeBase64(phone),
            baseUuid,
            code,
            CacheUtil.getOrDefault("area_code", "") as String,
            1,
            this,
            object : ResultCallback<String> {
                override fun success(result: String?) {
                    // The captcha dialog only exists when the captcha step was shown
                    if (this@CancelAccountActivity::captchaDialog.isInitialized) {
                        // Closing the dialog here means a wrong captcha keeps it open for another
                        // try.
                        captchaDialog.dismiss()
                    }
                    ToastUtils.showToast(activity, getString(R.string.successful_bound))
                    // Makes the send button visible again and starts its countdown with the resend
                    // label.
                    binding.codeView.setVisibility(View.VISIBLE)
                    binding.codeView.startCountDown(getString(R.string.send_again))
                    binding.tipLayout.hide()
                }

                override fun fail(errorCode: Int?, msg: String?) {
                    ToastUtils.showToast(activity, msg)
                    binding.tipLayout.hide()
                }
            })
    }
}
