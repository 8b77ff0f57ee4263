/*
 * Declares the order endpoints: listing, viewing, cancelling, receiving and deleting orders,
 * checking out and calculating an order, checking packing boxes, creating the order, changing its
 * receiver, and fetching a PDF sales slip and a driver's location. The calls are independent
 * Retrofit descriptions, tied together only by values that callers pass along, such as skuId,
 * quantity and orderSn. Most paths sit under xt-server, but getDriverLocation uses the absolute
 * path /xt-dsc-server on the same host. generatePdf returns a raw ResponseBody instead of a
 * JsonResult, so its bytes are not parsed, and the caller must read and close it.
 */
package app.api;

import com.dravador.net.JsonResult;
import com.dravador.net.JsonResult2;
import com.torlador.kuaima.bean.CheckOutOrder;
import com.torlador.kuaima.bean.ConfirmReceipt;
import com.torlador.kuaima.bean.ConfirmReceiptExtData;
import com.torlador.kuaima.bean.DayOrders;
import com.torlador.kuaima.bean.DoOrderResultBean;
import com.torlador.kuaima.bean.Driver;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderDetailBean;
import com.torlador.kuaima.bean.OrderListBean;
import com.torlador.kuaima.bean.OrderStartModel;
import com.torlador.kuaima.bean.QuotaInfo;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.calculationHeatBox;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单相关
 */
public interface OrderApi {

    /**
     * The pageCount argument is sent as pageNumber, and a null status is left out of the query.
     */
    @GET("xt-server/member/order/list")
    Observable<JsonResult<OrderListBean>> listOrders(@Query("status") String status,
                                                     @Query("pageNumber") int pageCount);

    /**
     * 取消订单
     */
    @GET("xt-server/member/order/cancel")
    Observable<JsonResult<String>> cancelOrder(@Query("orderSn") String orderSn);


    /**
     * 提交保证金申请
     */
    @FormUrlEncoded
    @POST("xt-server/member/aftersales_returns/aftersalesaDeposit")
    Observable<JsonResult<EmptyBean>> submitAftersalesDeposit(@Field("orderId") String orderId, @Field("orderItemId") String orderItemId, @Field("quantity") String number, @Field("reason") String reason, @Field("imageUrl") String url);

    //获取起订金额
    @GET("xt-server/order/getOrderStartAmount")
    Observable<JsonResult<OrderStartModel>> getOrderStartAmount();

    //获取调配数据
    @GET("xt-server/order/checkout")
    Observable<JsonResult<CheckOutOrder>> checkout(@Query("skuId") String skuId, @Query("quantity") String quantity, @Query("newPrice") boolean newPrice, @Query("isEncrypt") boolean isEncrypt);

    //计算是否需要添加箱子
    @FormUrlEncoded
    @POST("xt-server/order/calculationHeatBox")
    Observable<JsonResult<calculationHeatBox>> calculationHeatBox(@Field("heatNumber") String heatNumber,
                                                                  @Field("skuId") String skuId);

    /**
     * Every argument goes into the query string of a single GET. Retrofit drops null String
     * arguments, but the double balance and the boolean newPrice are always sent, and a balance of
     * 0 appears as balance=0.0. Two arguments go out under different names: ids is sent as
     * platformBalanceIds and powerNumber as heatNumber, the same field name that
     * calculationHeatBox posts.
     */
    @GET("xt-server/order/calculate")
    Observable<JsonResult<Order>> calculate(@Query("skuId") String skuId,
                                            @Query("quantity") String quantity,
                                            @Query("receiverId") String receiverId,
                                            @Query("paymentMethodId") String paymentMethodId,
                                            @Query("shippingMethodId") String shippingMethodId,
                                            @Query("code") String code,
                                            @Query("balance") double balance,
                                            @Query("platformBalanceIds") String ids,
                                            @Query("newPrice") boolean newPrice,
                                            @Query("needBoxSkuId") String needBoxSkuId,
                                            @Query("heatNumber") String powerNumber,
                                            @Query("payType") String payType);
   //更新收货地址
    @GET("xt-server/order/updateOrderReceiver")
    Observable<JsonResult<ReceiverDTO>> updateOrderReceiver(@Query("orderSn") String orderSn,
                                                            @Query("receiverId") String receiverId,
                                                            @Query("isEncrypt") boolean isEncrypt);

      //获取促销名称或者是配额数据
    @GET("xt-server/order/getProductQuotaInfo")
    Observable<JsonResult<QuotaInfo>> getProductQuotaInfo(@Query("productId") String productId);

    //创建订单
    @FormUrlEncoded
    @Headers("clientType:app")
    @POST("xt-server/order/create")
    Observable<JsonResult<DoOrderResultBean>> createOrder(@FieldMap  Map<String, String> params, @Header("diid") String diid);

    //获取配送信息
    @GET("/xt-dsc-server/api/driverLocation/driver/curr")
    Observable<JsonResult<Driver>> getDriverLocation(@Query("username") String userName);

    // 电子销售单 PDF
    @GET("xt-server/member/order/generatePdf")
    Observable<ResponseBody> generatePdf(@Query("orderSn") String orderSn);

    /**
     * 订单详情
     */
    @GET("xt-server/member/order/view")
    Observable<JsonResult<OrderDetailBean>> viewOrder(@Query("orderSn") String orderSn,
                                                      @Query("isRefundGoods") boolean isRefundGoods,
                                                      @Query("isEncrypt") boolean isEncrypt);

    /**
     * 用户确认收货
     */
    @GET("xt-server/member/order/receive")
    Observable<JsonResult2<ConfirmReceipt, ConfirmReceiptExtData>> receiveOrder(@Query("orderSn") String orderSn,
                                                                                @Query("showPoint") boolean showPoint);


    /**
     * deliveryTime is sent as a raw string in whatever format the caller supplies, with no parsing
     * on the client side.
     */
    @GET("xt-server/member/order/dayOrders")
    Observable<JsonResult<DayOrders>> listDayOrders(@Query("deliveryTime") String deliveryTime);


    /**
     * 删除订单
     *
     * @param orderId 订单id
     */
    @GET("xt-server/member/order/deleteOrder")
    Observable<JsonResult<String>> deleteOrder(@Query("orderId") String orderId);
}
