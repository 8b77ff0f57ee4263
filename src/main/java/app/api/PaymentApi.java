/*
 * Declares the payment endpoints: listing payment plugins, creating a payment through a chosen
 * plugin, looking up, locking and completing a payment transaction, and paying coupon orders and
 * arrears. getPaymentTransactionDetail and lockPayment are both keyed by a paymentTransactionSn
 * string.
 */
package app.api;

import android.util.ArrayMap;

import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.BadArrears;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.PaymentPlugins;
import com.torlador.kuaima.bean.PaymentTransactionDetail;
import com.torlador.kuaima.bean.PrePayBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentApi {
    /**
     * The static clientType:app header is attached to this request only.
     */
    @Headers("clientType:app")
    @GET("xt-server/api/payment/plugin")
    Observable<JsonResult<PaymentPlugins>> listPaymentPlugins();

    /**
     * paymentPluginId, rePayUrl, code and isPay are separate form fields, and every entry in
     * params joins them in the same body. A null key or value in params makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("xt-server/payment")
    Observable<JsonResult<PrePayBean>> createPayment(@Field("paymentPluginId") String paymentPluginId,
                                                     @FieldMap ArrayMap<String, String> params,
                                                     @Field("rePayUrl") String rePayUrl, @Field("code") String code, @Field("isPay") boolean isPay);

    @GET("xt-server/payment/paymentTransactionDetail")
    Observable<JsonResult<PaymentTransactionDetail>> getPaymentTransactionDetail(@Query("paymentTransactionSn") String paymentTransactionSn);

    @GET("xt-server/payment/pay_lock")
    Observable<JsonResult<EmptyBean>> lockPayment(@Query("paymentTransactionSn") String paymentTransactionSn);

    /**
     * The out_trade_no value replaces the placeholder inside the path segment and is URL-encoded,
     * so ABC12 produces xt-server/payment/post_pay_ABC12.
     */
    @GET("xt-server/payment/post_pay_{out_trade_no}")
    Observable<JsonResult<EmptyBean>> postPay(@Path("out_trade_no") String outTradeNo);

    @FormUrlEncoded
    @POST("xt-server/member/couponOrder/payment")
    Observable<JsonResult<EmptyBean>> payCouponOrder(@Field("id") String id);

    /**
     * 合并挂账账单
     */
    @GET("xt-server/member/orderArrears/mergenPayment")
    Observable<JsonResult<BadArrears>> getMergenBadArrears();

    /**
     * 挂账账单支付
     */
    @FormUrlEncoded
    @POST("xt-server/member/orderArrears/payment")
    Observable<JsonResult<EmptyBean>> orderArrearsWxPayment(@Field("id") String id);


}
