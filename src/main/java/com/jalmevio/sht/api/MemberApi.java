package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.UserProfile;
import com.jalmevio.sht.model.TokenResult;

import f.c.c_2;
import f.c.e_2;
import f.c.f_2;
import f.c.o;
import f.c.t;

public interface MemberApi {

    /**
     * device_token ties the captcha to one device. requestRegisterSms sends the same captcha again
     * later.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=member&act=check_captcha")
    c.a.i<ApiResponse> checkCaptcha(@c_2(a = "device_token") String deviceToken,
                                          @c_2(a = "captcha") String captcha);

    /**
     * sign travels with phone_no and device_token. getPhoneCode and requestRegisterSms also carry
     * one.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=member&act=get_sms_pwd")
    c.a.i<ApiResponse> requestSmsPassword(@c_2(a = "phone_no") String phone,
                                      @c_2(a = "device_token") String deviceToken,
                                      @c_2(a = "sign") String sign);

    /**
     * The only code request that also needs a token alongside sign.
     */
    @f_2(a = "/index.php?pf=agent&app=member&act=get_phone_code")
    c.a.i<ApiResponse> getPhoneCode(@t(a = "phone_no") String phone,
                                              @t(a = "device_token") String deviceToken,
                                              @t(a = "sign") String sign,
                                              @t(a = "token") String token);



    /**
     * Login goes through act=mmt_login. Only password is marked b = true here, matching pwd and
     * rpwd below.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=member&act=mmt_login")
    c.a.i<ApiResponse<UserProfile>> login(@c_2(a = "user_name") String userName,
                                      @c_2(a = "password", b = true) String password);


    /**
     * invite_code is sent even at the verification step.
     */
    @f_2(a = "/index.php?pf=agent&app=member&act=sms_check")
    c.a.i<ApiResponse> checkSmsCode(@t(a = "phone_no") String phone, @t(a = "code") String code, @t(a = "invite_code") String inviteCode);

    @e_2
    @o(a = "/index.php?pf=agent&app=member&act=get_sms_register")
    c.a.i<ApiResponse> requestRegisterSms(@c_2(a = "phone_no") String phone,
                                         @c_2(a = "device_token") String deviceToken,
                                         @c_2(a = "sign") String sign,
                                         @c_2(a = "captcha") String captcha);

    /**
     * Both pwd and rpwd are required, each marked b = true.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=member&act=reset_pwd")
    c.a.i<ApiResponse> resetPassword(@c_2(a = "phone_no") String phone,
                                      @c_2(a = "pwd", b = true) String pwd,
                                      @c_2(a = "rpwd", b = true) String rpwd);

    /**
     * Same password pair as resetPassword plus invite_code.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=member&act=phone_register")
    c.a.i<ApiResponse> registerPhone(@c_2(a = "phone_no") String phone,
                                     @c_2(a = "pwd", b = true) String pwd,
                                     @c_2(a = "rpwd", b = true) String rpwd,
                                     @c_2(a = "invite_code") String inviteCode);

    /**
     * Unlike the other member calls, this one returns a TokenResult.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=member&act=phone_binding")
    c.a.i<ApiResponse<TokenResult>> bindPhone(@c_2(a = "phone_no") String phone,
                                  @c_2(a = "code") String code,
                                  @c_2(a = "token") String token,
                                  @c_2(a = "invite_code") String inviteCode);

    /**
     * type=app is fixed in the path; only code varies.
     */
    @f_2(a = "/index.php?pf=agent&app=member&act=weixin_login&type=app")
    c.a.i<ApiResponse<UserProfile>> weixinLogin(@t(a = "code") String code);

}
