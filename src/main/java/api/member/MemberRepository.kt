/*
 * Turns each member-related endpoint of MemberApi into a callback-style call that UI code can make
 * from any thread. One process-wide instance holds a single MemberApi in the api field. Every
 * method reads that field at call time and passes its arguments to the endpoint unchanged. It then
 * subscribes with RequestCallBack, or with RequestCallBack2 when the response has extra data, and
 * forwards success or fail to the caller's ResultCallback or DualResultCallback. No method caches,
 * checks or reshapes data, so the only shared state is api, which setApi replaces for all later
 * calls.
 */
package api.member

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import app.api.MemberApi
import app.core.ApiClient
import callback.DualResultCallback
import callback.ResultCallback
import com.rxjava.rxlife.RxLife
import com.dravador.net.RequestCallBack
import com.dravador.net.RequestCallBack2
import com.torlador.kuaima.bean.AccountRemind
import com.torlador.kuaima.bean.AftersaleEvaluate
import com.torlador.kuaima.bean.AftersaleListBean
import com.torlador.kuaima.bean.ArrearsList
import com.torlador.kuaima.bean.BalanceDetailDto
import com.torlador.kuaima.bean.Captcha
import com.torlador.kuaima.bean.CouponListBean
import com.torlador.kuaima.bean.CouponOrderRes
import com.torlador.kuaima.bean.DepositLogType
import com.torlador.kuaima.bean.DiscountCouponBean
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.EvaluateDetailBean
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.GoodsOnBean
import com.torlador.kuaima.bean.MemberIndex
import com.torlador.kuaima.bean.MessageBean
import com.torlador.kuaima.bean.MessageCenterBean
import com.torlador.kuaima.bean.NotReturnDeposit
import com.torlador.kuaima.bean.OpenIdRes
import com.torlador.kuaima.bean.OrderArrears
import com.torlador.kuaima.bean.PackingDepositRes
import com.torlador.kuaima.bean.PlatformBalanceCash
import com.torlador.kuaima.bean.PlatformBalanceCashs
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.bean.ReceiverDTO
import com.torlador.kuaima.bean.RechargeMoneyBean
import com.torlador.kuaima.bean.RechargeRecordBean
import com.torlador.kuaima.bean.RedWar
import com.torlador.kuaima.bean.RedWarConfigExtData
import com.torlador.kuaima.bean.RedWarLog
import com.torlador.kuaima.bean.RedWarLogExt
import com.torlador.kuaima.bean.RegisterRedPack
import com.torlador.kuaima.bean.SignInPoint
import com.torlador.kuaima.bean.WithdrawPageRes
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 会员相关数据仓库
 */
class MemberRepository private constructor() {

    /**
     * Built once, when the singleton is constructed. It is a var only so that setApi can replace
     * it; every fetch method reads it again on each call instead of capturing it.
     */
    private var api: MemberApi = ApiClient.instance.createService(MemberApi::class.java)

    /**
     * The constructor is private, so this companion is the only place an instance is made, and all
     * callers share one repository and one api field.
     */
    companion object {
        // Created eagerly with the class's static initialisation, which the JVM runs once, so
        // getInstance never sees a half-built or second instance.
        private val instance = MemberRepository()
        fun getInstance(): MemberRepository = instance
    }

    /**
     * 获取会员首页
     */
    fun fetchMemberIndex(inviterCode: Boolean, owner: LifecycleOwner?, callback: ResultCallback<MemberIndex>) {
        // Every method in this repository uses this chain. subscribeOn runs the request on the
        // Schedulers.io() scheduler, and observeOn moves delivery to AndroidSchedulers.mainThread().
        // Success and fail then reach the callback there, whatever thread called this method.
        // observeOn must stay ahead of the callback step, because it only affects what comes after
        // it.
        api.getMemberIndex(inviterCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<MemberIndex?>() {
                // The value arrives nullable and is handed on as is, null included, so
                // ResultCallback implementations must handle a null body themselves.
                override fun success(index: MemberIndex?) {
                    callback.success(index)
                }

                // errCode and errStr pass through untouched; this repository never maps, retries
                // or logs failures, so any error translation belongs to RequestCallBack or to the
                // caller.
                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 客户端微信登录
     */
    fun fetchOpenId(wxCode: String?, owner: LifecycleOwner?, callback: ResultCallback<OpenIdRes>) {
        // wxCode is nullable and is passed straight to signInWithWeixin with no local check; an
        // empty or missing code is only rejected, if at all, by the endpoint. RxLife.to(owner)
        // binds the subscription to owner's lifecycle, so a request still running when that
        // lifecycle ends is disposed and the callback gets neither success nor fail.
        api.signInWithWeixin(wxCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<OpenIdRes?>() {
                override fun success(t: OpenIdRes?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 分页获取充值记录
     */
    fun fetchRechargeRecords(
        pageNum: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<List<RechargeRecordBean>>
    ) {
        // No page state is kept here: the caller owns pageNum and must advance it itself, and the
        // same number twice simply repeats the same request.
        api.listMemberDepositRecords(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<RechargeRecordBean>?>() {
                override fun success(t: List<RechargeRecordBean>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 充值金额列表
     */
    fun fetchRechargeMoney(
        owner: LifecycleOwner?,
        callback: DualResultCallback<List<RechargeMoneyBean>, ExtData>
    ) {
        // Takes no request parameters; the response carries two parts, a list of RechargeMoneyBean
        // and an ExtData, which RequestCallBack2 splits.
        api.listRechargeMoneyOptions().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<List<RechargeMoneyBean>?, ExtData?>() {
                // Both parts are forwarded in the same order and either may be null independently,
                // so a list can arrive with no ExtData or the reverse.
                override fun success(data: List<RechargeMoneyBean>?, extData: ExtData?) {
                    callback.success(data, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 优惠券列表
     */
    fun fetchDiscountCoupons(
        defaultId: Int,
        defaultValue: Int,
        owner: LifecycleOwner?,
        callback: DualResultCallback<DiscountCouponBean, ExtData>
    ) {
        // defaultId and defaultValue are both Int and go to listFreeCoupons in this order;
        // swapping them at a call site still compiles, so the order must be kept by hand.
        api.listFreeCoupons(defaultId, defaultValue).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<DiscountCouponBean?, ExtData?>() {
                override fun success(data: DiscountCouponBean?, extData: ExtData?) {
                    callback.success(data, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 根据状态获取券列表
     */
    fun fetchCouponListByStatus(
        status: Int,
        applyBalance: Boolean,
        owner: LifecycleOwner?,
        callback: ResultCallback<List<CouponListBean>>
    ) {
        // status and applyBalance go to listCoupons in that order; the repository gives no meaning
        // to particular status numbers, so valid values are whatever the endpoint accepts.
        api.listCoupons(status, applyBalance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<CouponListBean>?>() {
                override fun success(t: List<CouponListBean>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 优惠券协议(表格)
     */
    fun fetchAgreement(applyBalance: Boolean, owner: LifecycleOwner?, callback: ResultCallback<String>) {
        // Sends applyBalance to exchangeMultiCoupons and hands back the plain String body as the
        // result, with no parsing here.
        api.exchangeMultiCoupons(applyBalance).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String?>() {
                override fun success(t: String?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 我的评价
     */
    fun fetchEvaluation(
        owner: LifecycleOwner?,
        callback: ResultCallback<AftersaleEvaluate>
    ) {
        // Needs no arguments beyond the lifecycle owner and the callback; the whole result is one
        // AftersaleEvaluate object.
        api.getAftersalesOfInformEvaluate().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<AftersaleEvaluate?>() {
                override fun success(t: AftersaleEvaluate?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 替换请求使用的接口
     */
    fun setApi(newApi: MemberApi) {
        // Affects only requests started after this call, because each method reads api when it
        // runs; a request already subscribed keeps the old instance. Since the repository is
        // shared, the swap applies to every caller in the process.
        this.api = newApi
    }

    /**
     * 评价详情
     *
     */
    fun fetchEvaluateDetail(
        id: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EvaluateDetailBean>
    ) {
        // The nullable id is forwarded without a check, so an absent id still produces a request.
        api.getEvaluateDetail(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EvaluateDetailBean?>() {
                override fun success(t: EvaluateDetailBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 添加评价
     * @param pid 商品id
     * @param orderId 订单id
     * @param goodComment 商品评论
     * @param descScore 描述值
     * @param logisticsScore 物流值
     */
    fun submitAccountInfo(
        pid: String?,
        orderId: Int,
        goodComment: String?,
        descScore: Int,
        logisticsScore: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        // Arguments keep the order pid, orderId, goodComment, descScore, logisticsScore. descScore
        // is an Int while logisticsScore is a String, and neither is converted or range-checked
        // here.
        api.submitOrderEvaluate(pid, orderId, goodComment, descScore, logisticsScore)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 售后列表
     * @param pageNum 页数
     * @param keyword 关键字
     */
    fun fetchAftersaleList(
        pageNum: Int,
        keyword: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<AftersaleListBean>
    ) {
        // keyword may be null and is forwarded as is, so an empty search and a paged listing use
        // the same call with only pageNum changing.
        api.listAftersales(pageNum, keyword).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<AftersaleListBean?>() {
                override fun success(t: AftersaleListBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * 售后详情
     * @param aftersaleId 售后id
     */
    fun fetchAftersaleDetail(
        aftersaleId: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<AftersaleListBean>
    ) {
        // Passes aftersaleId to api.cancelAftersales and delivers the AftersaleListBean it emits,
        // the same type that fetchAftersaleList returns.
        api.cancelAftersales(aftersaleId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<AftersaleListBean?>() {
                override fun success(t: AftersaleListBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    // Named arguments bind to ResultCallback's parameter names code and msg, so
                    // renaming those parameters breaks this line while the positional calls
                    // elsewhere still compile.
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 绑定推送
     *
     * @param paramMap 请求参数
     */
    fun bindDevice(
        paramMap: ArrayMap<String, String>?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        // The ArrayMap is passed by reference, not copied, so the request sees whatever the map
        // holds when saveReceiver reads it.
        api.saveReceiver(paramMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 提交评价
     *
     * @param aftersaleId 售后id
     */
    fun submitRating(
        inform: Int,
        score: Int,
        recvNickname: Int,
        aftersaleId: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        // All four values are Int and go in the order inform, score, recvNickname, aftersaleId; a
        // swapped pair compiles and sends wrong fields, so call sites must follow this order.
        api.submitAftersalesEvaluate(inform, score, recvNickname, aftersaleId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 提交欠款结算信息
     */
    fun applyPayment(
        totalAmount: String?,
        payCode: String?,
        payName: String?,
        payType: Int,
        orderIds: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<String>
    ) {
        // The five settlement values go to saveProductDemand unchanged. orderIds is one String, so
        // any joining of several order ids has to happen before this call, and the result comes
        // back as a String.
        api.saveProductDemand(totalAmount, payCode, payName, payType, orderIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String?>() {
                override fun success(t: String?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }


    /**
     * 消息列表
     * @param pageNum 页数
     * @param pageSize 每页数量
     */
    fun fetchMessages(
        pageNum: Int,
        pageSize: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<List<MessageBean>>
    ) {
        // Both pageNum and pageSize come from the caller; nothing here limits pageSize or stops
        // paging once a short or empty page comes back.
        api.listMessages(pageNum, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<MessageBean>?>() {
                override fun success(t: List<MessageBean>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 消息分组
     */
    fun fetchMessageCenter(
        id: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<List<MessageCenterBean>>
    ) {
        // Sends the nullable id to listMessageGroups and returns the groups as a list, which can
        // be null on success.
        api.listMessageGroups(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<MessageCenterBean>?>() {
                override fun success(t: List<MessageCenterBean>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 更新记录
     */
    fun updateRecord(
        id: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        // Sends id to consultMessage; success carries only an EmptyBean, so the caller learns that
        // the call succeeded but gets no updated data.
        api.consultMessage(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 删除记录
     */
    fun deleteRecord(
        id: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        // Sends id to consultMessageGroup and, like updateRecord, reports success with just an
        // EmptyBean.
        api.consultMessageGroup(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 获取未返押金列表
     *
     * @param pageNum 页数
     */
    fun fetchNotReturnDeposit(
        pageNum: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<NotReturnDeposit>
    ) {
        // Passes pageNum to getUnreturnedDeposits; the page wrapper NotReturnDeposit is returned
        // as one object rather than a bare list.
        api.getUnreturnedDeposits(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<NotReturnDeposit?>() {
                override fun success(t: NotReturnDeposit?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * Sends keyword to api.deleteVisitRecord and delivers the Int it returns, boxed and possibly
     * null, to callback.
     */
    fun fetchUnreadCount(
        keyword: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<Int>
    ) {
        api.deleteVisitRecord(keyword).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<Int?>() {
                // The count is Int? here, so a null success is a separate case from zero and is
                // forwarded without a default.
                override fun success(t: Int?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 更新推送开关
     *
     * @param pageNum 状态
     */
    fun updateNotifySwitch(
        pageNum: Boolean,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        // Despite its name, the Boolean parameter is the switch state and goes straight to
        // setPersonalisation.
        api.setPersonalisation(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * 平台余额提现记录
     *
     * @param pageNum 页数
     */
    fun fetchPlatformBalanceCashs(
        pageNum: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<PlatformBalanceCashs>
    ) {
        // Sends pageNum to listPlatformBalanceCashs and returns a PlatformBalanceCashs page; this
        // is separate from fetchWithdrawPage, which calls getPlatformBalanceCashPage.
        api.listPlatformBalanceCashs(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<PlatformBalanceCashs?>() {
                override fun success(t: PlatformBalanceCashs?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * Pages through api.listVisitRecords with the caller's pageNum and delivers the List<Product>
     * it emits, possibly null.
     */
    fun fetchProducts(
        pageNum: Int,
        owner: LifecycleOwner?,
        callback: ResultCallback<List<Product>>
    ) {
        api.listVisitRecords(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<Product>?>() {
                override fun success(t: List<Product>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    // Positional form of the same hand-off as the named code/msg calls; both
                    // orders put the code first and the message second.
                    callback.fail(errCode, errStr)
                }

            })
    }

    /**
     * 包装押金请求
     * @param pageNum 页数
     * @param deposit 押金类型
     */
    fun fetchPackingDeposit(
        pageNum: Int,
        deposit: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<PackingDepositRes>
    ) {
        // deposit is a nullable String filter sent with pageNum; nothing here restricts it to a
        // known set of values.
        api.listPackingDeposits(pageNum, deposit).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<PackingDepositRes?>() {
                override fun success(t: PackingDepositRes?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }

            })
    }

    /**
     * Sends the optional read-only query map to api.listProductFavorites and returns two parts, a
     * GoodsOnBean and an ExtData, through DualResultCallback.
     */
    fun fetchGoodsOn(
        map: Map<String, String>?,
        owner: LifecycleOwner?,
        callback: DualResultCallback<GoodsOnBean, ExtData>
    ) {
        api.listProductFavorites(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<GoodsOnBean?, ExtData?>() {
                override fun success(bean: GoodsOnBean?, extData: ExtData?) {
                    callback.success(bean, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * Sends keyword to api.deleteProductFavorites; success carries only an EmptyBean.
     */
    fun unbindAccount(
        keyword: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        api.deleteProductFavorites(keyword).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * The String argument named pageNum is passed to api.exchangeCoupon, and the result is
     * reported as an EmptyBean.
     */
    fun removeAddress(
        pageNum: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        api.exchangeCoupon(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(code = errCode, msg = errStr)
                }
            })
    }

    /**
     * id is a non-null String here, unlike the other id parameters, so Kotlin callers cannot pass
     * null; the response splits into a RedWarLog and a RedWarLogExt.
     */
    fun fetchRedWarLog(
        id: String,
        owner: LifecycleOwner?,
        callback: DualResultCallback<RedWarLog, RedWarLogExt>
    ) {
        // acquireRedWarLog's two response parts reach the caller in the same order, data first and
        // extra data second.
        api.acquireRedWarLog(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<RedWarLog?, RedWarLogExt?>() {
                override fun success(data: RedWarLog?, extData: RedWarLogExt?) {
                    callback.success(data, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Takes no request parameters and returns the reminder list from getAccountReminders, which
     * can be null on success.
     */
    fun fetchAccountRemind(owner: LifecycleOwner?, callback: ResultCallback<List<AccountRemind>>) {
        api.getAccountReminders().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<AccountRemind>?>() {
                override fun success(t: List<AccountRemind>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Calls api.next() with no arguments; the response pairs a RedWar with its
     * RedWarConfigExtData.
     */
    fun fetchNextRedWar(owner: LifecycleOwner?, callback: DualResultCallback<RedWar, RedWarConfigExtData>) {
        api.next().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<RedWar?, RedWarConfigExtData?>() {
                // Either half may be null, so callers must not assume that receiving a RedWar
                // means the config data came with it.
                override fun success(redWar: RedWar?, extData: RedWarConfigExtData?) {
                    callback.success(redWar, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Sends the page number to getPlatformBalanceCashPage and returns the WithdrawPageRes it
     * emits.
     */
    fun fetchWithdrawPage(page: Int, owner: LifecycleOwner?, callback: ResultCallback<WithdrawPageRes>) {
        api.getPlatformBalanceCashPage(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<WithdrawPageRes?>() {
                override fun success(t: WithdrawPageRes?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Parameterless call to getPlatformBalanceCashIndex returning one PlatformBalanceCash summary.
     */
    fun fetchPlatformBalanceCash(owner: LifecycleOwner?, callback: ResultCallback<PlatformBalanceCash>) {
        api.getPlatformBalanceCashIndex().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<PlatformBalanceCash?>() {
                override fun success(t: PlatformBalanceCash?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * startDateTime and endDateTime are plain nullable Strings sent to getWalletLog with pageNum;
     * their format is not checked or converted here, so it must match what the endpoint expects.
     */
    fun fetchBalanceDetail(
        pageNum: Int,
        startDateTime: String?,
        endDateTime: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<BalanceDetailDto>
    ) {
        api.getWalletLog(pageNum, startDateTime, endDateTime).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<BalanceDetailDto?>() {
                override fun success(t: BalanceDetailDto?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Passes a String named pageNum and a Boolean named pageSize to api.listStores in that order,
     * and returns a List<ReceiverDTO>.
     */
    fun fetchReceivers(
        pageNum: String?,
        pageSize: Boolean,
        owner: LifecycleOwner?,
        callback: ResultCallback<List<ReceiverDTO>>
    ) {
        api.listStores(pageNum, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<ReceiverDTO>?>() {
                override fun success(t: List<ReceiverDTO>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Sends the nullable paramMap to api.updateReceiver; unlike bindDevice it takes the read-only
     * Map interface, so any Map implementation is accepted.
     */
    fun saveAddress(
        paramMap: Map<String, String>?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        api.updateReceiver(paramMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Calls api.signIn with no arguments and returns the SignInPoint it emits.
     */
    fun fetchSignInPoint(owner: LifecycleOwner?, callback: ResultCallback<SignInPoint>) {
        api.signIn().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<SignInPoint?>() {
                override fun success(t: SignInPoint?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Calls api.registerRedPack; the data half is an EmptyBean, so any useful content is in the
     * ExtData half.
     */
    fun claimReward(owner: LifecycleOwner?, callback: DualResultCallback<EmptyBean, ExtData>) {
        api.registerRedPack().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<EmptyBean?, ExtData?>() {
                override fun success(data: EmptyBean?, extData: ExtData?) {
                    callback.success(data, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Calls api.receiveRegisterRedPack and returns a RegisterRedPack together with ExtData through
     * DualResultCallback.
     */
    fun fetchRegisterRedPack(owner: LifecycleOwner?, callback: DualResultCallback<RegisterRedPack, ExtData>) {
        api.receiveRegisterRedPack().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<RegisterRedPack?, ExtData?>() {
                override fun success(data: RegisterRedPack?, extData: ExtData?) {
                    callback.success(data, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Parameterless call to getDepositParams that delivers a DepositLogType.
     */
    fun fetchDepositLogType(owner: LifecycleOwner?, callback: ResultCallback<DepositLogType>) {
        api.getDepositParams().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<DepositLogType?>() {
                override fun success(t: DepositLogType?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Calls getPlatformBalanceCashCaptcha with no arguments and returns a Captcha object.
     */
    fun fetchCaptcha(owner: LifecycleOwner?, callback: ResultCallback<Captcha>) {
        api.getPlatformBalanceCashCaptcha().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<Captcha?>() {
                override fun success(t: Captcha?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * The four values go to api.bindPlatformBalanceAccount in the order mobile, smsCaptcha,
     * captcha, captchaId, and the callback is typed ResultCallback<Any>.
     */
    fun bindPlatformBalanceAccount(
        mobile: String?,
        smsCaptcha: String?,
        captcha: String?,
        captchaId: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<Any>
    ) {
         api.bindPlatformBalanceAccount(mobile, smsCaptcha, captcha, captchaId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<Any>() {
                // This is the only subscriber here whose type argument is non-null Any, so its
                // success parameter is declared non-null and is forwarded as is.
                override fun success(data: Any) {
                    callback.success(data)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Sends captchaId to api.cashPlatformBalance and reports success as an EmptyBean.
     */
    fun sendVerificationCode(
        captchaId: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        api.cashPlatformBalance(captchaId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * couponId and orderSource are both nullable Strings sent to createCouponOrder in that order;
     * the resulting CouponOrderRes is returned unchanged.
     */
    fun fetchCouponOrder(
        couponId: String?,
        orderSource: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<CouponOrderRes>
    ) {
        api.createCouponOrder(couponId, orderSource).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<CouponOrderRes?>() {
                override fun success(t: CouponOrderRes?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * tradeAmount is a String but tradeType is a Double; both go to listProductCouponCodes without
     * conversion, after the no argument.
     */
    fun fetchCouponList(
        no: String?,
        tradeAmount: String?,
        tradeType: Double,
        owner: LifecycleOwner?,
        callback: ResultCallback<List<CouponListBean>>
    ) {
        api.listProductCouponCodes(no, tradeAmount, tradeType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<List<CouponListBean>?>() {
                override fun success(t: List<CouponListBean>?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * productId and both maps go to api.addProductPackingRetrieve in that order; the maps are
     * passed by reference, not copied, and the String result is forwarded.
     */
    fun requestPayToken(
        productId: String?,
        userInfoParams: Map<String, String>?,
        productInfoParams: Map<String, String>?,
        owner: LifecycleOwner?,
        callback: ResultCallback<String>
    ) {
        api.addProductPackingRetrieve(productId, userInfoParams, productInfoParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String?>() {
                override fun success(t: String?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * mobile, bankType and storeName go to api.submitFeedback in that order, all nullable and
     * unchecked, and the String reply is forwarded.
     */
    fun submitFeedback(
        mobile: String?,
        bankType: String?,
        storeName: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<String>
    ) {
        api.submitFeedback(mobile, bankType, storeName).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<String?>() {
                override fun success(t: String?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Sends pageNum to getOrderArrearsPage and returns one ArrearsList page.
     */
    fun fetchArrearsList(pageNum: Int, owner: LifecycleOwner?, callback: ResultCallback<ArrearsList>) {
        api.getOrderArrearsPage(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<ArrearsList?>() {
                override fun success(t: ArrearsList?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Parameterless call to getOrderArrears returning the OrderArrears summary.
     */
    fun fetchOrderArrears(owner: LifecycleOwner?, callback: ResultCallback<OrderArrears>) {
        api.getOrderArrears().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<OrderArrears?>() {
                override fun success(t: OrderArrears?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Pages through api.listFreeRecruitCoupons but returns the same DiscountCouponBean and ExtData
     * pair as fetchDiscountCoupons, so one handler can serve both.
     */
    fun fetchDiscountCouponPage(
        pageNum: Int,
        owner: LifecycleOwner?,
        callback: DualResultCallback<DiscountCouponBean, ExtData>
    ) {
        api.listFreeRecruitCoupons(pageNum).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack2<DiscountCouponBean?, ExtData?>() {
                override fun success(data: DiscountCouponBean?, extData: ExtData?) {
                    callback.success(data, extData)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }

    /**
     * Sends a single nullable id String to api.exchangeMultiCouponByIds; any joining of several
     * ids into that string is up to the caller.
     */
    fun submitById(
        id: String?,
        owner: LifecycleOwner?,
        callback: ResultCallback<EmptyBean>
    ) {
        api.exchangeMultiCouponByIds(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(owner))
            .subscribe(object : RequestCallBack<EmptyBean?>() {
                override fun success(t: EmptyBean?) {
                    callback.success(t)
                }

                override fun fail(errCode: Int, errStr: String) {
                    callback.fail(errCode, errStr)
                }
            })
    }
}
