/*
 * Loads home-screen data (a config value by key, shop info, the home page, navigation entries and
 * a date-keyed selling period) from a HomeApi service and relays each result to the caller's
 * callback on the main thread. Each method runs the api call through the IO and main-thread
 * schedulers, binds it to the given LifecycleOwner with RxLife, and maps RequestCallBack's success
 * and fail onto ResultCallback. The only shared state is the api field of the single instance, so
 * the calls do not depend on one another's order.
 */
package api.member

import androidx.lifecycle.LifecycleOwner
import api.HomeApi
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.torlador.kuaima.bean.HomePageModel
import com.torlador.kuaima.bean.HomeShopInfoResult
import com.torlador.kuaima.bean.Navigation
import com.torlador.kuaima.bean.SellingPeriodRes
import app.core.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Singleton repository wrapping HomeApi, following the same pattern as the goods repository. Each
 * request is subscribed on Schedulers.io() and observed on AndroidSchedulers.mainThread(), and its
 * result is forwarded unchanged.
 */
class HomeRepository private constructor() {

    /**
     * Created from ApiClient.instance when the single instance is built. Because it is a public
     * var, reassigning it affects later calls only.
     */
    var api: HomeApi = ApiClient.instance.createService(HomeApi::class.java)

    /**
     * The result type is String, so the config reply is handed over raw and any parsing is left to
     * the caller. A null key is forwarded unchanged.
     */
    fun getConfig(key: String?, owner: LifecycleOwner?, callback: ResultCallback<String>) {
        api.getConfig(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String>() {
                override fun success(model: String?) {
                    callback.success(model)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * This call takes no request arguments, so the owner alone decides how long the subscription
     * lives.
     */
    fun getShopInfo(owner: LifecycleOwner?, callback: ResultCallback<HomeShopInfoResult>) {
        api.getShopInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<HomeShopInfoResult>() {
                override fun success(bean: HomeShopInfoResult?) {
                    callback.success(bean)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The eventData value is passed through unchanged, including null, and the repository does not
     * interpret it.
     */
    fun getHomePage(eventData: String?, owner: LifecycleOwner?, callback: ResultCallback<HomePageModel>) {
        api.getHomePage(eventData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<HomePageModel>() {
                override fun success(entity: HomePageModel?) {
                    callback.success(entity)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    fun getNavigations(owner: LifecycleOwner?, callback: ResultCallback<List<Navigation>>) {
        api.getNavigations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<Navigation>>() {
                // A null list is forwarded as null rather than replaced with an empty list.
                override fun success(bean: List<Navigation>?) {
                    callback.success(bean)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The date is forwarded unchanged, and a null res reaches the caller as null.
     */
    fun getSellingPeriod(date: String?, owner: LifecycleOwner?, callback: ResultCallback<SellingPeriodRes>) {
        api.getSellingPeriod(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<SellingPeriodRes>() {
                override fun success(res: SellingPeriodRes?) {
                    callback.success(res)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    companion object {
        /**
         * Eager initialization means the first access to the companion constructs the instance and
         * calls createService.
         */
        private val instance = HomeRepository()
        /**
         * Returns the one eagerly built instance, so every caller shares its api field.
         */
        fun getInstance(): HomeRepository = instance
    }
}
