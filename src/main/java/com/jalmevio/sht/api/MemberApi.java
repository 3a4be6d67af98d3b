/*
 * Retrofit calls for account access: captcha checks, SMS code requests, phone-code lookup,
 * password and weixin_login logins, the SMS check, phone registration, password reset and phone
 * binding. Each returns an RxJava 2 Observable. The logins yield UserProfile and binding yields
 * TokenResult, while the rest return a bare ApiResponse whose outcome lies in its success flag and
 * message.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.UserProfile;
import com.jalmevio.sht.model.TokenResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberApi {

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=member&act=check_captcha")
    io.reactivex.Observable<ApiResponse> checkCaptcha(@Field("device_token") String deviceToken,
                                          @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=member&act=get_sms_pwd")
    io.reactivex.Observable<ApiResponse> requestSmsPassword(@Field("phone_no") String phone,
                                      @Field("device_token") String deviceToken,
                                      @Field("sign") String sign);

    /**
     * Sends all its parameters, including the token, in the URL query rather than in a form body.
     */
    @GET("/index.php?pf=agent&app=member&act=get_phone_code")
    io.reactivex.Observable<ApiResponse> getPhoneCode(@Query("phone_no") String phone,
                                              @Query("device_token") String deviceToken,
                                              @Query("sign") String sign,
                                              @Query("token") String token);



    /**
     * The password field is marked encoded, so Retrofit sends the value as given without
     * URL-encoding it. The caller must pass it already form-encoded, or characters such as & or +
     * would split or alter the body.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=member&act=mmt_login")
    io.reactivex.Observable<ApiResponse<UserProfile>> login(@Field("user_name") String userName,
                                      @Field(value = "password", encoded = true) String password);


    /**
     * invite_code may be null, in which case Retrofit leaves it off the query string.
     */
    @GET("/index.php?pf=agent&app=member&act=sms_check")
    io.reactivex.Observable<ApiResponse> checkSmsCode(@Query("phone_no") String phone, @Query("code") String code, @Query("invite_code") String inviteCode);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=member&act=get_sms_register")
    io.reactivex.Observable<ApiResponse> requestRegisterSms(@Field("phone_no") String phone,
                                         @Field("device_token") String deviceToken,
                                         @Field("sign") String sign,
                                         @Field("captcha") String captcha);

    /**
     * pwd and rpwd are sent without URL-encoding, like the login password, so they must arrive
     * already encoded.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=member&act=reset_pwd")
    io.reactivex.Observable<ApiResponse> resetPassword(@Field("phone_no") String phone,
                                      @Field(value = "pwd", encoded = true) String pwd,
                                      @Field(value = "rpwd", encoded = true) String rpwd);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=member&act=phone_register")
    io.reactivex.Observable<ApiResponse> registerPhone(@Field("phone_no") String phone,
                                     @Field(value = "pwd", encoded = true) String pwd,
                                     @Field(value = "rpwd", encoded = true) String rpwd,
                                     @Field("invite_code") String inviteCode);

    /**
     * Unlike the other calls that take a code, this one returns a TokenResult in its data.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=member&act=phone_binding")
    io.reactivex.Observable<ApiResponse<TokenResult>> bindPhone(@Field("phone_no") String phone,
                                  @Field("code") String code,
                                  @Field("token") String token,
                                  @Field("invite_code") String inviteCode);

    @GET("/index.php?pf=agent&app=member&act=weixin_login&type=app")
    io.reactivex.Observable<ApiResponse<UserProfile>> weixinLogin(@Query("code") String code);

}
