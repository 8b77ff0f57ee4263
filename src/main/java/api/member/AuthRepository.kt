/*
 * Wraps the authentication API as a singleton that runs each request through RxJava and hands the
 * outcome to the caller's ResultCallback. The api field starts as a service built by ApiClient and
 * can be replaced through setApi. Each method reads api at the moment it is called, so a
 * replacement affects only requests started afterwards. Every response goes to a RequestCallBack
 * whose success and fail are passed on unchanged to the caller's callback.
 */
package api.member

import androidx.lifecycle.LifecycleOwner
import app.api.AuthApi
import app.core.ApiClient
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.torlador.kuaima.bean.RegisterCoupons
import com.torlador.kuaima.bean.TokenModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthRepository private constructor() {

    companion object {
        /**
         * Created eagerly when the companion is initialized, so every getInstance call returns
         * this same object.
         */
        private val INSTANCE = AuthRepository()
        fun getInstance(): AuthRepository {
            return INSTANCE
        }
    }

    private var api: AuthApi = ApiClient.instance.createService(AuthApi::class.java)

    fun setApi(service: AuthApi) {
        this.api = service
    }

    fun fetchRegisterCoupons(owner: LifecycleOwner?, callback: ResultCallback<List<RegisterCoupons>>) {
        // The request runs on Schedulers.io() and both callbacks run on
        // AndroidSchedulers.mainThread(); owner is handed to RxLife.to.
        api.registerCoupons().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack<List<RegisterCoupons>>() {
                    override fun fail(code: Int, errStr: String) {
                        callback.fail(code, errStr)
                    }

                    override fun success(data: List<RegisterCoupons>?) {
                        callback.success(data)
                    }
                })
    }

    /**
     * phone, password and code go to api.login unchanged, with no checks here; null values are
     * passed as they are.
     */
    fun login(phone: String?, password: String?, code: String?, owner: LifecycleOwner?, callback: ResultCallback<TokenModel>) {
        api.login(phone, password, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack<TokenModel>() {
                    // The model may be null and is still passed on as a success, so callers must
                    // handle a null token.
                    override fun success(model: TokenModel?) {
                        callback.success(model)
                    }

                    override fun fail(code: Int, errStr: String) {
                        callback.fail(code, errStr)
                    }
                })
    }
}
