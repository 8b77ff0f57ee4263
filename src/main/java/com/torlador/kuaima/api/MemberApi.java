/*
 * Declares the Retrofit endpoints for the signed-in member's account. It covers the profile and
 * points, messages, the balance log, addresses and stores, ID certifications, feedback, coupons,
 * packing deposits and arrears. Each method only describes an HTTP request, and Retrofit builds
 * the implementation. The returned Observable sends the request when subscribed and emits the
 * server's JsonResult wrapper. Reads use GET with query parameters, and writes mostly use
 * form-encoded POST bodies built from @Field or @FieldMap arguments. Several methods share one
 * server path and differ only in the fields they send.
 */
package com.torlador.kuaima.api;

import com.dravador.bean.EmptyBean;
import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.AddressList;
import com.torlador.kuaima.bean.ArrearsList;
import com.torlador.kuaima.bean.AuthListBean;
import com.torlador.kuaima.bean.BadArrears;
import com.torlador.kuaima.bean.BalanceDetailDto;
import com.torlador.kuaima.bean.CouponListBean;
import com.torlador.kuaima.bean.CouponOrderRes;
import com.torlador.kuaima.bean.ImBean;
import com.torlador.kuaima.bean.Member;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.MessageBean;
import com.torlador.kuaima.bean.MessageCenterBean;
import com.torlador.kuaima.bean.NotReturnDeposit;
import com.torlador.kuaima.bean.OrderArrears;
import com.torlador.kuaima.bean.PackingDepositRes;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.SignInPoint;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds no state, so one instance created from a Retrofit object can be shared. Paths without a
 * leading slash resolve against the base URL and keep its path segments, unlike the sign-in path,
 * which starts at the host root.
 */
public interface MemberApi {
    /**
     * 我的页面信息
     */
    @GET("xt-server/member/index")
    Observable<JsonResult<MemberIndex>> index();

    /**
     * 消息中心
     */
    @GET("xt-server/member/message_group/list")
    Observable<JsonResult<List<MessageCenterBean>>> messageCenter(@Query("types") String types);

    /**
     * 消息列表
     */
    @GET("xt-server/member/message/list")
    Observable<JsonResult<List<MessageBean>>> messageList(@Query("messageGroupType") int messageGroupType, @Query("pageNumber") int pageNumber);

    /**
     * 批量操作消息已读
     */
    @FormUrlEncoded
    @POST("xt-server/member/message/consult")
    Observable<JsonResult<EmptyBean>> readAllMessage(@Field("messageGroupId") String messageGroupId);

    /**
     * 操作单个消息已读
     */
    @FormUrlEncoded
    @POST("xt-server/member/message/consult")
    Observable<JsonResult<EmptyBean>> readMessage(@Field("id") String id);

    /**
     * 用户余额明细
     */
    @GET("xt-server/member/member_deposit/walletLog")
    Observable<JsonResult<BalanceDetailDto>> balanceDetail(@Query("pageNumber") int pageNumber, @Query("type") int type);

    /**
     * 我的积分
     */
    @GET("xt-server/member/info")
    Observable<JsonResult<Member>> info();

    /**
     * 签到获取积分
     */
    @POST("/xt-server/member/signInPoint/signIn")
    Observable<JsonResult<SignInPoint>> signIn();

    /**
     * 环信客服配置
     */
    @GET("xt-server/member/customerService/huanxin/app")
    Observable<JsonResult<ImBean>> imConfig();

    /*--------------------------------------------地址管理------------------------------------------------------------------*/

    @GET("xt-server/member/receiver/default")
    Observable<JsonResult<ReceiverDTO>> defaultStore();

    /**
     * Returns one page of delivery addresses: getAddrList(2) requests receiver/list?pageNumber=2.
     */
    @GET("xt-server/member/receiver/list")
    Observable<JsonResult<AddressList>> getAddrList(@Query("pageNumber") int pageNumber);

    /**
     * isDefault is an int and is sent as decimal text. A null String argument is left out of the
     * body by Retrofit instead of being sent empty. The reply carries a String payload, unlike
     * updateAddr, which expects an empty bean.
     */
    @FormUrlEncoded
    @POST("xt-server/member/receiver/saveReceiver")
    Observable<JsonResult<String>> addAddr(@Field("consignee") String consignee, @Field("phone") String phone,
                                           @Field("areaId") String areaId, @Field("address") String address, @Field("isDefault") int isDefault);

    /**
     * Sends the same fields as addAddr plus receiverId, which selects the record to change. It
     * posts to the same path as updateReceiver, which takes its keys from a map instead.
     */
    @FormUrlEncoded
    @POST("xt-server/member/receiver/updateReceiver")
    Observable<JsonResult<EmptyBean>> updateAddr(@Field("receiverId") String receiverId, @Field("consignee") String consignee,
                                                 @Field("phone") String phone, @Field("areaId") String areaId,
                                                 @Field("address") String address, @Field("isDefault") int isDefault);

    //创建门店地址
    @FormUrlEncoded
    @POST("xt-server/member/receiver/save")
    Observable<JsonResult<EmptyBean>> createStore(@Field("storeName") String storeName, @Field("consignee") String consignee,
                                                  @Field("areaId") String areaId, @Field("address") String address,
                                                  @Field("beginDeliveryTime") String beginDeliveryTime, @Field("endDeliveryTime") String endDeliveryTime,
                                                  @Field("def") boolean def, @Field("lat") double lat, @Field("lng") double lng, @Field("phone") String phone);


    /**
     * Deletion is a GET, so receiverId travels in the URL query instead of a request body.
     */
    @GET("xt-server/member/receiver/deleteReceiver")
    Observable<JsonResult<EmptyBean>> deleteAddr(@Query("receiverId") String receiverId);

    /*-------------------------------------认证管理--------------------------------------------------------*/
    @GET("xt-server/member/memberCertification/list")
    Observable<JsonResult<List<AuthListBean>>> getAuthList();

    /**
     * Sends the name, ID number and two ID-image values as form fields. isDefault is a String
     * here, not the int flag used for addresses.
     */
    @FormUrlEncoded
    @POST("xt-server/member/memberCertification/save")
    Observable<JsonResult<EmptyBean>> addAuth(@Field("name") String name, @Field("idcard") String idcard,
                                              @Field("idcardImgFront") String idcardImgFront, @Field("idcardImgReverse") String idcardImgReverse,
                                              @Field("isDefault") String isDefault);

    /**
     * Changes only the isDefault value of the certification selected by id.
     */
    @FormUrlEncoded
    @POST("xt-server/member/memberCertification/update")
    Observable<JsonResult<String>> setDefaultAuth(@Field("id") String id, @Field("isDefault") String isDefault);

    /**
     * ids is a single String sent unchanged as one form value.
     */
    @FormUrlEncoded
    @POST("xt-server/member/memberCertification/delete")
    Observable<JsonResult<String>> removeAuth(@Field("ids") String ids);

    /*-------------------------------------意见反馈--------------------------------------------------------*/
    @FormUrlEncoded
    @POST("xt-server/feedback/save")
    Observable<JsonResult<String>> feedback(@Field("type") String type, @Field("content") String content,
                                            @Field("imageUrl") String imageUrl);

    /*-------------------------------------商品需求--------------------------------------------------------*/
    @FormUrlEncoded
    @POST("xt-server/member/productDemand/save")
    Observable<JsonResult<String>> productDemand(@Field("productName") String productName, @Field("brand") String brand,
                                                 @Field("sku") String sku, @Field("remark") String remark,
                                                 @Field("images") String images);

    /*----------------------------------------------绑定手机号--------------------------------------*/
    @FormUrlEncoded
    @POST("xt-server/member/profile/updateUserName")
    Observable<JsonResult<String>> modifyPhone(@Field("name") String name, @Field("captchaId") String captchaId,
                                               @Field("captchaCode") String captchaCode);

    /**
     * A null argument is omitted from the form body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("xt-server/member/profile/updateInfo")
    Observable<JsonResult<String>> updateUserInfo(@Field("name") String name, @Field("userImg") String userImg,
                                                  @Field("gender") String gender);

    /*-----------------------------------------优惠券------------------------------------------------*/

    @GET("xt-server/member/coupon_code/list")
    Observable<JsonResult<List<CouponListBean>>> getCouponList(@Query("pageNumber") int pageNumber);

    /**
     * Both values are text query parameters, so the caller converts numbers first: skuId 15 and
     * quantity 3 give productCouponCodes?skuId=15&quantity=3.
     */
    @GET("xt-server/member/coupon_code/productCouponCodes")
    Observable<JsonResult<List<CouponListBean>>> availableCouponList(@Query("skuId") String skuId, @Query("quantity") String quantity);


    /*----------------------------------补差价-------------------------------------*/

    @FormUrlEncoded
    @POST("xt-server/member/couponOrder/create")
    Observable<JsonResult<CouponOrderRes>> create(@Field("couponIds") String couponIds, @Field("quantitys") String quantitys);

    /**
     * The reply is an empty bean, so success is known only from the JsonResult wrapper.
     */
    @FormUrlEncoded
    @POST("xt-server/member/couponOrder/payment")
    Observable<JsonResult<EmptyBean>> payment(@Field("id") String id);

    /**
     * The path already contains packingDepositStatus=NOT_RETURN, and Retrofit appends pageNumber
     * after it. Page 1 becomes packingDepositOrders?packingDepositStatus=NOT_RETURN&pageNumber=1,
     * and the caller cannot change the status filter.
     */
    @GET("xt-server/member/order/packingDepositOrders?packingDepositStatus=NOT_RETURN")
    Observable<JsonResult<NotReturnDeposit>> packingDepositOrders(@Query("pageNumber") int pageNumber);

    /**
     * Both maps are flattened into the same form body after orderId, one field per entry. A key
     * present in both maps is sent twice. A null key or value in either map makes Retrofit throw
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("xt-server/member/productPackingRetrieve/add")
    Observable<JsonResult<String>> addRetrieve(@Field("orderId") String orderId, @FieldMap Map<String, String> item,
                                               @FieldMap Map<String, String> receiverId);


    /*----------------------------------商铺-------------------------------------*/
    //搜索附近门店
    @FormUrlEncoded
    @POST("xt-server/member/stores/list")
    Observable<JsonResult<List<ReceiverDTO>>> storesList(@Field("storeName") String storeName);

    /**
     * Posts to the same path as updateAddr, but only the map's entries are sent. Any key that
     * identifies the receiver must therefore be in the map.
     */
    @FormUrlEncoded
    @POST("xt-server/member/receiver/updateReceiver")
    Observable<JsonResult<EmptyBean>> updateReceiver(@FieldMap Map<String, String> item);

    /*-------------------------------------欠款-------------------------------------*/
    @GET("xt-server/member/orderArrears")
    Observable<JsonResult<OrderArrears>> orderArrears();

    /**
     * As with the packing-deposit list, the status filter is fixed in the path string and only
     * pageNumber varies.
     */
    @GET("xt-server/member/orderArrears/page?status=NOT_PAYMENY")
    Observable<JsonResult<ArrearsList>> notPaymentArrears(@Query("pageNumber") int pageNumber);

    /**
     * Sends no parameters; it is a plain GET on the fixed path.
     */
    @GET("xt-server/member/orderArrears/mergenPayment")
    Observable<JsonResult<BadArrears>> mergenPayment();

    /*-------------------------------------客服投诉 -------------------------------------*/
    @FormUrlEncoded
    @POST("xt-server/member/message/consult")
    Observable<JsonResult<EmptyBean>> complain(@Field("content") String content,@Field("contactWay") String contactWay);

    /*-------------------------------------代用包装金-------------------------------------*/
    @GET("xt-server/member/productPackingRetrieve/page")
    Observable<JsonResult<PackingDepositRes>> productPackingRetrieve(@Query("pageNumber") int pageNumber,@Query("status") String status);

}
