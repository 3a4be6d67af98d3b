/*
 * Fetches start-page data as an Observable, and streams a file from any URL through a plain Call
 * that the caller must execute and whose body it must close.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.StartPage;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppStartApi {

    @GET("/index.php?pf=agent&app=default&act=app_start")
    io.reactivex.Observable<ApiResponse<StartPage>> getAppStart();

    @GET
    @Streaming
    retrofit2.Call<ResponseBody> downloadFile(@Url String fileUrl);

}
