package com.torlador.kuaima.api;

import com.dravador.bean.SettingBean;
import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.AppVersion;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.StartUpAdvDto;
import com.torlador.kuaima.bean.UploadBean;
import com.torlador.kuaima.widget.addresspicker.AddressItemBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 该接口中包含一些与应用有关联的非鉴权api
 */
public interface CommonApi {

    /**
     * 设置参数
     *
     * @return
     */
    @GET("xt-server/common/setting")
    Observable<JsonResult<SettingBean>> setting();

    /**
     * 根据父ID获取城市列表
     *
     * @param parentId 父ID
     * @return
     */
    @GET("xt-server/common/area")
    Observable<JsonResult<List<AddressItemBean>>> queryArea(@Query("parentId") String parentId);

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     * @return
     */
    @GET("xt-server/common/captcha/sendSmsCaptcha")
    Observable<JsonResult<Captcha>> sendSmsCaptcha(@Query("phone") String phone);

    /**
     * 获取广告位
     *
     * @param adPosition 广告位标识
     * @return
     */
    @GET("xt-server/ad/list")
    Observable<JsonResult<List<AdsPicture>>> AdvertisingPosition(@Query("adPositionTag") long adPosition);

    /**
     * 效验当前APP版本
     *
     * @param appType 0品牌圈，1 iOS 2Android
     * @return
     */
    @GET("xt-server/common/appVersion/getAppVersion")
    Observable<JsonResult<AppVersion>> checkAppVersion(@Query("type") int appType);
    /**
     * 上传文件
     *
     * @param imageToBeUploaded     上传文件（多个）
     * @param request map： type: 类型
     *            0 - 产品图片 1 - 用户Logo 2 -品牌logo
     * @return
     */
    @Multipart
    @POST("xt-server/common/file/upload")
    Observable<JsonResult<UploadBean>> upload(@Part MultipartBody.Part imageToBeUploaded, @Part MultipartBody.Part request);

    /**
     * 获取文章内容
     *
     * @param articleId
     * @return
     */
    @GET("xt-server/article/getArticle")
    Observable<JsonResult<ArticleBean>> getArticle(@Query("articleId") String articleId);

    /**
     * 获取文章内容
     *
     * @param seoKeywords seoKeywords
     * @return
     */
    @GET("xt-server/article/detail")
    Observable<JsonResult<ArticleBean>> getArticleByKeywords(@Query("seoKeywords") String seoKeywords);


    /**
     * 获取开机广告
     *
     * @return
     */
    @GET("xt-server/ad/list?&adPositionTag=1101")
    Observable<JsonResult<List<StartUpAdvDto>>> startUpAdvInfo(@Query("pageSize") int pageSize);



}
