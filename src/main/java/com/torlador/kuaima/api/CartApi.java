/*
 * Declares Retrofit endpoints for the current user's shopping cart: reading it, clearing it, and
 * adding, changing or removing items by SKU. Each call returns an RxJava Observable that wraps the
 * server reply in JsonResult. add and modify return the updated CartDto, remove returns a list and
 * clear returns EmptyBean. Requests are sent only when the Observable is subscribed.
 */
package com.torlador.kuaima.api;

import com.dravador.bean.EmptyBean;
import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartItem;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths are relative, so Retrofit resolves them against the client's base URL. Quantity is a
 * String in add but an int in modify.
 */
public interface CartApi {
    /**
     * 获取购物车信息
     *
     * @return
     */
    @GET("xt-server/cart/get_current")
    Observable<JsonResult<CartDto>> getCartList();

    /**
     * 清空购物车
     *
     * @return
     */
    @POST("xt-server/cart/clear")
    Observable<JsonResult<EmptyBean>> clear();

    /**
     * 移除购物车商品
     *
     * @param ids 购物车商品 sku编码
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/cart/remove")
    Observable<JsonResult<List<CartDto>>> remove(@Field("skuId") String ids);

    /**
     * 修改购物车商品数量
     *
     * @param productId 商品编码
     * @param quantity  购买数量
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/cart/modify")
    Observable<JsonResult<CartDto>> modify(@Field("skuId") String productId,
                                           @Field("quantity") int quantity);


    /**
     * 将商品添加到购物车
     *
     * @param skuId    sku编码
     * @param quantity 购买数量
     * @param force    加入购物车时是否强制更新立即购买的商品金额
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/cart/add")
    Observable<JsonResult<CartDto>> add(
            @Field("skuId") String skuId,
            @Field("quantity") String quantity,
            @Field("newPrice") boolean force);

    /**
     * 获取购物车中指定sku的商品
     *
     * @return
     */
    @GET("xt-server/cart/get_current_item")
    Observable<JsonResult<List<CartItem>>> getCartItem(@Query("skuId") String skuId);
}
