/*
 * Runs phone binding for a Weixin user in two steps. A valid phone number opens a captcha dialog,
 * and the dialog's callback requests an SMS code and starts a countdown. Submitting the code binds
 * the phone and saves the user with the token the server returns. The user travels in the
 * arguments bundle under the key the activity checks, and the shared SignUpViewModel state drives
 * the buttons.
 */
package com.jalmevio.sht.phonebind;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.splash.CodeCountdown;
import com.jalmevio.splash.SignUpViewModel;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.util.HashUtil;
import com.jalmevio.sht.core.util.RegexUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.core.widget.CaptchaDialog;
import com.jalmevio.sht.login.R;
import com.jalmevio.sht.login.WeixinLoginUser;
import com.jalmevio.sht.login.databinding.SignUpStep01Binding;
import com.jalmevio.sht.model.TokenResult;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class PhoneBindFragment extends BaseFragment {

  /**
   * Stores the user under the key that onCreate reads back, so the fragment gets the user from its
   * arguments even when it is re-created.
   */
  public static PhoneBindFragment newInstance(WeixinLoginUser weixinLoginUser) {

    Bundle args = new Bundle();
    args.putParcelable("bundle_weixin_user", weixinLoginUser);
    PhoneBindFragment fragment = new PhoneBindFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private WeixinLoginUser user;

  /**
   * These fields are filled by PhoneBindFragmentMembersInjector during onCreate and are null until
   * then.
   */
  MemberApi api;
  AppSettings appSettings;
  ToastHelper toaster;
  /**
   * Filled from the component's String provider and passed on to the CaptchaDialog.
   */
  String token;

  private CodeCountdown codeCountdown;
  private CaptchaDialog ganerateTokenDialog;
  private SignUpViewModel state = new SignUpViewModel();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come first, because the CodeCountdown below is built with appSettings,
    // which is null before inject runs.
    PhoneBindPresenter presenter =
        PhoneBindComponent.builder().appComponent(AppComponent.get()).build();
    presenter.inject(this);
    state.setVisibilityState(View.VISIBLE);
    codeCountdown = new CodeCountdown(appSettings, state);
    user = getArguments().getParcelable("bundle_weixin_user");
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.phone_bind_fragment, container, false);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    codeCountdown.stop();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle state) {
    super.onViewCreated(view, state);
    // Built here rather than in onCreate because it needs the view's Context. Its callback runs
    // sendVerificationCode whenever the dialog calls back with a String.
    ganerateTokenDialog = new CaptchaDialog(view.getContext(), token, appSettings, api, toaster);
    ganerateTokenDialog.setCallback(new Consumer<String>() {
      @Override public void accept(String s) throws Exception {
        sendVerificationCode();
      }
    });
    // The views live inside the included step01 layout, so the binding attaches to that child view
    // and not to the fragment root.
    SignUpStep01Binding layout = SignUpStep01Binding.bind(view.findViewById(R.id.step01));
    layout.titleText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        validatePhoneNumber();
      }
    });
    layout.setModel(this.state);
    layout.nextButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        submitVerificationCode();
      }
    });
  }

  /**
   * Does nothing while the countdown runs, so a new code cannot be requested before it ends.
   * Otherwise it shows the captcha dialog, but only for a well-formed phone number.
   */
  private void validatePhoneNumber() {
    if (codeCountdown.isRunning()) {
      return;
    }
    if (!RegexUtil.isPhoneNumber(state.phone)) {
      toaster.show("手机号格式不正确");
      return;
    }
    ganerateTokenDialog.show();
  }

  private void sendVerificationCode() {
    // The phone is checked again because this runs from the captcha callback and not only right
    // after validatePhoneNumber.
    if (!RegexUtil.isPhoneNumber(state.phone)) {
      toaster.show("手机号格式不正确");
      return;
    }
    // The code button is disabled for the request. Only the error path turns it back on here; on
    // success the countdown is started instead.
    state.codeButtonEnabled.set(false);
    String deviceToken = appSettings.getDeviceToken();
    // the request is signed with a hash of the device token and the phone number
    String token = HashUtil.md5Hex(deviceToken + state.phone);
    api.getPhoneCode(state.phone, deviceToken, token, user.token)
        .flatMap(new StringResultMapper())
        .compose(new SchedulerTransformer())
        .doOnError(new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            state.codeButtonEnabled.set(true);
          }
        })
        .subscribe(new Consumer<String>() {
          @Override public void accept(String v) throws Exception {
            toaster.show("获取验证码成功");
            codeCountdown.start();
          }
        });
  }

  private void submitVerificationCode() {
    if (!RegexUtil.isPhoneNumber(state.phone)) {
      toaster.show("手机号格式不正确");
      return;
    }
    if (TextUtils.isEmpty(state.verifyCode)) {
      toaster.show("验证码不能为空");
      return;
    }

    // Next is disabled during the request, and doFinally turns it back on after both success and
    // error.
    state.nextEnabled.set(false);
    api.bindPhone(state.phone, state.verifyCode, user.token, state.inviteCode)
        .flatMap(new ObjectResultMapper<TokenResult>())
        .compose(new SchedulerTransformer<TokenResult>())
        .doFinally(new Action() {
          @Override public void run() throws Exception {
            state.nextEnabled.set(true);
          }
        })
        .subscribe(new Consumer<TokenResult>() {
          @Override public void accept(TokenResult result) throws Exception {
            // The token returned by the bind call replaces the Weixin token before the user is
            // saved.
            user.token = result.newToken;
            appSettings.saveUser(user);
            // getActivity is null if the fragment was detached while the request ran. The cast
            // assumes the host is PhoneBindActivity.
            PhoneBindActivity activity = (PhoneBindActivity) getActivity();
            if (activity != null) {
              activity.finishWithResult();
            }
          }
        });
  }
}
