/*
 * Wraps the cart endpoints as a singleton that issues each request through RxJava and relays the
 * result to a caller's callback. A request that yields a single payload is handled by a
 * RequestCallBack and reported to a ResultCallback. A request that also returns extra data is
 * handled by a RequestCallBack2, and both values are passed together to a DualResultCallback. No
 * method changes or checks the data; each success and fail goes straight through.
 */
package api.member

import androidx.lifecycle.LifecycleOwner
import app.api.CartApi
import app.core.ApiClient
import callback.DualResultCallback
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.dravador.net.RequestCallBack2
import com.torlador.kuaima.bean.CartBean
import com.torlador.kuaima.bean.CartDto
import com.torlador.kuaima.bean.CartExtData
import com.torlador.kuaima.bean.CartItem
import com.torlador.kuaima.bean.CartVarietyCount
import com.torlador.kuaima.bean.Coupon
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.ExtDataHistorySkuBuys
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CartRepository private constructor() {

    companion object {
        private val INSTANCE = CartRepository()
        fun getInstance(): CartRepository {
            return INSTANCE
        }
    }

    /**
     * Read anew by every method, so a service swapped in through setApi on the next line applies
     * only to requests started after the swap.
     */
    private var api: CartApi = ApiClient.instance.createService(CartApi::class.java)
    fun setApi(service: CartApi) { this.api = service }

    /**
     * Every method follows the same chain: request on Schedulers.io(), callbacks on
     * AndroidSchedulers.mainThread(), owner passed to RxLife.to.
     */
    fun fetchCart(shopId: String?, region: String?, selected: Boolean, withCoupons: Boolean,
                  owner: LifecycleOwner?, callback: ResultCallback<CartDto>) {
        // The arguments go to api.cart in this order: shopId, region, selected, withCoupons. The
        // reply arrives as one CartDto, which may be null on success.
        api.cart(shopId, region, selected, withCoupons)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack<CartDto>() {
                    override fun success(data: CartDto?) {
                        callback.success(data)
                    }
                    override fun fail(code: Int, errStr: String) {
                        callback.fail(code, errStr)
                    }
                })
    }

    fun fetchCoupons(shopId: String?, selected: Boolean, owner: LifecycleOwner?, callback: ResultCallback<List<Coupon>>) {
        // Only shopId and selected are sent. Unlike fetchCart there is no region or coupon flag,
        // and the reply is a list of Coupon.
        api.coupons(shopId, selected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack<List<Coupon>>() {
                    override fun fail(code: Int, errStr: String) {
                        callback.fail(code, errStr)
                    }

                    override fun success(data: List<Coupon>) {
                        callback.success(data)
                    }
                })
    }

    /**
     * Uses RequestCallBack2, so the reply carries the item list plus ExtDataHistorySkuBuys. Either
     * value may be null, and both are passed together in a single success call.
     */
    fun fetchCartItems(shopId: String?, owner: LifecycleOwner?, callback: DualResultCallback<List<CartItem>, ExtDataHistorySkuBuys>) {
        api.cartItems(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack2<List<CartItem>, ExtDataHistorySkuBuys>() {
                    override fun success(data: List<CartItem>?, extData: ExtDataHistorySkuBuys?) {
                        callback.success(data, extData)
                    }
                    override fun fail(code: Int, errStr: String) { callback.fail(code, errStr) }
                })
    }

    /**
     * Works the same way as fetchCartItems, but the reply is a list of CartBean with CartExtData
     * as its extra part.
     */
    fun fetchCartBeans(shopId: String?, owner: LifecycleOwner?, callback: DualResultCallback<List<CartBean>, CartExtData>) {
        api.cartBeans(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack2<List<CartBean>, CartExtData>() {
                    override fun success(data: List<CartBean>?, extData: CartExtData?) {
                        callback.success(data, extData)
                    }
                    override fun fail(code: Int, errStr: String) { callback.fail(code, errStr) }
                })
    }

    /**
     * Sends no shop id or other parameter; the reply is a single CartVarietyCount.
     */
    fun fetchVarietyCount(owner: LifecycleOwner?, callback: ResultCallback<CartVarietyCount>) {
        api.varietyCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack<CartVarietyCount>() {
                    override fun success(data: CartVarietyCount) {
                        callback.success(data)
                    }
                    override fun fail(code: Int, errStr: String) { callback.fail(code, errStr) }
                })
    }

    fun addItem(shopId: String?, quantity: Int, skuId: String?, owner: LifecycleOwner?,
                callback: DualResultCallback<CartDto, ExtData>) {
        // quantity and skuId are sent without range or null checks. For example, a quantity of 0
        // or a negative number reaches the server as it is. The reply pairs the updated CartDto
        // with ExtData.
        api.addItem(shopId, quantity, skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack2<CartDto, ExtData>() {
                    override fun success(data: CartDto?, extData: ExtData?) {
                        callback.success(data, extData)
                    }
                    override fun fail(code: Int, errStr: String) { callback.fail(code, errStr) }
                })
    }

    fun removeItem(itemId: String?, owner: LifecycleOwner?, callback: ResultCallback<List<CartDto>>) {
        // Only itemId is sent. Unlike addItem, the reply is a list of CartDto rather than one
        // CartDto with extra data.
        api.remove(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(owner))
                .subscribe(object : RequestCallBack<List<CartDto>>() {
                    // The code and errStr received here are not null, and the callback's fail also
                    // accepts nulls, so they are passed on unchanged.
                    override fun fail(code: Int, errStr: String) { callback.fail(code, errStr) }
                    override fun success(data: List<CartDto>?) { callback.success(data) }
                })
    }
}
