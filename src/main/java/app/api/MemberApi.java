/*
 * Declares the Retrofit endpoints for a member's account: messages, coupons and coupon exchange,
 * favourites and visit history, receivers and stores, deposits and packing returns, red packs and
 * sign-in, after-sales and order reviews, platform balance cash-out, and arrears. Each method
 * describes one HTTP call only, and a Retrofit instance built elsewhere supplies the base URL and
 * produces the Observable. Every result arrives wrapped in JsonResult, or in JsonResult2 where a
 * second type such as ExtData travels alongside the main data. The methods keep no state of their
 * own.
 */
package app.api;

import android.util.ArrayMap;

import com.dravador.net.JsonResult;
import com.dravador.net.JsonResult2;
import com.torlador.kuaima.bean.AccountRemind;
import com.torlador.kuaima.bean.AftersaleEvaluate;
import com.torlador.kuaima.bean.AftersaleListBean;
import com.torlador.kuaima.bean.ArrearsList;
import com.torlador.kuaima.bean.BalanceDetailDto;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.CouponListBean;
import com.torlador.kuaima.bean.CouponOrderRes;
import com.torlador.kuaima.bean.DepositLogType;
import com.torlador.kuaima.bean.DiscountCouponBean;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.EvaluateDetailBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.GoodsOnBean;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.MessageBean;
import com.torlador.kuaima.bean.MessageCenterBean;
import com.torlador.kuaima.bean.NotReturnDeposit;
import com.torlador.kuaima.bean.OpenIdRes;
import com.torlador.kuaima.bean.OrderArrears;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.PackingDepositRes;
import com.torlador.kuaima.bean.PlatformBalanceCash;
import com.torlador.kuaima.bean.PlatformBalanceCashs;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.RechargeMoneyBean;
import com.torlador.kuaima.bean.RechargeRecordBean;
import com.torlador.kuaima.bean.RedWar;
import com.torlador.kuaima.bean.RedWarConfigExtData;
import com.torlador.kuaima.bean.RedWarLog;
import com.torlador.kuaima.bean.RedWarLogExt;
import com.torlador.kuaima.bean.RegisterRedPack;
import com.torlador.kuaima.bean.SignInPoint;
import com.torlador.kuaima.bean.WithdrawPageRes;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method returns an Observable, so no request goes out until a caller subscribes, and
 * subscribing twice sends the request twice.
 */
public interface MemberApi {
    /**
     * The id goes out as a form field in the POST body, and a null id makes Retrofit leave the
     * field out instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("xt-server/member/message/consult")
    Observable<JsonResult<EmptyBean>> consultMessage(@Field("id") String id);

    /**
     * Uses the same consult path as consultMessage but sends the field messageGroupId, so the
     * server receives a group id in place of a single message id.
     */
    @FormUrlEncoded
    @POST("xt-server/member/message/consult")
    Observable<JsonResult<EmptyBean>> consultMessageGroup(@Field("messageGroupId") String id);


    /**
     * 我的优惠券 有效优惠券和失效优惠券
     */
    @GET("xt-server/member/coupon_code/list")
    Observable<JsonResult<List<CouponListBean>>> listCoupons(@Query("pageNumber") int pageNumber, @Query("hasExpired") boolean hasExpired);


    /**
     * All three values go into the query string. The double is written in Java's string form, so
     * 12.5 is sent as packingDeposit=12.5 and 0 as packingDeposit=0.0.
     */
    @GET("xt-server/member/coupon_code/productCouponCodes")
    Observable<JsonResult<List<CouponListBean>>> listProductCouponCodes(@Query("skuId") String skuId, @Query("quantity") String quantity,
                                                                        @Query("packingDeposit") double packingDeposit);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to any path in the base URL, and the same holds for each endpoint here written with a
     * leading slash.
     */
    @GET("/xt-server/member/memberProductVisitRecord/deleteVisitRecord")
    Observable<JsonResult<Integer>> deleteVisitRecord(@Query("visitRecordId") String visitRecordId);

    /**
     * 我的收藏列表
     */
    @GET("xt-server/member/product_favorite/listProductFavorite")
    Observable<JsonResult2<GoodsOnBean, ExtData>> listProductFavorites(@QueryMap Map<String, String> params);


    /**
     * 我的收藏列表
     * 删除多个商品
     */
    @FormUrlEncoded
    @POST("xt-server/member/product_favorite/deleteProductFavorites")
    Observable<JsonResult<EmptyBean>> deleteProductFavorites(@Field("productIds") String productIds);


    /**
     * Both ints always appear in the query: arguments (2, 1) request
     * message/list?messageGroupType=2&pageNumber=1.
     */
    @GET("xt-server/member/message/list")
    Observable<JsonResult<List<MessageBean>>> listMessages(@Query("messageGroupType") int messageGroupType, @Query("pageNumber") int pageNumber);

    /**
     * types is sent as one query value, and Retrofit neither splits nor joins it.
     */
    @GET("xt-server/member/message_group/list")
    Observable<JsonResult<List<MessageCenterBean>>> listMessageGroups(@Query("types") String types);

    /**
     * isEncrypt is sent as the literal true or false, as it is for the other endpoints that take
     * it.
     */
    @GET("xt-server/member/index")
    Observable<JsonResult<MemberIndex>> getMemberIndex(@Query("isEncrypt") boolean isEncrypt);


    @FormUrlEncoded
    @POST("xt-server/member/receiver/updateReceiver")
    Observable<JsonResult<EmptyBean>> updateReceiver(@FieldMap Map<String, String> params);

    /**
     * 保存收货地址
     */
    @FormUrlEncoded
    @POST("xt-server/member/receiver/save")
    Observable<JsonResult<EmptyBean>> saveReceiver(@FieldMap ArrayMap<String, String> params);

    /**
     * 未退还的押金订单
     */
    @GET("xt-server/member/order/packingDepositOrders?packingDepositStatus=NOT_RETURN")
    Observable<JsonResult<NotReturnDeposit>> getUnreturnedDeposits(@Query("pageNumber") int pageCount);

    @GET("/xt-server/member/member_deposit/memberDepositLogRecordList")
    Observable<JsonResult<List<RechargeRecordBean>>> listMemberDepositRecords(@Query("pageNumber") int pageNumber);

    /**
     * 包装物退还：包装物回收申请
     */
    @FormUrlEncoded
    @POST("xt-server/member/productPackingRetrieve/add")
    Observable<JsonResult<String>> addProductPackingRetrieve(@Field("orderId") String orderId, @FieldMap Map<String, String> map1,@FieldMap Map<String, String> map2);


    /**
     * A null status drops that parameter, so the server then receives only pageNumber.
     */
    @GET("xt-server/member/productPackingRetrieve/page")
    Observable<JsonResult<PackingDepositRes>> listPackingDeposits(@Query("pageNumber") int pageNumber, @Query("status") String status);

    /**
     * 保证金退还申请的原因
     */
    @GET("xt-server/member/member_deposit/params")
    Observable<JsonResult<DepositLogType>> getDepositParams();


    /**
     * 充值/提现记录
     */
    @GET("xt-server/member/member_deposit/walletLog")
    Observable<JsonResult<BalanceDetailDto>> getWalletLog(@Query("pageNumber") int pageNumber, @Query("type") String type, @Query("account") String account);

    /**
     * 返回weixin openId
     *
     * @param code 微信登录授权码
     */
    @POST("xt-server/social_user_login/post_sign_in_weixinAndroidAppLoginPlugin")
    Observable<JsonResult<OpenIdRes>> signInWithWeixin(@Query("code") String code);

    /**
     * 搜索门店列表
     */
    @FormUrlEncoded
    @POST("xt-server/member/stores/list")
    Observable<JsonResult<List<ReceiverDTO>>> listStores(@Field("storeName") String storeName, @Field("isEncrypt") boolean isEncrypt);

    @POST("xt-server/member/registerRedPack")
    Observable<JsonResult2<EmptyBean, ExtData>> registerRedPack();

    /**
     * This is also a body-less POST, but its main data type is RegisterRedPack rather than
     * EmptyBean.
     */
    @POST("xt-server/member/receiveRegisterRedPack")
    Observable<JsonResult2<RegisterRedPack, ExtData>> receiveRegisterRedPack();

    /**
     * 签到
     */
    @POST("/xt-server/member/signInPoint/signIn")
    Observable<JsonResult<SignInPoint>> signIn();

    /**
     * 获取领取记之后的红包活动状态
     */
    @GET("xt-server/member/redWarConfig/next")
    Observable<JsonResult2<RedWar, RedWarConfigExtData>> next();


    @GET("xt-server/member/memberProductVisitRecord/visitRecordList")
    Observable<JsonResult<List<Product>>> listVisitRecords(@Query("pageNumber") int pageNumber);

    /**
     * 领取红包
     *
     * @param id 红包Id
     */
    @FormUrlEncoded
    @POST("xt-server/member/redWarLog/acquid")
    Observable<JsonResult2<RedWarLog, RedWarLogExt>> acquireRedWarLog(@Field("id") String id);


    /**
     * 购物卡兑换
     */
    @FormUrlEncoded
    @POST("xt-server/member/coupon_code/exchange")
    Observable<JsonResult<EmptyBean>> exchangeCoupon(@Field("couponId") String couponId);

    /**
     * 多个代金券兑换
     */
    @FormUrlEncoded
    @POST("xt-server/member/coupon_code/exchangeMutiCoupon")
    Observable<JsonResult<EmptyBean>> exchangeMultiCouponByIds(@Field("couponIds") String couponIds);

    /**
     * All three values are form fields, and a null imageUrl leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("xt-server/feedback/save")
    Observable<JsonResult<String>> submitFeedback(@Field("type") String type, @Field("content") String content, @Field("imageUrl") String imageUrl);

    /**
     * quantity is a primitive int, so it is always sent, while a null value in any String field is
     * omitted. images is a single string field.
     */
    @FormUrlEncoded
    @POST("xt-server/member/productDemand/save")
    Observable<JsonResult<String>> saveProductDemand(@Field("productName") String productName, @Field("brand") String brand,
                                              @Field("sku") String sku, @Field("quantity") int quantity,
                                              @Field("images") String images);

    /**
     * Both arguments are single strings sent as form fields, and no count or format check happens
     * here.
     */
    @FormUrlEncoded
    @POST("xt-server/member/couponOrder/create")
    Observable<JsonResult<CouponOrderRes>> createCouponOrder(@Field("couponIds") String couponIds, @Field("quantitys") String quantitys);

    /**
     * Unlike listFreeRecruitCoupons, this call also sends pageSize: (1, 20) yields
     * pageNumber=1&pageSize=20.
     */
    @GET("xt-server/member/coupon_code/freeCoupons")
    Observable<JsonResult2<DiscountCouponBean, ExtData>> listFreeCoupons(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);


    /**
     * Only pageNumber is sent, so the page size is not set by the client.
     */
    @GET("xt-server/member/coupon_code/freeRecruitCoupons")
    Observable<JsonResult2<DiscountCouponBean, ExtData>> listFreeRecruitCoupons(@Query("pageNumber") int pageNumber);

    /**
     * 免费代金券兑换
     */
    @FormUrlEncoded
    @POST("xt-server/member/coupon_code/exchangeMutiCoupon")
    Observable<JsonResult<String>> exchangeMultiCoupons(@Field("couponAllin") Boolean isBoughtOnly);


    @GET("/xt-server/member/aftersales/listAftersales")
    Observable<JsonResult<AftersaleListBean>> listAftersales(@Query("pageNumber") int pageNumber, @Query("status") String status);


    /**
     * 取消售后 退货
     */
    @GET("/xt-server/member/aftersales/cancelAftersales")
    Observable<JsonResult<AftersaleListBean>> cancelAftersales(@Query("aftersalesId") int pageNumber);

    /**
     * 返回最新未评价单
     */
    @GET("/xt-server/member/aftersales/getAftersalesOfInformEvaluate")
    Observable<JsonResult<AftersaleEvaluate>> getAftersalesOfInformEvaluate();

    /**
     * 提交售后 评价消息
     *
     * @param aftersalesId 售后id
     */
    @POST("xt-server/member/aftersales/aftersalesEvaluate")
    Observable<JsonResult<EmptyBean>> submitAftersalesEvaluate(@Query("aftersalesId") int aftersalesId,
                                                               @Query("evaluateAttitude") int evaluateAttitude,
                                                               @Query("evaluateTime") int evaluateTime,
                                                               @Query("evaluateResult") int evaluateResult);

    @GET("xt-server/member/orderreview/detail")
    Observable<JsonResult<EvaluateDetailBean>> getEvaluateDetail(@Query("orderId") String orderId);

    @FormUrlEncoded
    @POST("xt-server/member/orderreview/orderEvaluate")
    Observable<JsonResult<EmptyBean>> submitOrderEvaluate(@Field("orderId") String orderId,
                                                          @Field("evaluateProduct") int evaluateAttitude,
                                                          @Field("evaluateProductContent") String evaluateAftersale,
                                                          @Field("evaluateDelivery") int evaluateDelivery,
                                                          @Field("evaluateDeliveryContent") String evaluateKuaiS);

    @FormUrlEncoded
    @POST("xt-server/member/orderItem/check")
    Observable<JsonResult<OrderItem>> checkOrderItem(@Field("orderSn") String orderSn, @Field("orderItemSn") String orderItemSn);


    /**
     * Returns a WithdrawPageRes per page, a different result type from listPlatformBalanceCashs,
     * which returns PlatformBalanceCashs.
     */
    @GET("xt-server/member/platformBalanceCash/page")
    Observable<JsonResult<WithdrawPageRes>> getPlatformBalanceCashPage(@Query("pageNumber") int pageNumber);


    @GET("xt-server/member/platformBalanceCash/index")
    Observable<JsonResult<PlatformBalanceCash>> getPlatformBalanceCashIndex();


    @GET("xt-server/member/platformBalanceCash/platformBalanceCashs")
    Observable<JsonResult<PlatformBalanceCashs>> listPlatformBalanceCashs(@Query("pageNumber") int pageNumber);

    /**
     * ids goes into the query string of a POST whose body is empty, so any list of ids has to
     * arrive already combined into one string.
     */
    @POST("xt-server/member/platformBalanceCash/cash")
    Observable<JsonResult<EmptyBean>> cashPlatformBalance(@Query("platformBalanceCashIds") String ids);

    /**
     * This body-less POST returns a Captcha. bindPlatformBalanceAccount, under the same
     * platformBalanceCashAccount path, takes a captchaId and a captchaCode.
     */
    @POST("xt-server/member/platformBalanceCashAccount/captcha")
    Observable<JsonResult<Captcha>> getPlatformBalanceCashCaptcha();

    /**
     * All four values travel in the query string of the POST, not in a form body. The result is
     * typed as plain Object, so its content is left untyped.
     */
    @POST("xt-server/member/platformBalanceCashAccount/bind")
    Observable<JsonResult<Object>> bindPlatformBalanceAccount(@Query("account") String account,
                                                              @Query("captchaId") String captchaId,
                                                              @Query("captchaCode") String captchaCode,
                                                              @Query("type") String type);

    /**
     * The path sits under xt-server/api rather than xt-server/member, and the flag is posted as
     * the form field isOpen with the value true or false.
     */
    @FormUrlEncoded
    @POST("xt-server/api/personalise/setting")
    Observable<JsonResult<EmptyBean>> setPersonalisation(@Field("isOpen") boolean isOpen);

    @GET("xt-server/member/orderArrears")
    Observable<JsonResult<OrderArrears>> getOrderArrears();

    @GET("xt-server//member/member_deposit/reminder")
    Observable<JsonResult<List<AccountRemind>>> getAccountReminders();

    /**
     * The status=NOT_PAYMENY part is fixed in the path, and Retrofit appends pageNumber after it,
     * so page 2 gives ?status=NOT_PAYMENY&pageNumber=2.
     */
    @GET("xt-server/member/orderArrears/page?status=NOT_PAYMENY")
    Observable<JsonResult<ArrearsList>> getOrderArrearsPage(@Query("pageNumber") int pageNumber);

    /**
     * 保证金列表
     */
    @GET("/xt-server/member/memberDepositProduct/list")
    Observable<JsonResult2<List<RechargeMoneyBean>, ExtData>> listRechargeMoneyOptions();
}
