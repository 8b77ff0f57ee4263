/*
 * Wraps UserApi endpoints in callback-style methods so callers never handle the RxJava stream
 * themselves. Every method follows the same path. The API call builds an observable, the request
 * runs on the io scheduler and results are delivered on the Android main thread. RxLife ties the
 * subscription to the given LifecycleOwner, and a RequestCallBack adapter passes the outcome to
 * the caller's ResultCallback. The only state the methods share is the one api service held by the
 * single instance, and they can be called in any order.
 */
package api.member

import androidx.lifecycle.LifecycleOwner
import app.api.UserApi
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.torlador.kuaima.bean.Captcha
import com.torlador.kuaima.bean.City
import com.torlador.kuaima.bean.CountryCode
import com.torlador.kuaima.bean.LoginModel
import com.torlador.kuaima.bean.OpenIdRes
import app.core.RetrofitClient
import okhttp3.RequestBody
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The private constructor leaves getInstance as the only way to get the repository, so all callers
 * share one api service.
 */
class UserCenterRepository private constructor() {

    /**
     * Built once from RetrofitClient when the instance is created. Because it is a public var,
     * assigning it changes the endpoint used by every later request from every method, while
     * streams already subscribed keep the service they were built from.
     */
    var api: UserApi = RetrofitClient.instance.createService(
        UserApi::class.java
    )

    companion object {
        // Created eagerly when the class is initialized, so the Retrofit service is built on first
        // access to the repository rather than on the first request.
        private val INSTANCE = UserCenterRepository()
        // JvmStatic lets Java callers write UserCenterRepository.getInstance() without going
        // through Companion.
        @JvmStatic
        fun getInstance(): UserCenterRepository {
            return INSTANCE
        }
    }

    fun getCountryCodes(
        owner: LifecycleOwner?,
        callback: ResultCallback<List<CountryCode>>
    ) {
        // subscribeOn moves the network call off the main thread, and observeOn makes both
        // callback methods run on the main thread, so callers may update views directly.
        // RxLife.to(owner) ties the subscription to the owner's lifecycle instead of leaving it
        // running on its own.
        api.mobileareaCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<CountryCode>>() {
                // The value is nullable and passed on unchanged, so a ResultCallback must handle a
                // null list as well as an empty one. fail relays the code and message from
                // RequestCallBack without translating them.
                override fun success(value: List<CountryCode>?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun loginByPhone(
        phone: String,
        vcode: String,
        openId: String,
        unionid: String,
        type: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<LoginModel>
    ) {
        // All five arguments go to api.bindWechat in the order they are declared here, and the
        // resulting LoginModel is passed to the callback as-is.
        api.bindWechat(phone, vcode, openId, unionid, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<LoginModel>() {
                override fun success(value: LoginModel?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    /**
     * Takes no request input and returns the list from api.cityServerList through the same
     * pipeline as getCountryCodes.
     */
    fun getCities(owner: LifecycleOwner?, callback: ResultCallback<List<City>>) {
        api.cityServerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<City>>() {
                override fun success(value: List<City>?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun sendVerifyCode(body: RequestBody, owner: LifecycleOwner?, callback: ResultCallback<String>) {
        // The body is forwarded to api.closeUserAccount unchanged. The repository neither builds
        // nor inspects it, so its content is the caller's responsibility.
        api.closeUserAccount(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String>() {
                override fun success(value: String?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun getOpenId(code: String, owner: LifecycleOwner?, callback: ResultCallback<OpenIdRes>) {
        // The code string goes straight to api.getWxOpenId, and the OpenIdRes reaches the callback
        // possibly null.
        api.getWxOpenId(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<OpenIdRes>() {
                override fun success(value: OpenIdRes?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun loginByToken(
        loginToken: String,
        registerSourceAndroid: String,
        encryptYes: String,
        owner: LifecycleOwner?,
        callback: ResultCallback<LoginModel>
    ) {
        // The three strings are passed to api.loginLocalMobile by position, so callers must supply
        // them in the order loginToken, registerSourceAndroid, encryptYes.
        api.loginLocalMobile(loginToken, registerSourceAndroid, encryptYes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<LoginModel>() {
                override fun success(value: LoginModel?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun loginByBody(body: RequestBody, owner: LifecycleOwner?, callback: ResultCallback<LoginModel>) {
        // Sends the caller's prebuilt body to api.loginPwd, and the LoginModel result comes back
        // through callback.success on the main thread.
        api.loginPwd(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<LoginModel>() {
                override fun success(value: LoginModel?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun loginByAuthBody(
        body: RequestBody,
        owner: LifecycleOwner?,
        callback: ResultCallback<LoginModel>
    ) {
        // Differs from loginByBody only in the endpoint: this one posts the body to api.loginSms.
        api.loginSms(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<LoginModel>() {
                override fun success(value: LoginModel?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun isLoggedIn(owner: LifecycleOwner?, callback: ResultCallback<Boolean>) {
        // The Boolean comes from api.openCaptcha and may arrive as null, so callers should check
        // it before unboxing.
        api.openCaptcha()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<Boolean>() {
                override fun success(value: Boolean?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun loginByCode(body: RequestBody, owner: LifecycleOwner?, callback: ResultCallback<LoginModel>) {
        // Posts the body to api.openCity and delivers the result as a LoginModel.
        api.openCity(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<LoginModel>() {
                override fun success(value: LoginModel?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun sendSmsCode(body: RequestBody, owner: LifecycleOwner?, callback: ResultCallback<String>) {
        // Forwards the body to api.updatePassword and delivers a String result.
        api.updatePassword(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String>() {
                override fun success(value: String?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun getCaptcha(owner: LifecycleOwner?, callback: ResultCallback<Captcha>) {
        // Needs no input, and the Captcha comes from api.vCode.
        api.vCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<Captcha>() {
                override fun success(value: Captcha?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun sendCaptchaSms(
        mobile: String,
        baseUuid: String,
        baseCode: String,
        areaCode: String,
        type: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<String>
    ) {
        // All five values are forwarded by position to api.verifyCode and are not checked here. A
        // caller that swaps two of the strings gets no compile error because they share a type.
        api.verifyCode(mobile, baseUuid, baseCode, areaCode, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String>() {
                override fun success(value: String?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }

    fun loginByWechat(wechatOpenid: String, type: Int, owner: LifecycleOwner?, callback: ResultCallback<LoginModel>) {
        // wechatOpenid and type are forwarded to api.wechatLogin. As with the other login methods,
        // the LoginModel comes back on the main thread unless the owner's lifecycle has already
        // ended the subscription.
        api.wechatLogin(wechatOpenid, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<LoginModel>() {
                override fun success(value: LoginModel?) = callback.success(value)
                override fun fail(code: Int, errStr: String) = callback.fail(code, errStr)
            })
    }
}
