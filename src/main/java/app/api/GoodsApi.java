/*
 * Declares product-side server calls as Retrofit service methods that return RxJava Observables.
 * Favorites are added with a GET carrying one productId and removed with a form POST whose
 * productIds field carries all ids as one string. The two QueryMap methods send each map entry as
 * its own query parameter, so callers choose the paging and filter keys themselves.
 * getProductsWithExt alone answers in JsonResult2, with ExtData beside the product list.
 */
package app.api;

import com.dravador.net.JsonResult;
import com.dravador.net.JsonResult2;
import com.torlador.kuaima.bean.Category;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.GoodsDetail;
import com.torlador.kuaima.bean.MyCollectionBean;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.XianWordsModel;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GoodsApi {
    /**
     * 分类导航
     */
    @GET("xt-server/product_category/navigation")
    Observable<JsonResult<List<Category>>> getCategories(@Query("shopId") String shopId);

    /**
     * 口令(剪贴板)查商品
     */
    @GET("xt-server/product/xianWords")
    Observable<JsonResult<XianWordsModel>> getXianWords(@Query("text") String text);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("xt-server/member/product_favorite/deleteProductFavorites")
    Observable<JsonResult<EmptyBean>> fetchEmptyBean(@Field("productIds") String productIds);

    /**
     * 收藏
     */
    @GET("xt-server/member/product_favorite/addProductFavorite")
    Observable<JsonResult<EmptyBean>> fetchEmptyBeanResult(@Query("productId") String productId);

    /**
     * The product id, exclMemberId and shareDate all go as query parameters; Retrofit leaves out a
     * query parameter whose value is null, so callers can pass null for the ones they lack.
     */
    @GET("xt-server/product/detail")
    Observable<JsonResult<GoodsDetail>> getGoodsDetail(@Query("id") String id, @Query("exclMemberId") String exclMemberId,
                                                       @Query("shareDate") String shareDate);

    /**
     * aWeekAgo travels as a plain string query parameter beside the page number, in whatever text
     * form the caller builds.
     */
    @GET("xt-server/member/product_favorite/listProductFavorite")
    Observable<JsonResult<MyCollectionBean>> getMyCollection(@Query("pageNumber") int pageNumber, @Query("aWeekAgo") String aWeekAgo);

    /**
     * 分类商品(带附加数据)
     */
    @GET("xt-server/product_category/products")
    Observable<JsonResult2<List<Product>, ExtData>> getProductsWithExt(@QueryMap Map<String, String> options);

    /**
     * 常购清单
     */
    @GET("xt-server/member/oftenBuy/list")
    Observable<JsonResult<List<Product>>> getProducts(@QueryMap Map<String, String> options);

    /**
     * 推荐商品; position HOME_PAGE or PRIVATE_PERSON
     */
    @GET("xt-server/product/recommend")
    Observable<JsonResult<List<Product>>> getFilteredProducts(@Query("position") String position, @Query("pageNumber") int pageNumber,
                                                              @Query("latticeType") boolean latticeType);
}
