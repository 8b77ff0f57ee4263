package com.torlador.kuaima.api;

import com.dravador.bean.EmptyBean;
import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.RegisterCoupons;
import com.torlador.kuaima.bean.Send2JsModel;
import com.torlador.kuaima.bean.TokenModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户鉴权相关接口
 */
public interface AuthApi {

    /**
     * 根据账号验证该账号是否已经注册
     *
     */
    @GET("xt-server/member/exists")
    Observable<JsonResult<Boolean>> exists(@Query("mobile") String mobile);


    /**
     * POST 用户注册（实名）
     *
     * @param query companyName:公司名  city：城市 province:省  openingBank：开户行  bankAccount：开户账号  licenseCode：统一社会信用代码  bankAccountUsername：开户名称
     *              licensePhoto：营业执照  email：邮箱  mobile：手机号  code：验证码
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/member/register/save")
    Observable<JsonResult<EmptyBean>> register(@FieldMap Map<String, String> query);


    /**
     * 登录
     *
     * @param username 手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<JsonResult<TokenModel>> login(@Field("username") String username,
                                             @Field("password") String password);

    /**
     * 更新手机号
     *
     * @param mobile        新手机号
     * @param code          验证码
     */
    @FormUrlEncoded
    @POST("api/user/updateMobile.json")
    Observable<JsonResult<String>> updateMobile(@Field("mobile") String mobile,
                                                @Field("code") String code);

    /**
     * 三方认证登陆
     *
     * @param query
     * @return
     */
    @FormUrlEncoded
    @POST("otherLogin")
    Observable<JsonResult<TokenModel>> socialLogin(@FieldMap Map<String, String> query);

    /**
     * 找回密码
     *
     * @param mobile          手机号
     * @param password        新密码
     * @param mobileCaptchaId 验证码id
     * @param mobileCaptcha   验证码
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/member/password/retrieve")
    Observable<JsonResult<String>> resetPassword(@Field("username") String mobile,
                                                 @Field("password") String password, @Field("captchaId") String mobileCaptchaId,
                                                 @Field("captchaCode") String mobileCaptcha);

    /**
     * 修改密码
     *
     * @param currentPassword 当前密码
     * @param password        新密码
     * @return
     */
    @FormUrlEncoded
    @POST("xt-server/member/password/update")
    Observable<JsonResult<String>> updatePassword(@Field("currentPassword") String currentPassword,
                                                  @Field("password") String password);


    /**
     * 短信登录
     *
     * @param username    手机号
     * @param captchaId   短信Id
     * @param captchaCode 短信验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/mobileLogin")
    Observable<JsonResult<Send2JsModel>> mobileLogin(@Field("username") String username,
                                                     @Field("captchaId") String captchaId,
                                                     @Field("captchaCode") String captchaCode);


    /**
     * 获取分享地址
     *
     * @param type 0公用分享 1注册分享
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/shareUrl.json")
    Observable<JsonResult<String>> shareUrl(@Field("type") int type);


    /**
     * 获取注册优惠券
     */
    @GET("xt-server/member/register/registerCoupons")
    Observable<JsonResult<List<RegisterCoupons>>> registerCoupons();


    /**
     * 二维码零售
     *
     * @param qCode 商品编码
     * @return
     */
    @FormUrlEncoded
    @POST("api/goods/findByQCode.json")
    Observable<JsonResult<String>> findByQCode(@Field("qCode") String qCode);

}
