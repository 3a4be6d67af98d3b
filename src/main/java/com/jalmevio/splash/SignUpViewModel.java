/*
 * Holds the sign-up form's input strings and the observable flags and texts the layouts bind to.
 * It also acts as the countdown's tick listener: onTick2 maps the remaining seconds to the
 * send-code button's state and label. The constructor calls onTick2(0), so the button starts
 * enabled with its default label.
 */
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
    public final android.databinding.ObservableField<String> codeButtonText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableBoolean codeButtonEnabled = new android.databinding.ObservableBoolean();
    public final android.databinding.ObservableBoolean nextEnabled = new android.databinding.ObservableBoolean(true);
    public final android.databinding.ObservableBoolean registerEnabled = new android.databinding.ObservableBoolean(true);
    public final android.databinding.ObservableBoolean stepOneVisible = new android.databinding.ObservableBoolean(true);
    public final android.databinding.ObservableBoolean stepTwoVisible = new android.databinding.ObservableBoolean(false);
    public final android.databinding.ObservableInt visibilityState = new android.databinding.ObservableInt(View.GONE);

    public SignUpViewModel() {
        onTick2(0);
    }

    /**
     * Get result message. if message is empty will return default message
     */
    public String getMessage() {
        return TextUtils.isEmpty(message) ? "操作成功" : message;
    }

    public void setVisibilityState(int state) {
        visibilityState.set(state);
    }

    public void setMessage(String text) {
        // Empty or null text is ignored, so an earlier message survives and getMessage keeps
        // returning it.
        if (!TextUtils.isEmpty(text)) {
            message = text;
        }
    }

    @Override
    public void onTick2(int secondsInFuture) {
        // Any non-zero count disables the button: 45 gives the label 等待45秒 and a disabled button,
        // while 0 gives the default label and an enabled button.
        codeButtonEnabled.set(0 == secondsInFuture);
        if (0 == secondsInFuture) {
            codeButtonText.set("获取验证码");
        } else {
            codeButtonText.set("等待" + secondsInFuture + "秒");
        }
    }
}
