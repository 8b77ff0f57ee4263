/*
 * Declares the Retrofit endpoints for orders: delivery days, checkout and price recalculation,
 * order creation, reviews and replies, payment, order lists and status changes, after-sales
 * requests and paying arrears from the balance. Each method returns an Observable that performs
 * the request on subscription and emits the server's JsonResult. Order creation adds a fixed
 * clientType:app header. The three payment methods all post to one path and differ only in which
 * fields and maps they put in the form body.
 */
package com.torlador.kuaima.api;

import com.dravador.bean.EmptyBean;
import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.CheckOutOrder;
import com.torlador.kuaima.bean.CommentCenterBean;
import com.torlador.kuaima.bean.ConfirmReceipt;
import com.torlador.kuaima.bean.DayOrders;
import com.torlador.kuaima.bean.DoOrderResultBean;
import com.torlador.kuaima.bean.LogisticsBean;
import com.torlador.kuaima.bean.MyCommentDto;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderDetailBean;
import com.torlador.kuaima.bean.OrderListBean;
import com.torlador.kuaima.bean.PrePayBean;
import com.torlador.kuaima.bean.RefundListBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds no state, and its paths resolve against the base URL of the Retrofit instance that creates
 * it. verifyPaymentResults fills {out_trade_no} from its argument, and Retrofit URL-encodes the
 * value.
 */
public interface OrderApi {
    /**
     * 获取日期和可配送时间段列表
     */
    @GET("xt-server/member/order/dayOrders")
    Observable<JsonResult<DayOrders>> dayOrders(@Query("deliveryTime") String deliveryTime);

    /**
     * 某个订单详细信息
     */
    @GET("xt-server/member/order/detail")
    Observable<JsonResult<Order>> detail(@Query("orderId") String orderId);

    /**
     * 订单物流信息
     */
    @GET("xt-server/member/order/transit_step")
    Observable<JsonResult<LogisticsBean>> getLogistics(@Query("orderShippingSn") String orderShippingSn);

    /*------------------商城------------------*/

    /**
     * 数量改变后价格重新计算
     */
    @GET("xt-server/order/calculate")
    Observable<JsonResult<Order>> CalculatedMoney(@Query("skuId") String skuId, @Query("quantity") String quantity,
                                                  @Query("receiverId") String receiverId, @Query("paymentMethodId") String paymentMethodId,
                                                  @Query("shippingMethodId") String shippingMethodId, @Query("code") String code,
                                                  @Query("balance") double balance, @Query("newPrice") boolean newPrice);

    /**
     * 结算页信息
     */
    @GET("xt-server/order/checkout")
    Observable<JsonResult<CheckOutOrder>> checkOut(@Query("skuId") String skuId, @Query("quantity") String quantity, @Query("newPrice") boolean newPrice);


    /**
     * 生成订单
     */
    @Headers("clientType:app")
    @FormUrlEncoded
    @POST("xt-server/order/create")
    Observable<JsonResult<DoOrderResultBean>> create(@FieldMap Map<String, String> item);

    /*------------------------------评论审核-----------------------------*/
    @GET("xt-server/member/order/getReviewList")
    Observable<JsonResult<CommentCenterBean>> commentCenter(@Query("flagReview") boolean flagReview, @Query("pageNumber") int pageNumber);

    /**
     * The form keys are sent literally with their review. prefix, as in review.score=5. The
     * boolean flagAnonymity is written as the text true or false.
     */
    @FormUrlEncoded
    @POST("xt-server/member/review/saveReview")
    Observable<JsonResult<String>> postComment(@Field("review.orderItemId") String orderItemId, @Field("review.score") int score,
                                               @Field("review.content") String content, @Field("review.imageUrl") String imageUrl,
                                               @Field("review.flagAnonymity") boolean flagAnonymity);

    /*-----------------------------评论回复------------------------------*/
    @FormUrlEncoded
    @POST("xt-server/review/save_reply")
    Observable<JsonResult<EmptyBean>> replyComment(@Field("content") String content, @Field("productId") String productId,
                                                   @Field("storeId") String storeId, @Field("forReviewId") String forReviewId,
                                                   @Field("imageUrl") String imageUrl, @Field("flagAnonymity") boolean flagAnonymity);


    /**
     * Pages through the member's own reviews, with the index sent as pageNumber.
     */
    @GET("xt-server/member/review/listReview")
    Observable<JsonResult<MyCommentDto>> MyCommentList(@Query("pageNumber") int pageNumber);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("xt-server/review/thumbs_up")
    Observable<JsonResult<String>> like(@Field("forReviewId") String forReviewId);

    /*-------------------------支付部分-------------------------*/

    @FormUrlEncoded
    @POST("xt-server/payment")
    Observable<JsonResult<PrePayBean>> payment(@Field("paymentPluginId") String paymentPluginId, @Field("rePayUrl") String rePayUrl,
                                               @FieldMap Map<String, String> dialogData, @FieldMap Map<String, String> payData,
                                               @Field("isPay") boolean isPay, @Field("desc") String desc);


    /**
     * 第三方支付
     */
    @FormUrlEncoded
    @POST("xt-server/payment")
    Observable<JsonResult<PrePayBean>> thirdPartyPayment(@Field("paymentPluginId") String paymentPluginId, @FieldMap Map<String, String> dialogData,
                                                         @FieldMap Map<String, String> payData, @FieldMap Map<String, String> result,
                                                         @FieldMap Map<String, String> totalAmount, @Field("rePayUrl") String rePayUrl,
                                                         @Field("isPay") boolean isPay);

    /**
     * Sends the same fields as thirdPartyPayment except the result map, with totalAmount flattened
     * last. All three maps share one form body, so a key repeated across maps is sent more than
     * once. A null key or value in any map makes Retrofit throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("xt-server/payment")
    Observable<JsonResult<PrePayBean>> rePayment(@Field("paymentPluginId") String paymentPluginId, @FieldMap Map<String, String> dialogData,
                                                 @FieldMap Map<String, String> payData, @Field("rePayUrl") String rePayUrl,
                                                 @Field("isPay") boolean isPay, @FieldMap Map<String, String> totalAmount);

    /*-------------------------订单状态更改-------------------------*/
    @GET("xt-server/payment/post_pay_{out_trade_no}")
    Observable<JsonResult<EmptyBean>> verifyPaymentResults(@Path("out_trade_no") String out_trade_no);


    /**
     * Looks the order up by orderSn, while detail takes an orderId.
     */
    @GET("xt-server/member/order/view")
    Observable<JsonResult<OrderDetailBean>> getOrderView(@Query("orderSn") String orderSn);

    /**
     * status is a free String query value, and a null status is left out of the URL. pageNumber is
     * always present because it is an int.
     */
    @GET("xt-server/member/order/list")
    Observable<JsonResult<OrderListBean>> getOrderList(@Query("status") String status, @Query("pageNumber") int pageNumber);

    /**
     * Cancellation is a GET, so the order number travels in the URL. The reply is a String
     * payload.
     */
    @GET("xt-server/member/order/cancel")
    Observable<JsonResult<String>> cancelOrder(@Query("orderSn") String orderSn);

    /**
     * showPoint is appended as text, for example receive?orderSn=A1&showPoint=true.
     */
    @GET("xt-server/member/order/receive")
    Observable<JsonResult<ConfirmReceipt>> confirmReceipt(@Query("orderSn") String orderSn, @Query("showPoint") boolean showPoint);

    /**
     * Takes only a page number and sends no status filter.
     */
    @GET("xt-server/member/aftersales/listAftersales")
    Observable<JsonResult<RefundListBean>> orderAfterSalesList(@Query("pageNumber") int pageNumber);


    /*----------------------------------------售后申请---------------------------------*/

    @FormUrlEncoded
    @POST("xt-server/member/aftersales_returns/aftersalesaDeposit")
    Observable<JsonResult<EmptyBean>> applyRefund(@Field("orderId") String orderId,
                                                  @Field("orderItemId") String orderItemId,
                                                  @Field("quantity") String quantity,
                                                  @Field("reason") String reason,
                                                  @Field("imageUrl") String imageUrl);

    /**
     * Cancels one after-sales request through a GET. The reply is empty, so only the JsonResult
     * wrapper reports success.
     */
    @GET("xt-server/member/aftersales/cancelAftersales")
    Observable<JsonResult<EmptyBean>> cancelAfterSales(@Query("aftersalesId") String aftersalesId);

    /*-----------------------------------------欠款支付--------------------------------------------*/
    @FormUrlEncoded
    @POST("xt-server/member/orderArrears/payment")
    Observable<JsonResult<EmptyBean>> balancePayArrears(@Field("id") String id);

}
