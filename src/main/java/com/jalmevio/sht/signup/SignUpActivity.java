/*
 * Supplies the sign-up parts of SignUpBaseActivity. The two network steps call apiService's
 * register-SMS and register-phone endpoints. The step methods keep the base behaviour and then
 * retitle toolbar2. onCreate turns on the extra visibility state and sets the success message.
 * Step one's call carries the device token, sign and verify key, and step two sends both password
 * fields together with the invite code.
 */
package com.jalmevio.sht.signup;

import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

import com.jalmevio.splash.SignUpBaseActivity;
import com.jalmevio.sht.model.ApiResponse;

/**
 * Sign-up by phone: step one asks for the SMS code (with an invite code), step two sets the
 * password.
 */
public class SignUpActivity extends SignUpBaseActivity {
    @Override
    protected Observable<ApiResponse> fetchVerifyCode(String mobile, String deviceToken, String sign, String verifyKey) {
        return apiService.requestRegisterSms(mobile, deviceToken, sign, verifyKey);
    }

    @Override
    protected Observable<ApiResponse> registerUser(String mobile, String pwd, String rpwd, String inviteCode) {
        return apiService.registerPhone(mobile, pwd, rpwd, inviteCode);
    }

    @Override
    protected void showStepOne() {
        super.showStepOne();
        toolbar2.setTitle("手机号注册");
    }

    @Override
    protected void showStepTwo() {
        super.showStepTwo();
        toolbar2.setTitle("设置密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the invite code row is shown only for sign-up
        viewModel.setVisibilityState(View.VISIBLE);
        viewModel.setMessage("注册成功");
    }
}
