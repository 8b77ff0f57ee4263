/*
 * Retrofit declaration of the cart requests. Reads use GET with @Query, and changes use
 * form-encoded POST with @Field. Every method returns an Observable that sends its request on
 * subscription. Answers come as JsonResult, or, where the server adds extra data, as JsonResult2
 * with that data's type second.
 */
package app.api;

import com.dravador.net.JsonResult;
import com.dravador.net.JsonResult2;
import com.torlador.kuaima.bean.CartBean;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartExtData;
import com.torlador.kuaima.bean.CartItem;
import com.torlador.kuaima.bean.CartVarietyCount;
import com.torlador.kuaima.bean.Coupon;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.ExtDataHistorySkuBuys;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Booleans are sent as the text true or false, since Retrofit converts field values with their
 * string form.
 */
public interface CartApi {
    /**
     * 加入购物车; skuId and quantity may be comma-joined lists (buy again).
     */
    @FormUrlEncoded
    @POST("xt-server/cart/add")
    Observable<JsonResult<CartDto>> cart(@Field("skuId") String skuId, @Field("quantity") String quantity,
                                         @Field("newPrice") boolean newPrice, @Field("isBatch") boolean isBatch);

    /**
     * 可领取的优惠券
     */
    @GET("xt-server/cart/coupons")
    Observable<JsonResult<List<Coupon>>> coupons(@Query("skuId") String skuId, @Query("isCart") boolean isCart);

    /**
     * The answer pairs the list of items with ExtDataHistorySkuBuys as its second type.
     */
    @GET("xt-server/cart/get_current_item")
    Observable<JsonResult2<List<CartItem>, ExtDataHistorySkuBuys>> cartItems(@Query("skuId") String skuId);

    /**
     * 购物车列表; skuIds are the checked items
     */
    @GET("xt-server/cart/list")
    Observable<JsonResult2<List<CartBean>, CartExtData>> cartBeans(@Query("skuIds") String skuIds);

    @GET("xt-server/cart/varietyCount")
    Observable<JsonResult<CartVarietyCount>> varietyCount();

    /**
     * 修改购物车数量
     */
    @FormUrlEncoded
    @POST("xt-server/cart/modify")
    Observable<JsonResult2<CartDto, ExtData>> addItem(@Field("skuId") String skuId, @Field("quantity") int quantity,
                                                      @Field("sourceSkuId") String sourceSkuId);

    /**
     * Form-encoded like cart and addItem; the answer is a list of CartDto.
     */
    @FormUrlEncoded
    @POST("xt-server/cart/remove")
    Observable<JsonResult<List<CartDto>>> remove(@Field("skuId") String skuId);
}
