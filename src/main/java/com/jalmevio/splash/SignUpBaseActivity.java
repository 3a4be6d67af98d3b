/*
 * Runs a two-step phone sign-up screen whose concrete requests come from subclasses. In step one
 * the user enters a phone number and SMS code. Tapping the title text opens a captcha dialog,
 * whose callback sends the code and starts a countdown, and Next checks the code through MemberApi
 * before switching to step two. Step two checks the two password entries and calls registerUser,
 * closing the activity on success. onCreate must inject dependencies before building the captcha
 * dialog and countdown, because both consume the injected fields. All screen state lives in the
 * shared SignUpViewModel.
 */
package com.jalmevio.splash;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.HashUtil;
import com.jalmevio.sht.core.util.RegexUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.core.widget.CaptchaDialog;
import com.jalmevio.sht.login.R;
import com.jalmevio.sht.login.databinding.SignUpStep01Binding;
import com.jalmevio.sht.login.databinding.SignUpStep02Binding;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public abstract class SignUpBaseActivity extends ToolbarActivity {
    /**
     * Filled by DaggerSignUpComponent in onCreate and null until then.
     */
    protected ToastHelper toaster;
    protected MemberApi apiService;
    protected AppSettings localStore;
    protected String sessionKey;
    /**
     * Bound to both step layouts and passed to CodeCountdown, so button states and field values
     * are read from here.
     */
    protected SignUpViewModel viewModel = new SignUpViewModel();

    protected Toolbar toolbar2;
    private CaptchaDialog captchaWidget;
    private CodeCountdown countdownTimer;

    /**
     * The subclass supplies the request; its response is unwrapped by StringResultMapper before
     * the success toast.
     */
    protected abstract Observable<ApiResponse> fetchVerifyCode(String mobile, String deviceToken, String sign, String verifyKey);

    @Override
    protected void setToolbarLayout() {
        setContentView(R.layout.sign_up_activity);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar2 = toolbar;
    }

    private void sendVerifyCode(String verifyKey) {
        // 验证手机号码格式
        if (!RegexUtil.isPhoneNumber(viewModel.phone)) {
            toaster.show("手机号格式不正确");
            return;
        }

        String deviceToken = localStore.getDeviceToken();
        // The request signature is the MD5 hex of the device token followed directly by the phone;
        // for example, token abc and phone 13912345678 hash the string abc13912345678.
        String sign = HashUtil.md5Hex(deviceToken + viewModel.phone);

        // The button is disabled for the request. Only the error path here re-enables it, so after
        // success it stays disabled while the countdown runs.
        viewModel.codeButtonEnabled.set(false);
        fetchVerifyCode(viewModel.phone, deviceToken, sign, verifyKey)
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        viewModel.codeButtonEnabled.set(true);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        toaster.show("获取验证码成功");
                        // start countdown
                        countdownTimer.start();
                    }
                });
    }

    private void onSendCodeClick() {
        // Taps are ignored while a countdown is in progress, so no second code is requested before
        // it ends.
        if (countdownTimer.isRunning()) {
            return;
        }

        if (!RegexUtil.isPhoneNumber(viewModel.phone)) {
            toaster.show("手机号格式不正确");
            return;
        }

        // The captcha dialog's callback, set in onCreate, is what eventually calls sendVerifyCode
        // with the verify key.
        captchaWidget.show();
    }

    private void onNextClick() {
        if (!RegexUtil.isPhoneNumber(viewModel.phone)) {
            toaster.show("手机号格式不正确");
            return;
        }
        // The invite code is not checked and is sent as it stands, possibly null.
        if (TextUtils.isEmpty(viewModel.verifyCode)) {
            toaster.show("验证码不能为空");
            return;
        }

        // doFinally re-enables Next after both success and error, so repeated taps are blocked
        // only while the check is in flight.
        viewModel.nextEnabled.set(false);
        apiService.checkSmsCode(viewModel.phone, viewModel.verifyCode, viewModel.inviteCode)
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        viewModel.nextEnabled.set(true);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        showStepTwo();
                    }
                });
    }

    private void onSubmitPasswordClick() {
        if (TextUtils.isEmpty(viewModel.password)) {
            toaster.show("密码不能为空");
            return;
        }
        if (!viewModel.password.equals(viewModel.confirmPassword)) {
            toaster.show("两次密码输入不一致");
            return;
        }

        viewModel.registerEnabled.set(false);
        // Base64 with DEFAULT flags appends a line break, and the same encoded string is passed
        // for both password parameters of registerUser.
        String encodedPassword = Base64.encodeToString(viewModel.password.getBytes(), Base64.DEFAULT);
        registerUser(viewModel.phone, encodedPassword, encodedPassword, viewModel.inviteCode)
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        viewModel.registerEnabled.set(true);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        // Shows the default success text unless something earlier called
                        // setMessage with non-empty text.
                        toaster.show(viewModel.getMessage());
                        finish();
                    }
                });
    }

    protected abstract Observable<ApiResponse> registerUser(String mobile, String passwordMd5, String passwordSHA, String code);

    protected void showStepOne() {
        viewModel.stepOneVisible.set(true);
        viewModel.stepTwoVisible.set(false);
    }

    protected void showStepTwo() {
        viewModel.stepOneVisible.set(false);
        viewModel.stepTwoVisible.set(true);
    }

    @Override
    protected boolean interceptBack() {
        // From step two, back returns to step one and reports it handled; from step one it defers
        // by returning false.
        if (viewModel.stepTwoVisible.get()) {
            showStepOne();
            return true;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because captchaWidget and countdownTimer below are built
        // from the injected fields.
        DaggerSignUpComponent.builder()
                .setComponent(AppComponent.get())
                .build()
                .injectSignUp(this);

        // step one
        SignUpStep01Binding step01Binding = SignUpStep01Binding.bind(findViewById(R.id.step01));
        step01Binding.setModel(viewModel);
        // Taps on the title text, rather than a dedicated button, start the send-code flow.
        step01Binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick();
            }
        });
        step01Binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
        // step two
        SignUpStep02Binding step02Binding = SignUpStep02Binding.bind(findViewById(R.id.step02));
        step02Binding.setModel(viewModel);
        step02Binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitPasswordClick();
            }
        });
        // show step one
        showStepOne();

        // The sessionKey passed here holds the component's baseUrl string.
        captchaWidget = new CaptchaDialog(this, sessionKey, localStore, apiService, toaster);
        captchaWidget.setCallback(new Consumer<String>() {
            @Override
            public void accept(String verifyKey) throws Exception {
                sendVerifyCode(verifyKey);
            }
        });
        countdownTimer = new CodeCountdown(localStore, viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that was created in onCreate, together with the activity.
        countdownTimer.stop();
    }
}
