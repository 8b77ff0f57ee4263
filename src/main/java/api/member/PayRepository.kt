/*
 * Wraps the endpoints of a PaymentApi service in one shared repository and hands each result back
 * through a ResultCallback. Every public request method follows the same path. It calls one api
 * method, runs the request on the RxJava io scheduler and delivers the outcome on the Android main
 * thread. RxLife ties the subscription to the given LifecycleOwner. A private RequestCallBack
 * subclass then forwards success or failure unchanged to the caller's ResultCallback. The only
 * shared state is the api field, which setApi can replace at any time.
 */
package api.member

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import app.api.PaymentApi
import app.core.ApiClient
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.torlador.kuaima.bean.BadArrears
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.PaymentPlugins
import com.torlador.kuaima.bean.PaymentTransactionDetail
import com.torlador.kuaima.bean.PrePayBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @description 支付仓库类
 */
class PayRepository private constructor() {

    /**
     * Built once when the singleton is created; each request method reads this field when it is
     * called, so a replacement through setApi applies only to requests started afterwards.
     */
    private var api: PaymentApi = ApiClient.instance.createService(PaymentApi::class.java)

    companion object {
        // Created eagerly with the companion object; since the constructor is private, getInstance
        // is the only way to reach the repository, and all callers share the same api field.
        private val instance = PayRepository()

        fun getInstance(): PayRepository {
            return instance
        }
    }

    /**
     * Sends id to orderArrearsWxPayment; RxLife.to(lifecycleOwner) ties the subscription to that
     * owner's lifecycle, so a result arriving after the owner is gone is not delivered to the
     * callback.
     */
    fun payByWallet(
        id: String?,
        lifecycleOwner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        api.orderArrearsWxPayment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(PayCallback(callback))
    }

    /**
     * Sends id to payCouponOrder and reports the EmptyBean result through DeleteCallback, using
     * the same thread and lifecycle handling as payByWallet.
     */
    fun deleteOrder(id: String?, lifecycleOwner: LifecycleOwner?, callback: ResultCallback<EmptyBean>) {
        api.payCouponOrder(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(DeleteCallback(callback))
    }

    /**
     * 坏账
     */
    fun getBadArrears(
        lifecycleOwner: LifecycleOwner?,
        callback: ResultCallback<BadArrears>
    ) {
        // Takes no id; the whole request is defined by getMergenBadArrears, and the parsed
        // BadArrears reaches the callback on the main thread.
        api.getMergenBadArrears()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(BadArrearsCallback(callback))
    }

    fun submitFeedback(
        id: String?,
        lifecycleOwner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        // Sends id to lockPayment; the outcome is forwarded through FeedbackCallback.
        api.lockPayment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(FeedbackCallback(callback))
    }
    /**
     * 预支付
     */
    fun prePay(
        id: String?,
        params: ArrayMap<String, String>?,
        channel: String?,
        lifecycleOwner: LifecycleOwner?,
        callback: ResultCallback<PrePayBean>
    ) {
        // Besides id, params and channel, every prePay call passes the fixed string "rePayUrl" and
        // true as further arguments, so callers cannot change those two values.
        api.createPayment(id, params, "rePayUrl", channel, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(PrePayCallback(callback))
    }

    /**
     * channel列表
     */
    fun getPaymentPlugins(
        lifecycleOwner: LifecycleOwner?,
        callback: ResultCallback<PaymentPlugins>
    ) {
        // Lists payment plugins with no arguments; the PaymentPlugins result is passed on as
        // received.
        api.listPaymentPlugins()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(PaymentPluginsCallback(callback))

    }

    /**
     * 交易详情
     */
    fun getTransactionDetail(
        id: String?,
        lifecycleOwner: LifecycleOwner?,
        callback: ResultCallback<PaymentTransactionDetail>
    ) {
        // Sends id to getPaymentTransactionDetail and returns the detail through
        // TransactionDetailCallback.
        api.getPaymentTransactionDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(TransactionDetailCallback(callback))
    }

    /**
     * 设置api
     */
    fun setApi(newApi: PaymentApi){
        // Because the repository is a singleton, this swaps the service for every caller; chains
        // already subscribed keep the service they were built from.
        api = newApi
    }

    fun unbindCard(id: String?, lifecycleOwner: LifecycleOwner?, callback: ResultCallback<EmptyBean>) {
        // Sends id to postPay and reports the EmptyBean result through UnbindCallback.
        api.postPay(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(UnbindCallback(callback))
    }

    /**
     * Adapts RequestCallBack to ResultCallback; both overrides run on the main thread because of
     * observeOn in the request chain.
     */
    private class PayCallback(private val callback: ResultCallback<EmptyBean>) :
        RequestCallBack<EmptyBean>() {
        /**
         * Passes the bean through even when it is null; callers must handle a null success value.
         */
        override fun success(bean: EmptyBean?) {
            callback.success(bean)
        }

        /**
         * Forwards the error code and message exactly as RequestCallBack supplies them.
         */
        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }

    /**
     * Same forwarding as PayCallback, used only by deleteOrder.
     */
    private class DeleteCallback(private val callback: ResultCallback<EmptyBean>) :
        RequestCallBack<EmptyBean>() {
        override fun success(bean: EmptyBean?) {
            callback.success(bean)
        }

        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }
    /**
     * 坏账回调
     */
    private class BadArrearsCallback(private val callback: ResultCallback<BadArrears>) :
        RequestCallBack<BadArrears>() {
        /**
         * A null BadArrears is forwarded as null, not turned into a failure.
         */
        override fun success(arrears: BadArrears?) {
            callback.success(arrears)
        }

        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }

    /**
     * Used only by submitFeedback; it adds nothing to the result.
     */
    private class FeedbackCallback(private val callback: ResultCallback<EmptyBean>) :
        RequestCallBack<EmptyBean>() {
        override fun success(bean: EmptyBean?) {
            callback.success(bean)
        }

        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }
    /**
     * 预支付回调
     */
    private class PrePayCallback(private val callback: ResultCallback<PrePayBean>) :
        RequestCallBack<PrePayBean>() {
        /**
         * The PrePayBean, possibly null, goes to the caller unchanged.
         */
        override fun success(bean: PrePayBean?) {
            callback.success(bean)
        }

        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }
    /**
     * channel列表回调
     */
    private class PaymentPluginsCallback(private val callback: ResultCallback<PaymentPlugins>) :
        RequestCallBack<PaymentPlugins>() {
        /**
         * Forwards plugins as received from listPaymentPlugins.
         */
        override fun success(plugins: PaymentPlugins?) {
            callback.success(plugins)
        }

        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }
    /**
     * 交易详情回调
     */
    private class TransactionDetailCallback(private val callback: ResultCallback<PaymentTransactionDetail>) :
        RequestCallBack<PaymentTransactionDetail>() {
        /**
         * Forwards the detail unchanged, null included.
         */
        override fun success(detail: PaymentTransactionDetail?) {
            callback.success(detail)
        }

        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }

    /**
     * Used only by unbindCard; success and fail are passed straight through.
     */
    private class UnbindCallback(private val callback: ResultCallback<EmptyBean>) :
        RequestCallBack<EmptyBean>() {
        override fun success(bean: EmptyBean?) {
            callback.success(bean)
        }

        override fun fail(i: Int, errStr: String) {
            callback.fail(i, errStr)
        }
    }
}
