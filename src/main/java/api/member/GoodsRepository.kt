/*
 * Fetches catalogue data (categories, goods detail, product lists, collections and a few
 * date-keyed records) through a GoodsApi service and hands each result to a callback supplied by
 * the caller. Every public method builds the same chain: call the api property, run the request
 * off the main thread and bring the result back to it, bind the subscription to the given
 * LifecycleOwner through RxLife, then map the network callback's success and fail hooks onto the
 * caller's callback. The methods share only the api field and keep no other state, so they can be
 * called in any order.
 */
package api.member

import androidx.lifecycle.LifecycleOwner
import app.api.GoodsApi
import callback.DualResultCallback
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.dravador.net.RequestCallBack2
import com.torlador.kuaima.bean.Category
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.GoodsDetail
import com.torlador.kuaima.bean.MyCollectionBean
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.bean.XianWordsModel
import app.core.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Singleton repository wrapping GoodsApi. The private constructor leaves getInstance as the only
 * way to obtain it. Every method follows one pattern: subscribe on Schedulers.io(), observe on
 * AndroidSchedulers.mainThread(), and forward the outcome to the caller's callback unchanged.
 */
class GoodsRepository private constructor() {

    /**
     * Built once, when the single instance is constructed, so ApiClient.instance must be ready
     * before the companion is first touched. The property is a public var, so replacing it only
     * affects calls made afterwards.
     */
    var api: GoodsApi = ApiClient.instance.createService(GoodsApi::class.java)

    /**
     * Arguments, including a null shopId, reach the api untouched, because the repository checks
     * nothing. RxLife.to(owner) ties the subscription to the owner's lifecycle, so if the owner
     * ends before the response comes back, the callback may never be called.
     */
    fun getCategories(shopId: String?, owner: LifecycleOwner?, callback: ResultCallback<List<Category>>) {
        // observeOn comes after subscribeOn, so success and fail reach the callback on the
        // AndroidSchedulers.mainThread() scheduler, not the IO one.
        api.getCategories(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<Category>>() {
                // A null bean is passed on as null, so callers must handle null rather than expect
                // an empty list.
                override fun success(bean: List<Category>?) {
                    callback.success(bean)
                }

                // Only the code and errStr are forwarded, so the underlying cause of the failure
                // inside RequestCallBack is not exposed to the caller.
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The date is forwarded as given, and its expected format is decided by the api, not here.
     */
    fun getXianWords(date: String?, owner: LifecycleOwner?, callback: ResultCallback<XianWordsModel>) {
        api.getXianWords(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<XianWordsModel>() {
                override fun success(entity: XianWordsModel?) {
                    callback.success(entity)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * This takes the same date argument and result type as fetchEmptyBeanResult but calls a
     * different api method, so the two are not interchangeable even though their signatures match.
     */
    fun fetchEmptyBean(date: String?, owner: LifecycleOwner?, callback: ResultCallback<EmptyBean>) {
        api.fetchEmptyBean(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean>() {
                override fun success(model: EmptyBean?) {
                    callback.success(model)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * This mirrors fetchEmptyBean except for the api method it invokes.
     */
    fun fetchEmptyBeanResult(date: String?, owner: LifecycleOwner?, callback: ResultCallback<EmptyBean>) {
        api.fetchEmptyBeanResult(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean>() {
                override fun success(model: EmptyBean?) {
                    callback.success(model)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * All three identifiers are nullable Strings, so swapping goodsId, shopId or longTermType
     * would still compile and the order must match the api method's parameters.
     */
    fun getGoodsDetail(goodsId: String?, shopId: String?, longTermType: String?, owner: LifecycleOwner?, callback: ResultCallback<GoodsDetail>) {
        api.getGoodsDetail(goodsId, shopId, longTermType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<GoodsDetail>() {
                override fun success(entity: GoodsDetail?) {
                    callback.success(entity)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Here longTermType is an Int, unlike the String taken by getGoodsDetail, so callers must
     * convert it themselves. The cursor is forwarded exactly as given.
     */
    fun getMyCollection(longTermType: Int, cursor: String?, owner: LifecycleOwner?, callback: ResultCallback<MyCollectionBean>) {
        api.getMyCollection(longTermType, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<MyCollectionBean>() {
                override fun success(bean: MyCollectionBean?) {
                    callback.success(bean)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * This uses RequestCallBack2, whose success carries two values: the product list and an
     * ExtData. Both arrive together in one main-thread call, and either may be null.
     */
    fun getProductsWithExt(params: Map<String, String>?, owner: LifecycleOwner?, callback: DualResultCallback<List<Product>, ExtData>) {
        api.getProductsWithExt(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<MutableList<Product>, ExtData>() {
                // The MutableList is handed over typed as a List, so the callback receives the
                // same object with read-only access by type.
                override fun success(bean: MutableList<Product>?, extBean: ExtData?) {
                    callback.success(bean, extBean)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * It takes the same params map as getProductsWithExt but returns only the list, so use the
     * other method when the ExtData is needed.
     */
    fun getProducts(params: Map<String, String>?, owner: LifecycleOwner?, callback: ResultCallback<List<Product>>) {
        api.getProducts(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<MutableList<Product>>() {
                override fun success(bean: MutableList<Product>?) {
                    callback.success(bean)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The size and latticeType values go straight to the api without bounds checks, so a zero or
     * negative size reaches the api call as is.
     */
    fun getFilteredProducts(keyword: String?, size: Int, latticeType: Boolean, owner: LifecycleOwner?, callback: ResultCallback<List<Product>>) {
        api.getFilteredProducts(keyword, size, latticeType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<Product>>() {
                override fun success(bean: List<Product>?) {
                    callback.success(bean)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    companion object {
        /**
         * Created eagerly when the companion initializes, which is also when createService runs for
         * this repository.
         */
        private val instance = GoodsRepository()
        /**
         * Returns the eagerly built instance, so every caller shares one api field, and
         * reassigning it anywhere changes it for everyone.
         */
        fun getInstance(): GoodsRepository = instance
    }
}
