package com.torlador.kuaima.api;

import com.dravador.bean.EmptyBean;
import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.AllBrandDto;
import com.torlador.kuaima.bean.BrandBean;
import com.torlador.kuaima.bean.Category;
import com.torlador.kuaima.bean.CategoryRecommend;
import com.torlador.kuaima.bean.CommentTagBean;
import com.torlador.kuaima.bean.GoodsDetail;
import com.torlador.kuaima.bean.HotBrandDto;
import com.torlador.kuaima.bean.KeywordList;
import com.torlador.kuaima.bean.MyCollectionBean;
import com.torlador.kuaima.bean.OtherCategoriesBean;
import com.torlador.kuaima.bean.ProcurementPlanRes;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.Review;
import com.torlador.kuaima.bean.WidgetDto;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 商品相关接口
 */
public interface GoodsApi {
    /**
     * 获取首页推荐搜索数据
     *
     * @return
     */
    @GET("xt-server/common/searchKeyword/list")
    Observable<JsonResult<List<KeywordList>>> recommendSearch();

    /**
     * 获取商品详情
     *
     * @param goodsId 商品 id
     * @return
     */
    @GET("xt-server/product/detail")
    Observable<JsonResult<GoodsDetail>> goodsDetail(@Query("id") String goodsId);

    /**
     * 商品一口价、推荐价等
     *
     * @param goodsId 商品 id
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/widget.json")
    Observable<JsonResult<List<WidgetDto>>> widget(@Field("goodsId") String goodsId);


    /**
     * 获取用户收藏商品
     *
     * @param pageNumber
     * @param aWeekAgo
     * @return
     */
    @GET("xt-server/member/product_favorite/listProductFavorite")
    Observable<JsonResult<MyCollectionBean>> listProductFavorite(@Query("pageNumber") int pageNumber, @Query("aWeekAgo") String aWeekAgo);


    /**
     * 添加收藏
     *
     * @param productId 商品编码
     * @return
     */
    @GET("xt-server/member/product_favorite/addProductFavorite")
    Observable<JsonResult<EmptyBean>> favorite(@Query("productId") String productId);

    /**
     * 删除收藏。productFavoriteId - 收藏ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/member/product_favorite/deleteProductFavorites")
    Observable<JsonResult<EmptyBean>> deleteByFavoriteId(@Field("productFavoriteIds") String productFavoriteId);

    /**
     * 删除收藏。productIds - 商品ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/member/product_favorite/deleteProductFavorites")
    Observable<JsonResult<EmptyBean>> deleteFavorite(@Field("productIds[0]") String productIds);

    /**
     * 删除多条收藏
     *
     * @param productIds 第一条收藏id：productId[0]=XX&productId[1]=XX
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/member/product_favorite/deleteProductFavorites")
    Observable<JsonResult<EmptyBean>> deleteMultiFavorite(@FieldMap Map<String, String> productIds);

    /**
     * 获取评价列表
     *
     * @param reviewId   商品id
     * @return
     */
    @GET("xt-server/review/list")
    Observable<JsonResult<List<Review>>> getCommentList(@Query("productId") String reviewId);

    /**
     * 根据标签type获取评价列表
     * 评论type类型
     * all图文。img有图。tag有标签
     *
     * @param productId
     * @return
     */
    @GET("xt-server/review/list")
    Observable<JsonResult<List<Review>>> getCommentListByTag(@Query("productId") String productId, @Query("type") String type);




    /**
     * 修改收藏商品数量
     *
     * @param productFavoriteId    收藏商品id
     * @param quantity 购买数量
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/member/product_favorite/modifyQuantity")
    Observable<JsonResult<EmptyBean>> modify(@Field("productFavoriteId") String productFavoriteId,
                                           @Field("quantity") int quantity);


    /**
     * 大家评论的标签列表
     *
     * @param productId 商品编码
     * @return
     */
    @GET("xt-server/review/report")
    Observable<JsonResult<CommentTagBean>> commentTagList(@Query("productId") String productId);


    /**
     * 获取推荐评论列表
     *
     * @param productId 评论id
     * @return
     */
    @GET("xt-server/review/for_review")
    Observable<JsonResult<List<Review>>> getReplyEvaluaList(@Query("reviewId") String productId, @Query("pageNumber") int pageNumber);


    /**
     * 品牌大全
     *
     * @return
     */
    @GET("xt-server/product_category/brands")
    Observable<JsonResult<List<HotBrandDto>>> hotBrand();


    /**
     * 品牌大全搜索
     *
     * @param keyword  搜索关键字
     * @param pageSize 条数
     * @return
     */
    @GET("xt-server/brand/search")
    Observable<JsonResult<List<BrandBean>>> brandsKey(@Query("keyword") String keyword, @Query("pageSize") int pageSize);


    /**
     * 商品搜索结果展示列表
     *
     * @param keyword    搜索关键字
     * @param pageNumber 页码
     * @param pageSize   条数
     * @param orderType  排序方式
     * @param brandId    品牌id：多个品牌使用,分割
     * @return
     */
    @GET("xt-server/product/search")
    Observable<JsonResult<List<Product>>> getSearchResult(@Query("keyword") String keyword, @Query("pageNumber") int pageNumber,
                                                          @Query("pageSize") int pageSize, @Query("orderType") String orderType,
                                                          @Query("brandId") String brandId);


    /**
     * 获取商品分类集合
     *
     * @return
     */
    @GET("xt-server/product_category/navigation")
    Observable<JsonResult<List<Category>>> categoryNavigation();

    /**
     * 获取商品分类二级数据
     *
     * @return
     */
    @GET("xt-server/product_category/index")
    Observable<JsonResult<CategoryRecommend>> categoryRecommend();

    /**
     * 话题标签列表
     *
     * @param productCategoryId 产品分类编号
     * @param position          广告位
     * @return
     */
    @GET("xt-server/product_category/category_list")
    Observable<JsonResult<OtherCategoriesBean>> categoryOther(@Query("productCategoryId") String productCategoryId,
                                                              @Query("adPositionTag") int position);


    /**
     * 商品详情页用户可能会购买的商品
     *
     * @param options 查询参数
     * @return
     */
    @GET("xt-server/product_category/products")
    Observable<JsonResult<List<Product>>> categoryGoodsList(@QueryMap Map<String, String> options);


    /**
     * 品牌大全详情，获取品牌列表
     *
     * @param productCategoryId 产品分类编号
     *
     * @return
     */
    @GET("xt-server/product_category/brand_list")
    Observable<JsonResult<List<AllBrandDto>>> brandList(@Query("productCategoryId") String productCategoryId);


    /**
     * 根据商品类型获取商品信息
     *
     * @param tagName 商品标签
     * @param pageNumber
     * @return
     */
    @GET("xt-server/product/list?pageSize=10")
    Observable<JsonResult<List<Product>>> getProductByTag(@Query("productTagTag") String tagName,@Query("pageNumber") int pageNumber);

    /**
     * 获取更多品牌
     * <p>
     * 品牌大全详情，获取品牌列表
     * </p>
     * @return
     */
    @GET("xt-server/product_category/brands_more")
    Observable<JsonResult<List<BrandBean>>> brands_more(@Query("productCategoryId") String productCategoryId);


    /**
     * 创建采购计划
     * @param purchaseName 采购计划名称
     */
    @FormUrlEncoded
    @POST("/xt-server/member/procurementPlan/add")
    Observable<JsonResult<EmptyBean>> addPlan(@Field("purchaseName") String purchaseName);

    /**
     * 获取采购计划列表
     * @param pageSize
     * @param pageNumber
     */
    @GET("/xt-server/member/procurementPlanUser/page")
    Observable<JsonResult<ProcurementPlanRes>> procurementPlanPage(@Query("pageSize") int pageSize,@Query("pageNumber") int pageNumber);

    /**
     * 删除采购计划
     * @param ids 采购计划id
     */
    @FormUrlEncoded
    @POST("/xt-server/member/procurementPlan/delete")
    Observable<JsonResult<EmptyBean>> deletePlan(@Field("ids") String ids);


    /**
     * 更新采购商品数量
     * @param id       采购详情id
     * @param quantity 更新后的商品数量
     * @return
     */
    @FormUrlEncoded
    @POST("/xt-server/member/planData/update")
    Observable<JsonResult<EmptyBean>> updatePlanData(@Field("id") String id ,@Field("quantity") int quantity);

    /**
     * 删除采购计划商品
     * @param id  采购详情id
     */
    @FormUrlEncoded
    @POST("/xt-server/member/planData/delete")
    Observable<JsonResult<EmptyBean>> deletePlanData(@Field("id") String id);

    /**
     * 添加商品到采购计划
     * @param skuId     商品skuid
     * @param planId    采购计划id
     * @param quantity  要添加的商品数量
     */
    @FormUrlEncoded
    @POST("/xt-server/member/planData/add")
    Observable<JsonResult<EmptyBean>> addPlanData(@Field("skuId") String skuId ,@Field("planId") String planId,@Field("quantity") int quantity);


}
