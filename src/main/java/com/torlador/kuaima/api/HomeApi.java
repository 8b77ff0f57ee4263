/*
 * Single Retrofit call that fetches the home page model from the server's root path.
 */
package com.torlador.kuaima.api;

import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.HomePageModel;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 获取首页数据
 */
public interface HomeApi {


    @GET("xt-server/")
    Observable<JsonResult<HomePageModel>> getMainData();

}
