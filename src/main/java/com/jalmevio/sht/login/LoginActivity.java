/*
 * Drives the login screen: password login through MemberApi, WeChat login through the WeChat SDK
 * and a broadcast receiver, links to sign-up and password recovery, and a hidden tap sequence that
 * flips the environment flag. onCreate binds the LoginForm and then injects the four dependency
 * fields, which every handler relies on afterwards. Both login paths end with a success toast, a
 * RefreshStatusEvent(1) on the bus and finish(). Password logins and already-bound WeChat users
 * also save the user, while a WeChat user without a phone goes through a bind screen whose result
 * comes back in onActivityResult.
 */
package com.jalmevio.sht.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import io.reactivex.ObservableSource;

import com.biao.intent.router.Router;
import com.jalmevio.sht.api.ApiException;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.wei.xin.WeChatResponseReceiver;
import com.jalmevio.sht.login.databinding.ActivityLoginBinding;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.UserProfile;
import com.jalmevio.sht.repo.RxBus;
import com.jalmevio.sht.repo.SchedulerTransformer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity {

    /**
     * Filled by LoginActivityMembersInjector during onCreate; these are null before that.
     */
    AppSettings sessionManager;
    MemberApi loginApi;
    ToastHelper toaster;
    RxBus eventBus;

    /**
     * Holds the start of the current tap window, not the time of the last tap; clickCount counts
     * the taps inside that window.
     */
    private long lastClickTime;
    private int clickCount;
    /**
     * Created at most once and kept so that onDestroy can unregister it.
     */
    private BroadcastReceiver weChatReceiver;

    private final LoginForm loginForm = new LoginForm();

    private void toggleDebugAndExit() {
        // The flag is read and flipped inside the stream; only after that does the consumer close
        // the screen and end the process.
        io.reactivex.Observable.just("").flatMap(new io.reactivex.functions.Function<String, ObservableSource<String>>() {
            @Override public ObservableSource<String> apply(String value) throws Exception {
                boolean oldEnvIsDebug = sessionManager.isEnv();
                sessionManager.setEnv(!oldEnvIsDebug);
                return io.reactivex.Observable.just(value);
            }
        }).compose(new SchedulerTransformer<String>()).subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override public void accept(String value) throws Exception {
                        finish();
                        System.exit(0);
                    }
                });
    }

    private void onLoginSucceeded(UserProfile user) {
        toaster.show("登录成功");
        // The user is saved before the refresh event is published and the screen closes.
        sessionManager.saveUser(user);
        eventBus.publish(new RefreshStatusEvent(1));
        finish();
    }

    private void registerWeChatReceiver() {
        // The null check keeps repeated WeChat taps from registering a second receiver.
        if (weChatReceiver == null) {
            WeChatResponseReceiver.AuthResponseListener weixinLoginConsumer = new WeChatResponseReceiver.AuthResponseListener() {
                @Override public void onAuthResponse(SendAuth.Resp response) {
                    Log.e("fdasfasf",response.errCode+"--");
                    // errCode 0 is the SDK's success code; only then is the auth code exchanged
                    // with the server.
                    if (response.errCode == 0) {
                        io.reactivex.Observable.just(response.code)
                             .flatMap(new io.reactivex.functions.Function<String, ObservableSource<WeixinLoginUser>>() {
                                 @Override
                                 public ObservableSource<WeixinLoginUser> apply(String code) throws Exception {
                                     return loginApi.weixinLogin(code).flatMap(
                                             new io.reactivex.functions.Function<ApiResponse<UserProfile>, ObservableSource<? extends WeixinLoginUser>>() {
                                                 @Override public ObservableSource<? extends WeixinLoginUser> apply(ApiResponse<UserProfile> response) throws Exception {
                                                     final int bindStatus;
                                                     io.reactivex.Observable result;
                                                     // A response without data becomes an ApiException
                                                     // carrying the server's msg. With data, isSuccess()
                                                     // sets the bind status to 0 on success and to 1
                                                     // otherwise.
                                                     if (response.data == null) {
                                                         result = io.reactivex.Observable.error(new ApiException(response
                                                                 .msg));
                                                     } else {
                                                         bindStatus = response.isSuccess() ? 0 : 1;
                                                         result = io.reactivex.Observable.just(new WeixinLoginUser(
                                                                 response.data, bindStatus));
                                                     }
                                                     return result;
                                                 }
                                             });
                                 }
                             })
                             .compose(new SchedulerTransformer<WeixinLoginUser>())
                             .subscribe(new io.reactivex.functions.Consumer<WeixinLoginUser>() {
                                 @Override
                                 public void accept(WeixinLoginUser user) throws Exception {
                                     // Status 0 logs in at once. Otherwise the user is parcelled
                                     // to the phone-bind screen, which is opened with request code
                                     // 1122 so that onActivityResult can match it.
                                     if (user.bindStatus == 0) {
                                         // 微信用户已经绑定手机号,直接登录
                                         onLoginSucceeded(user);
                                     } else {
                                         toaster.show("微信用户需要绑定手机号才能正常登录");
                                         Bundle params = new Bundle();
                                         params.putParcelable("bundle_weixin_user", user);
                                         Router.with(LoginActivity.this).openForResult("activity_more_phone_bind", 1122, params);
                                     }
                                 }
                             });
                    } else {
                        Log.e("fdasfasf1",response.errStr+"--");
                        toaster.show(response.errStr);
                    }
                }
            };
            weChatReceiver = new WeChatResponseReceiver(weixinLoginConsumer);
            // Only broadcasts with this action reach the receiver, which passes type 1 extras to
            // the listener above.
            IntentFilter intentFilter = new IntentFilter("com.tencent.mm.auth.action");
            registerReceiver(weChatReceiver, intentFilter);
        }
    }

    private void submitLogin() {
        // The username is checked before the password, so with both empty only the username
        // message shows.
        if (TextUtils.isEmpty(loginForm.username)) {
            toaster.show("账号不能为空");
        } else if (TextUtils.isEmpty(loginForm.password)) {
            toaster.show("密码不能为空");
        } else {
            // loading is true at rest and false while the request runs; doFinally sets it back
            // whether the call succeeds or fails.
            loginForm.loading.set(false);
            // The password is sent Base64-encoded with default flags rather than as typed.
            loginApi.login(loginForm.username, Base64.encodeToString(loginForm.password.getBytes(), 0))
                    .flatMap(new ObjectResultMapper<UserProfile>())
                    .compose(new SchedulerTransformer<UserProfile>())
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override public void run() throws Exception {
                            loginForm.loading.set(true);
                        }
                    })
                    .subscribe(new io.reactivex.functions.Consumer<UserProfile>() {
                        @Override
                        public void accept(UserProfile value) throws Exception {
                            onLoginSucceeded(value);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; on this path the login closes after the bind screen without a
        // user being saved here.
        if (requestCode==1122&&resultCode==-1){
            toaster.show("登录成功");
            eventBus.publish(new RefreshStatusEvent(1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form must be bound before the listeners below are set, and injection must finish
        // before any handler uses toaster, loginApi or eventBus.
        ActivityLoginBinding binding=android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setModel(loginForm);
        DaggerLoginComponent.builder().component(AppComponent.get()).build().inject(this);
        // eight taps on the image within three seconds toggle the environment and exit
        findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                long current = SystemClock.elapsedRealtime();
                // For example, tap 1 opens the window with count 1, taps 2 to 7 raise the count to
                // 7, and tap 8 sees 7 and toggles. A tap more than 3000 ms after the window start
                // begins again at 1.
                if (lastClickTime == 0 || (current - lastClickTime) > 3000) {
                    lastClickTime = current;
                    clickCount = 1;
                } else {
                    if (clickCount == 7) {
                        toggleDebugAndExit();
                    } else {
                        ++clickCount;
                    }
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.weiXin).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Context context = v.getContext();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
                if (wxapi.isWXAppInstalled()) {
                    // The receiver is registered before the request is sent, so the auth result is
                    // not missed.
                    registerWeChatReceiver();
                    wxapi.registerApp("YOUR_WX_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    // Requests the user-info scope for the returned auth code.
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    wxapi.sendReq(req);
                } else {
                    toaster.show("没有微信客户端，建议下载微信客户端后使用");
                }
            }
        });
        findViewById(R.id.quick_register).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Router.with(v.getContext()).open("activity_sign_up");
            }
        });
        findViewById(R.id.forgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Router.with(v.getContext()).open("activity_forgot_password");
            }
        });

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                submitLogin();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if a WeChat tap created the receiver; unregistering one that was never
        // registered would throw.
        if (weChatReceiver != null) {
            unregisterReceiver(weChatReceiver);
        }
    }
}
