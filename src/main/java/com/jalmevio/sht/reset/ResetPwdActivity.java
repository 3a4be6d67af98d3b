/*
 * Runs the sign-up flow of SignUpBaseActivity as a password reset. It routes the SMS-code request
 * and the final submission to password-reset endpoints. It also retitles the toolbar for each of
 * the two steps. The success message is replaced once the base activity has been created.
 */
package com.jalmevio.sht.reset;

import android.os.Bundle;

import io.reactivex.Observable;

import com.jalmevio.splash.SignUpBaseActivity;
import com.jalmevio.sht.model.ApiResponse;

public class ResetPwdActivity extends SignUpBaseActivity {
    @Override
    protected Observable<ApiResponse> fetchVerifyCode(String mobile, String code, String openId, String type) {
        // The type argument is not forwarded; only the mobile number, code and openId reach the
        // request.
        return apiService.requestSmsPassword(mobile, code, openId);
    }

    @Override
    protected Observable<ApiResponse> registerUser(String mobile, String code, String pwd, String openId) {
        // The base flow's final step resets the password with mobile, code and new password;
        // openId is not sent.
        return apiService.resetPassword(mobile, code, pwd);
    }

    @Override
    protected void showStepOne() {
        super.showStepOne();
        toolbar2.setTitle("手机找回密码");
    }

    @Override
    protected void showStepTwo() {
        super.showStepTwo();
        toolbar2.setTitle("重置密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setMessage("密码重置成功");
    }
}
