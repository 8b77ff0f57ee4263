/*
 * Retrofit declaration of the home screen requests. Each method maps to a GET relative to the
 * client's base URL, with query parameters taken from @Query arguments. The returned Observable
 * sends the request when subscribed and delivers the body parsed into JsonResult.
 */
package api;

import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.HomePageModel;
import com.torlador.kuaima.bean.HomeShopInfoResult;
import com.torlador.kuaima.bean.Navigation;
import com.torlador.kuaima.bean.SellingPeriodRes;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {
    /**
     * 切换当前门店
     */
    @GET("xt-server/member/receiver/switch")
    Observable<JsonResult<String>> getConfig(@Query("receiverId") String receiverId);

    @GET("xt-server/home/shopInfo")
    Observable<JsonResult<HomeShopInfoResult>> getShopInfo();

    /**
     * 首页; the path ends in a slash
     */
    @GET("xt-server/")
    Observable<JsonResult<HomePageModel>> getHomePage(@Query("registrationId") String registrationId);

    /**
     * 底部导航
     */
    @GET("xt-server/home/navigation")
    Observable<JsonResult<List<Navigation>>> getNavigations();

    /**
     * 秒杀场次
     */
    @GET("xt-server/promotion/sellingPeriod")
    Observable<JsonResult<SellingPeriodRes>> getSellingPeriod(@Query("promotionId") String promotionId);
}
