/*
 * Declares the user and login endpoints under xt-sc/b/user: area-code and city lists, captcha and
 * SMS codes, password, SMS, one-tap and WeChat logins, WeChat binding, password change and account
 * closing. Several calls take a prebuilt okhttp3 RequestBody, so the caller chooses both its
 * content and its media type. The remaining calls send query parameters or form fields. WeChat
 * sign-in spans several calls: getWxOpenId exchanges a code for an OpenIdRes, and wechatLogin and
 * bindWechat then take a wechatOpenid.
 */
package app.api;

import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.CountryCode;
import com.torlador.kuaima.bean.LoginModel;
import com.torlador.kuaima.bean.OpenIdRes;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods with a RequestBody parameter pass it to OkHttp unchanged, with no converter applied.
 * Query arguments that are null are left out, while int arguments such as type are always sent.
 */
public interface UserApi {


    //国家区域信息列表
    @GET("xt-sc/b/user/mobileareaCode")
    Observable<JsonResult<List<CountryCode>>> mobileareaCode();


    //获取城市列表
    @GET("xt-sc/b/user/cityServerList")
    Observable<JsonResult<List<City>>> cityServerList();

    //账号密码登录
    @POST("xt-sc/b/user/loginPwd")
    Observable<JsonResult<LoginModel>> loginPwd(@Body RequestBody requestBody);

    //微信登录后 第一步获取openId 以便验证绑定
    @GET("xt-sc/b/user/getWxOpenId")
    Observable<JsonResult<OpenIdRes>> getWxOpenId(@Query("code") String code);

    //获取验证码
    @GET("xt-sc/b/user/vCode")
    Observable<JsonResult<Captcha>> vCode();

    //通过openid登录
    @GET("xt-sc/b/user/wechatLogin")
    Observable<JsonResult<LoginModel>> wechatLogin(@Query("wechatOpenid") String wechatOpenid, @Query("type") int type);

    //绑定微信
    @GET("xt-sc/b/user/bindWechat")
    Observable<JsonResult<LoginModel>> bindWechat(@Query("mobile") String mobile, @Query("verifyCode") String verifyCode, @Query("wechatOpenid") String wechatOpenid, @Query("unionid") String unionid, @Query("type") int type);

    //短信验证码登录
    @POST("xt-sc/b/user/loginSms")
    Observable<JsonResult<LoginModel>> loginSms(@Body RequestBody requestBody);

    //检测用户是否开通账户
    @POST("xt-sc/b/user/openCity")
    Observable<JsonResult<LoginModel>> openCity(@Body RequestBody requestBody);

    //关闭账户
    @POST("xt-sc/b/user/closeUserAccount")
    Observable<JsonResult<String>> closeUserAccount(@Body RequestBody requestBody);

    //发送短信
    @GET("xt-sc/b/user/verifyCode")
    Observable<JsonResult<String>> verifyCode(@Query("mobile") String mobile,
                                              @Query("baseUuid") String baseUuid,
                                              @Query("baseCode") String baseCode,
                                              @Query("mobileAreaCode") String mobileAreaCode,
                                              @Query("type") int type);

    //修改密码
    @POST("xt-sc/b/user/updatePassword")
    Observable<JsonResult<String>> updatePassword(@Body RequestBody requestBody);



    /**
     * A body-less GET whose data is a single Boolean.
     */
    @GET("xt-sc/b/user/openCaptcha")
    Observable<JsonResult<Boolean>> openCaptcha();



    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("xt-sc/b/user/loginLocalMobile")
    Observable<JsonResult<LoginModel>> loginLocalMobile(@Field("loginToken") String account, @Field("registerSource") String ruid, @Field("type") String type);

}
