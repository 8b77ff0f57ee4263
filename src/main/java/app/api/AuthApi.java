/*
 * Retrofit declaration of two auth requests: a GET for the coupons offered on registration, and a
 * form-encoded POST that signs in with a unified token.
 */
package app.api;

import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.RegisterCoupons;
import com.torlador.kuaima.bean.TokenModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthApi {
    /**
     * 获取注册优惠券
     */
    @GET("xt-server/member/register/registerCoupons")
    Observable<JsonResult<List<RegisterCoupons>>> registerCoupons();

    /**
     * 用统一认证的token登录城市服务器
     */
    @FormUrlEncoded
    @POST("userCenterLogin")
    Observable<JsonResult<TokenModel>> login(@Field("token") String token, @Field("cityServerId") String cityServerId,
                                             @Field("registrationId") String registrationId);
}
