/*
 * Gives callers one shared entry point to the order endpoints of OrderApi and turns each reactive
 * request into a plain callback. Every method builds its request from the api field, adds the same
 * threading and lifecycle steps, and subscribes with an anonymous RequestCallBack or
 * RequestCallBack2 whose two overrides hand their arguments to the caller's callback. The only
 * state is the single instance and its api field, which every method reads; no method needs
 * another to have run first. What a method does is set by the api call inside it rather than by
 * its own name: for example, queryOrderInfo passes its token to deleteOrder.
 */
package api.member

import androidx.lifecycle.LifecycleOwner
import app.api.OrderApi
import app.core.ApiClient
import callback.DualResultCallback
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.dravador.net.RequestCallBack2
import com.torlador.kuaima.bean.CheckOutOrder
import com.torlador.kuaima.bean.ConfirmReceipt
import com.torlador.kuaima.bean.ConfirmReceiptExtData
import com.torlador.kuaima.bean.DayOrders
import com.torlador.kuaima.bean.DoOrderResultBean
import com.torlador.kuaima.bean.Driver
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.Order
import com.torlador.kuaima.bean.OrderDetailBean
import com.torlador.kuaima.bean.OrderListBean
import com.torlador.kuaima.bean.OrderStartModel
import com.torlador.kuaima.bean.QuotaInfo
import com.torlador.kuaima.bean.ReceiverDTO
import com.torlador.kuaima.bean.calculationHeatBox
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Order requests: each call runs on the io scheduler, delivers on the main thread,
 * is bound to the owner's lifecycle and forwards its result to the given callback.
 */
class OrderApiRepository private constructor() {

    /**
     * Every method reads this field when it is called, so assigning a new service here changes
     * where all later requests go; a request that has already subscribed keeps the stream it built
     * from the old value.
     */
    var api = ApiClient.instance.createService(OrderApi::class.java)

    companion object {
        // The instance is created once, when the companion object is initialized by the JVM, and
        // the private constructor leaves this as the only way to get one.
        private val instance: OrderApiRepository =
            OrderApiRepository()

        // Each call returns the same object, so the api field and any change to it are shared by
        // every caller.
        fun getInstance(): OrderApiRepository {
            return instance
        }
    }

    /**
     * This calls the api's calculate endpoint, not createOrder, so no order is placed here;
     * doOrder is the method that reaches createOrder.
     */
    fun createOrder(
        start: String?,
        destination: String?,
        count: String?,
        is_printed: String?,
        business_type: String?,
        token: String?,
        weight: Double,
        product_category_id: String?,
        need_buy_insurance: Boolean,
        remark: String?,
        need_receipt: String?,
        plate_number: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<Order?>
    ) {
        // The arguments are positional and must stay in the same order as the calculate
        // parameters, since several adjacent ones are nullable Strings that the compiler cannot
        // tell apart.
        api.calculate(
            start,
            destination,
            count,
            is_printed,
            business_type,
            token,
            weight,
            product_category_id,
            need_buy_insurance,
            remark,
            need_receipt,
            plate_number
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<Order>() {
                // The result may be null and is passed on unchanged, with no check or mapping
                // here.
                override fun success(result: Order?) {
                    callback.success(result)
                }

                // The code and message are passed on as received; nothing is retried or
                // translated, so the caller decides what a failure means.
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Sends its five values to submitAftersalesDeposit in this order and reports only success or
     * failure, since the result type is EmptyBean.
     */
    fun updateStatus(
        orderId: String?,
        target: String?,
        total_weight: String?,
        weight_unit: String?,
        addition_remark: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean?>
    ) {
        // The subscribeOn step could go anywhere in the chain and the request would still run on
        // the io scheduler. The observeOn step must come before subscribe, or success and fail
        // would run on a background thread.
        api.submitAftersalesDeposit(
            orderId,
            target,
            total_weight,
            weight_unit,
            addition_remark
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean>() {
                override fun success(result: EmptyBean?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Both values go to calculationHeatBox unchanged, and the result type's class name starts with a
     * lowercase letter.
     */
    fun queryCalculationHeatBox(
        cabinet_package_id: String?,
        expire_at: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<calculationHeatBox?>
    ) {
        api.calculationHeatBox(cabinet_package_id, expire_at)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<calculationHeatBox>() {
                override fun success(result: calculationHeatBox?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Passes orderId to cancelOrder and hands its String result to the callback.
     */
    fun requestToken(orderId: String?, owner: LifecycleOwner?, callback: ResultCallback<String?>) {
        api.cancelOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String>() {
                override fun success(result: String?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    fun checkOutOrder(
        orderId: String?,
        mallCouponCode: String?,
        ignore_balance: Boolean,
        ignore_coupon: Boolean,
        owner: LifecycleOwner?,
        callback: ResultCallback<CheckOutOrder?>
    ) {
        // The two ignore flags go to checkout exactly as given. The coupon code may be null and is
        // not checked here.
        api.checkout(
            orderId,
            mallCouponCode, ignore_balance, ignore_coupon
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<CheckOutOrder>() {
                override fun success(result: CheckOutOrder?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Uses RequestCallBack2 because receiveOrder yields two results, a ConfirmReceipt and a
     * ConfirmReceiptExtData, which the caller gets through DualResultCallback.
     */
    fun confirmReceipt(
        orderId: String?,
        with_sign: Boolean,
        owner: LifecycleOwner?,
        callback: DualResultCallback<ConfirmReceipt?, ConfirmReceiptExtData?>
    ) {
        api.receiveOrder(orderId, with_sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<ConfirmReceipt, ConfirmReceiptExtData>() {
                // The results keep their order: result1 is always the ConfirmReceipt and result2
                // the ConfirmReceiptExtData, and either may be null.
                override fun success(result1: ConfirmReceipt?, result2: ConfirmReceiptExtData?) {
                    callback.success(result1, result2)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The params map and token go to createOrder as they are, and both may be null. Whatever keys
     * the endpoint expects must already be in the map.
     */
    fun doOrder(params: MutableMap<String, String>?, token: String?, owner: LifecycleOwner?, callback: ResultCallback<DoOrderResultBean?>) {
        api.createOrder(params, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<DoOrderResultBean>() {
                override fun success(result: DoOrderResultBean?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The callback's type argument is nullable here, unlike in createOrder. The success override
     * still takes DayOrders? either way, so callers see the same shape.
     */
    fun queryDayOrders(token: String?, owner: LifecycleOwner?, callback: ResultCallback<DayOrders?>) {
        api.listDayOrders(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<DayOrders?>() {
                override fun success(result: DayOrders?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The value named token is the only argument sent to deleteOrder, and the String it returns
     * goes to the callback.
     */
    fun queryOrderInfo(token: String?, owner: LifecycleOwner?, callback: ResultCallback<String?>) {
        api.deleteOrder(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String?>() {
                override fun success(result: String?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The code parameter is the value sent to getDriverLocation.
     */
    fun queryDriver(code: String?, owner: LifecycleOwner?, callback: ResultCallback<Driver?>) {
        api.getDriverLocation(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<Driver>() {
                override fun success(result: Driver?) {
                    callback.success(result)
                }

                // Inside this override, code means the error code from the request, which hides
                // the outer driver code. With a driver code of "A1" and a failed request with code
                // 500, the callback receives 500.
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The id and pageSize go to listOrders unchanged, and pageSize is not range-checked here, so a
     * zero or negative size reaches the endpoint as it is.
     */
    fun queryOrderList(id: String?, pageSize: Int, owner: LifecycleOwner?, callback: ResultCallback<OrderListBean?>) {
        api.listOrders(id, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<OrderListBean?>() {
                override fun success(result: OrderListBean?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Takes no request values because getOrderStartAmount is called with no arguments; only the
     * lifecycle owner and callback are needed.
     */
    fun startOrder( owner: LifecycleOwner?, callback: ResultCallback<OrderStartModel?>) {
        api.getOrderStartAmount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<OrderStartModel?>() {
                override fun success(result: OrderStartModel?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Both flags go to viewOrder in the order withName then lite. Swapping the two Boolean
     * arguments would still compile, so their order must match viewOrder's parameters.
     */
    fun queryOrderDetail(id: String?, withName: Boolean, lite: Boolean, owner: LifecycleOwner?, callback: ResultCallback<OrderDetailBean?>) {
        api.viewOrder(id, withName, lite)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<OrderDetailBean?>() {
                override fun success(result: OrderDetailBean?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Passes productId to getProductQuotaInfo and returns the QuotaInfo it yields.
     */
    fun queryQuota(productId: String?, owner: LifecycleOwner?, callback: ResultCallback<QuotaInfo?>) {
        api.getProductQuotaInfo(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<QuotaInfo?>() {
                override fun success(result: QuotaInfo?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Passes its three values to updateOrderReceiver and hands the ReceiverDTO it yields to the
     * callback, so calling this method sends a request to that endpoint, not just a read. isFirst
     * is passed as given.
     */
    fun queryReceiver(id: String?, name: String?, isFirst: Boolean, owner: LifecycleOwner?, callback: ResultCallback<ReceiverDTO?>) {
        api.updateOrderReceiver(id, name, isFirst)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<ReceiverDTO?>() {
                override fun success(result: ReceiverDTO?) {
                    callback.success(result)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }
}
