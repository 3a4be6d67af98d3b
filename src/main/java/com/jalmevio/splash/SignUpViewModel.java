package com.jalmevio.splash;

import android.text.TextUtils;
import android.view.View;

public class SignUpViewModel implements CodeCountdown.TickListener {
    public String inviteCode;
    public String phone;
    public String verifyCode;
    public String password;
    public String confirmPassword;

    private String message;
    public final android.a.j<String> codeButtonText = new android.a.j<>();
    public final android.a.i codeButtonEnabled = new android.a.i();
    public final android.a.i nextEnabled = new android.a.i(true);
    public final android.a.i registerEnabled = new android.a.i(true);
    public final android.a.i stepOneVisible = new android.a.i(true);
    public final android.a.i stepTwoVisible = new android.a.i(false);
    public final android.a.k visibilityState = new android.a.k(View.GONE);

    public SignUpViewModel() {
        onTick(0);
    }

    /**
     * Get result message. if message is empty will return default message
     */
    public String getMessage() {
        return TextUtils.isEmpty(message) ? "操作成功" : message;
    }

    public void setVisibilityState(int state) {
        visibilityState.b(state);
    }

    public void setMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            message = text;
        }
    }

    @Override
    public void onTick(int secondsInFuture) {
        codeButtonEnabled.a(0 == secondsInFuture);
        if (0 == secondsInFuture) {
            codeButtonText.a("获取验证码");
        } else {
            codeButtonText.a("等待" + secondsInFuture + "秒");
        }
    }
}
