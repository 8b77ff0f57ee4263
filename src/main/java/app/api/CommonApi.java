/*
 * Declares shared server calls as Retrofit service methods, each returning an RxJava Observable
 * that runs the request when subscribed. ImageUploader, for example, builds the service with
 * ApiClient's createService, subscribes on the io scheduler and observes on the main thread. Paths
 * have no leading slash, so Retrofit resolves them under the base URL's path. Only uploadImage
 * ignores the base URL and takes an absolute url per call. Results come wrapped in JsonResult, or
 * in JsonResult2 when ExtData travels beside the list.
 */
package app.api;

import com.dravador.net.JsonResult;
import com.dravador.net.JsonResult2;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.AppVersion;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.MenuTree;
import com.torlador.kuaima.bean.Notice;
import com.torlador.kuaima.bean.ReceiverClass;
import com.torlador.kuaima.bean.SalesMan;
import com.torlador.kuaima.bean.SettingBean;
import com.torlador.kuaima.bean.UploadBean;
import com.torlador.kuaima.widget.addresspicker.AddressItemBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommonApi {
    /**
     * 广告位
     */
    @GET("xt-server/ad/list")
    Observable<JsonResult<List<AdsPicture>>> loadAdsPictures(@Query("adPositionTag") long adPositionTag);

    /**
     * type goes as a query parameter; the answer is a list even when only one notice matches.
     */
    @GET("xt-server/common/notice/list")
    Observable<JsonResult<List<Notice>>> loadNotices(@Query("type") int type);

    /**
     * 上传文件
     */
    @Multipart
    @POST("xt-server/common/file/upload")
    Observable<JsonResult<UploadBean>> upload(@Part MultipartBody.Part imageToBeUploaded);

    /**
     * Same path as upload, but form-encoded: only the name and path strings are sent, and no file
     * bytes travel with this call.
     */
    @FormUrlEncoded
    @POST("xt-server/common/file/upload")
    Observable<JsonResult<UploadBean>> uploadFile(@Field("name") String name, @Field("path") String path);

    /**
     * 搜索结果点击上报
     */
    @FormUrlEncoded
    @POST("xt-server/common/searchLog")
    Observable<JsonResult<EmptyBean>> updateUser(@Field("productId") String productId, @Field("isUser") boolean isUser,
                                                 @Field("searchKey") String searchKey);

    @GET("xt-server/common/appVersion/getAppVersion")
    Observable<JsonResult<AppVersion>> loadAppVersion(@Query("type") int type);

    /**
     * 大数据上报, to the absolute url
     */
    @POST
    Observable<JsonResult<EmptyBean>> uploadImage(@Url String url, @Body RequestBody body);

    /**
     * Called with no parentId; loadAddressesByCode uses the same path and adds parentId to ask for
     * the areas under one given area.
     */
    @GET("xt-server/common/area")
    Observable<JsonResult<List<AddressItemBean>>> loadAddresses();

    @GET("xt-server/common/salesman/list")
    Observable<JsonResult<List<SalesMan>>> loadSalesMen(@Query("areaId") String areaId);

    @GET("xt-server/article/detail")
    Observable<JsonResult<ArticleBean>> loadArticle(@Query("seoKeywords") String seoKeywords);

    /**
     * Takes no parameters and answers with one MenuTree object, not a list.
     */
    @GET("xt-server/common/menuTree")
    Observable<JsonResult<MenuTree>> loadMenuTree();

    /**
     * 商品浏览记录
     */
    @FormUrlEncoded
    @POST("xt-server/member/memberProductVisitRecord/add")
    Observable<JsonResult<EmptyBean>> deleteItem(@Field("productId") String productId);

    /**
     * 下级地区
     */
    @GET("xt-server/common/area")
    Observable<JsonResult<List<AddressItemBean>>> loadAddressesByCode(@Query("parentId") String parentId);

    /**
     * 门店分类
     */
    @GET("xt-server/common/receiverClass/list")
    Observable<JsonResult2<List<ReceiverClass>, ExtData>> loadReceivers(@Query("parentCode") String parentCode);

    /**
     * Takes no parameters; the settings come back as one SettingBean.
     */
    @GET("xt-server/common/setting")
    Observable<JsonResult<SettingBean>> loadSettings();
}
