/*
 * Wraps calls on a CommonApi service so that each request runs on the io scheduler and its result
 * comes back to a caller-supplied callback on the Android main thread. One shared instance holds a
 * single api field, and every method reads that field, builds the same RxJava chain and binds it
 * to the given LifecycleOwner through RxLife. A RequestCallBack or RequestCallBack2 adapter then
 * passes fail(code, errStr) and success(value) to the caller's callback unchanged. Results are
 * neither kept nor transformed, so callers get the raw, possibly null, value.
 */
package api.member

import androidx.lifecycle.LifecycleOwner
import app.core.ApiClient
import app.api.CommonApi
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import callback.DualResultCallback
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.dravador.net.RequestCallBack2
import com.torlador.kuaima.bean.AdsPicture
import com.torlador.kuaima.bean.AppVersion
import com.torlador.kuaima.bean.ArticleBean
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.MenuTree
import com.torlador.kuaima.bean.Notice
import com.torlador.kuaima.bean.ReceiverClass
import com.torlador.kuaima.bean.SalesMan
import com.torlador.kuaima.bean.SettingBean
import com.torlador.kuaima.bean.UploadBean
import com.torlador.kuaima.widget.addresspicker.AddressItemBean
import okhttp3.RequestBody

/**
 * The private constructor leaves the companion's instance as the only object of this class, so all
 * callers share one api field.
 */
class CommonRepository private constructor() {
    companion object {
        /**
         * Created eagerly when the companion is initialised, so every getInstance() call returns
         * this same object.
         */
        private val instance = CommonRepository()
        fun getInstance(): CommonRepository {
            return instance
        }
    }

    /**
     * Built once from ApiClient.instance when the singleton is constructed. It is a public var, so
     * reassigning it changes the service used by every later call from any caller.
     */
    var api: CommonApi = ApiClient.instance.createService(CommonApi::class.java)
    /**
     * Passes id straight to the service. The callback fires on the main thread with either the
     * error code and message or the list, which may be null.
     */
    fun loadAdsPictures(id: Long, owner: LifecycleOwner?, callback: ResultCallback<List<AdsPicture>>) {
        // Every method in this class follows the same chain. The request runs on the
        // Schedulers.io() scheduler. observeOn applies only to the steps after it, so it must
        // stay before the to(...) and c(...) steps for the callback to run on the
        // AndroidSchedulers.mainThread() scheduler.
        api.loadAdsPictures(id)
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<AdsPicture>>() {
                // Error code and message are forwarded unchanged, so any error mapping happens in
                // RequestCallBack or in the caller.
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }

                // The nullable list is handed on as-is. An empty list and null reach the callback
                // as different values.
                override fun success(list: List<AdsPicture>?) {
                    callback.success(list)
                }
            })
    }

    /**
     * Sends type unchanged. The meaning of its values is decided by the service, not here.
     */
    fun loadNotices(type: Int, owner: LifecycleOwner?, callback: ResultCallback<List<Notice>>) {
        api.loadNotices(type)
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<Notice>>() {
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }

                override fun success(list: List<Notice>?) {
                    callback.success(list)
                }

            })
    }

    /**
     * Neither name nor path is checked for null here. Whatever is given goes straight to
     * api.uploadFile.
     */
    fun uploadFile(name: String?, path: String?, owner: LifecycleOwner?, callback: ResultCallback<UploadBean>) {
        api.uploadFile(name, path)
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<UploadBean>() {
                // The UploadBean reaches the caller exactly as RequestCallBack delivers it,
                // possibly null.
                override fun success(t: UploadBean?) {
                    callback.success(t)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Forwards key, flag and extra in that order to api.updateUser. Only success or failure
     * matters to the caller, since the result type is EmptyBean.
     */
    fun updateUser(key: String?, flag: Boolean, extra: String?, owner: LifecycleOwner?, callback: ResultCallback<EmptyBean>) {
        api.updateUser(key, flag, extra)
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Same chain written with subscribeOn on the request line. The order of the steps still
     * matches the other methods, which keeps delivery on the main thread.
     */
    fun loadAppVersion(type: Int, owner: LifecycleOwner?, callback: ResultCallback<AppVersion>) {
        api.loadAppVersion(type).subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<AppVersion>() {
                override fun success(t: AppVersion?) {
                    callback.success(t)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Hands an OkHttp RequestBody to the service together with path. Building the body, including
     * its media type, is left to the caller.
     */
    fun uploadImage(path: String?, body: RequestBody?, owner: LifecycleOwner?, callback: ResultCallback<EmptyBean>) {
        api.uploadImage(path, body).subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Takes no arguments. A second request for addresses filtered by a code goes through
     * loadAddressesByCode.
     */
    fun loadAddresses(owner: LifecycleOwner?, callback: ResultCallback<List<AddressItemBean>>) {
        api.loadAddresses()
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<AddressItemBean>>() {
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }

                override fun success(list: List<AddressItemBean>?) {
                    callback.success(list)
                }
            })
    }

    /**
     * A null id is passed through to api.loadSalesMen rather than rejected here.
     */
    fun loadSalesMen(id: String?, owner: LifecycleOwner?, callback: ResultCallback<List<SalesMan>>) {
        api.loadSalesMen(id)
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<SalesMan>>() {
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }

                override fun success(list: List<SalesMan>?) {
                    callback.success(list)
                }

            })
    }

    /**
     * Returns a single ArticleBean for id. On failure the callback receives the code and message
     * instead, and no article is delivered.
     */
    fun loadArticle(id: String?, owner: LifecycleOwner?, callback: ResultCallback<ArticleBean>) {
        api.loadArticle(id).subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<ArticleBean>() {
                override fun success(t: ArticleBean?) {
                    callback.success(t)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Loads the whole MenuTree in one request with no parameters and passes it to the caller
     * unchanged.
     */
    fun loadMenuTree(owner: LifecycleOwner?, callback: ResultCallback<MenuTree>) {
        api.loadMenuTree().subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<MenuTree>() {
                override fun success(t: MenuTree?) {
                    callback.success(t)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * Deletion reports only success or failure through EmptyBean. Any refresh of lists that showed
     * the item must be started by the caller.
     */
    fun deleteItem(id: String?, owner: LifecycleOwner?, callback: ResultCallback<EmptyBean>) {
        api.deleteItem(id).subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

    /**
     * The parameter named code is the address code sent to the service. It is not the error code
     * delivered to fail.
     */
    fun loadAddressesByCode(code: String?, owner: LifecycleOwner?, callback: ResultCallback<List<AddressItemBean>>) {
        api.loadAddressesByCode(code)
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<AddressItemBean>>() {
                // This fail parameter is also named code and shadows the method's address code.
                // Inside this body, code means the error code, so the address code cannot be
                // reached here under that name.
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }

                override fun success(list: List<AddressItemBean>?) {
                    callback.success(list)
                }

            })
    }

    /**
     * Uses the two-value adapter, so success carries both the receiver list and ExtData from the
     * same response. DualResultCallback must accept both.
     */
    fun loadReceivers(id: String?, owner: LifecycleOwner?, callback: DualResultCallback<List<ReceiverClass>, ExtData>) {
        api.loadReceivers(id)
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<List<ReceiverClass>, ExtData>() {
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }

                // data and extData are nullable independently, so one can be null while the other
                // is present.
                override fun success(data: List<ReceiverClass>?, extData: ExtData?) {
                    callback.success(data, extData)
                }

            })
    }

    /**
     * Fetches the SettingBean with no parameters. Each call runs the chain again, because this
     * class caches nothing.
     */
    fun loadSettings(owner: LifecycleOwner?, callback: ResultCallback<SettingBean>) {
        api.loadSettings()
            .subscribeOn(Schedulers.io()) //可切换任意线程
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<SettingBean>() {
                override fun success(t: SettingBean?) {
                    callback.success(t)
                }

                // Failures are forwarded with their code and message exactly as RequestCallBack
                // reports them.
                override fun fail(code: Int, errStr: String) {
                    callback.fail(code, errStr)
                }
            })
    }

}
