/*
 * Covers the account flows against the server replacement: password and WeChat login, sign-up,
 * password reset, phone binding, and the More screen's rows and logout. Screens are opened through
 * the router from MainActivity. They are driven through their edit fields, found in layout order
 * by edits(), and through the captcha dialog and SMS step that sign-up, reset and binding share.
 * The server records the captcha drawn for each device token and the SMS code sent to each phone,
 * so helpers type the real values and tests can pick wrong ones on purpose. Tests that call
 * listen() record every RefreshStatusEvent status posted on the RxBus, and stopListening() removes
 * that subscription after each test so later tests start with no listener.
 */
package com.jalmevio.sht.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.biao.intent.router.Router;
import com.jalmevio.sht.address.list.AddressListIntentFactory;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.login.databinding.SignUpStep01Binding;
import com.jalmevio.sht.login.databinding.SignUpStep02Binding;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.UserProfile;
import com.jalmevio.sht.phonebind.PhoneBindActivity;
import com.jalmevio.sht.repo.RxBus;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.sht.wxapi.WXEntryActivity;
import com.jalmevio.splash.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password and WeChat login, sign-up, password reset, phone binding and the More screen. */
public class AccountJobsTest extends ShopTest {

    /**
     * Holds the bus statuses in the order they are posted; login is checked to post exactly one 1,
     * and logout exactly one 2.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private final RxBus.Registration<RefreshStatusEvent> registration =
            new RxBus.Registration<>(RefreshStatusEvent.class, e -> statuses.add(e.status));

    private boolean subscribed;

    @After
    public void stopListening() {
        if (subscribed) {
            AppComponent.get().rxBus().unsubscribe(registration);
        }
    }

    private void listen() {
        AppComponent.get().rxBus().subscribe(registration);
        subscribed = true;
    }

    private static Activity open(String alias, Bundle bundle) {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Consumes the start MainActivity makes on launch, so follow() returns the routed screen.
        nextStarted();
        Router.with(main).open(alias, bundle);
        return follow();
    }

    /**
     * Collects every EditText under the view depth-first in child order, so indexes 0, 1 and 2
     * follow the layout's order of fields.
     */
    private static List<EditText> edits(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(edits(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the captcha the server drew for this device into the app's captcha dialog. */
    private static void passCaptcha(String captcha) {
        // Captchas are keyed by the device token the app sends, so the same token is used to read
        // back what the server drew.
        String device = AppComponent.get().appSettings().getDeviceToken();
        // Once the server has recorded a captcha, the app has asked for one and its dialog is up.
        await("captcha drawn", () -> server.lastCaptcha(device) != null);
        // A null argument types the right captcha; any other value is typed as given, so tests can
        // check the refusal.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(com.jalmevio.sht.core.R.id.code))
                .setText(captcha != null ? captcha : server.lastCaptcha(device));
        dialog.findViewById(com.jalmevio.sht.core.R.id.apply).performClick();
    }

    /** Step one of sign-up / reset / binding: phone, captcha, SMS code, next. */
    private static void passSmsStep(SignUpStep01Binding one, String phone) {
        List<EditText> in = edits(one.getRoot());
        in.get(0).setText(phone);
        // titleText is the get-code button; pressing it opens the captcha dialog before any SMS is
        // sent.
        one.titleText.performClick();
        passCaptcha(null);
        awaitToast("获取验证码成功");
        // After a code is sent the button counts down and is disabled, so a second code cannot be
        // requested at once.
        assertTrue(one.titleText.getText().toString().startsWith("等待"));
        assertFalse(one.titleText.isEnabled());
        // The SMS code is read from what the server sent to this phone, so step one passes without
        // a fixed code.
        in.get(1).setText(server.lastSmsCode(phone));
        one.nextButton.performClick();
    }

    private static void setPassword(SignUpStep02Binding two, String password, String repeat) {
        List<EditText> in = edits(two.getRoot());
        in.get(0).setText(password);
        in.get(1).setText(repeat);
        two.submitButton.performClick();
    }

    private static boolean canLogIn(String phone, String password) {
        // Encodes the password in Base64 without line breaks before calling login, and asks the
        // server directly so the check does not depend on any screen.
        String encoded = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
        return AppComponent.get().memberApi().login(phone, encoded).blockingFirst().isSuccess();
    }

    @Test
    public void passwordLoginShowsTheServersMessageThenStoresTheSession() {
        listen();
        Activity login = open("activity_login", null);
        List<EditText> in = edits(login.findViewById(R.id.cl_edit_area));
        in.get(0).setText("13800138000");
        in.get(1).setText("wrong1");
        login.findViewById(R.id.login).performClick();
        awaitToast("密码错误");
        // A refused login leaves the screen open so the user can retry.
        assertFalse(login.isFinishing());

        in.get(1).setText("123456");
        login.findViewById(R.id.login).performClick();
        awaitToast("登录成功");
        AppSettings settings = AppComponent.get().appSettings();
        assertTrue(settings.isLoggedIn());
        // The stored session belongs to user "1" at grade 2, and exactly one refresh event with
        // status 1 was posted.
        assertEquals("1", settings.getUserId());
        assertEquals(2, settings.getGrade());
        assertEquals(java.util.Collections.singletonList(1), statuses);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersMessage() {
        Activity login = open("activity_login", null);
        List<EditText> in = edits(login.findViewById(R.id.cl_edit_area));
        // Fields are checked in order before any request: the empty account first, then the empty
        // password.
        login.findViewById(R.id.login).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        in.get(0).setText("13800138000");
        login.findViewById(R.id.login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        in.get(0).setText("13322223333");
        in.get(1).setText("123456");
        login.findViewById(R.id.login).performClick();
        // An unknown phone passes the local checks and gets the server's message, and nothing is
        // stored.
        awaitToast("用户不存在");
        assertFalse(AppComponent.get().appSettings().isLoggedIn());
    }

    /** WeChat answers as its SDK does: an intent to the app's WXEntryActivity. */
    private static void weChatAnswers(String code) {
        // Builds the SendAuth response with the supplied code and delivers it through the SDK's
        // own MMessageActV2 to WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WXEntryActivity must finish itself once it has passed the answer on.
        Activity entry = follow();
        assertTrue(entry instanceof WXEntryActivity);
        assertTrue(entry.isFinishing());
    }

    private static void installWeChat() {
        // Registers a package under WeChat's name so the SDK sees it as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        // not WeChat's own certificate: the SDK's signature check (AppModule's registerApp) fails, as it
        // may on a real device, and the login asks with signature checks off
        info.signatures = new Signature[0];
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void weChatLoginSaysWhenWeChatIsMissingAndLogsABoundMemberIn() {
        listen();
        Activity login = open("activity_login", null);
        login.findViewById(R.id.weiXin).performClick();
        // With no WeChat package the button only shows a toast and starts nothing.
        assertEquals("没有微信客户端，建议下载微信客户端后使用", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        installWeChat();
        login.findViewById(R.id.weiXin).performClick();
        Intent toWeChat = nextStarted();
        // Once WeChat is installed the request goes to WeChat's package, and the test answers in
        // its place.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The server maps this code to a member already bound to a phone, user "1", so login
        // completes without binding.
        weChatAnswers("wx-bound-8000");
        awaitToast("登录成功");
        assertEquals("1", AppComponent.get().appSettings().getUserId());
        assertEquals(java.util.Collections.singletonList(1), statuses);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWeChatUserWithoutPhoneBindsOneAndIsLoggedIn() {
        listen();
        LoginActivity login = (LoginActivity) open("activity_login", null);
        installWeChat();
        login.findViewById(R.id.weiXin).performClick();
        nextStarted();
        weChatAnswers("wx-new-user");
        // A code for a new WeChat user gets this message, and the app opens PhoneBindActivity to
        // collect a phone number.
        awaitToast("微信用户需要绑定手机号才能正常登录");
        Activity bind = follow();
        assertTrue(bind instanceof PhoneBindActivity);

        passSmsStep(DataBindingUtil.getBinding(bind.findViewById(R.id.step01)), "13312340000");
        await("bound", bind::isFinishing);
        // Binding finishes with RESULT_OK after storing the new session, and fetching member data
        // below proves the stored token works.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        AppSettings settings = AppComponent.get().appSettings();
        assertTrue(settings.isLoggedIn());
        // the stored token is the new one: it reaches the member's data
        assertNotNull(AppComponent.get().agentApi().getMemberIndex().blockingFirst().data);
        // Hands the bind screen's result back to the login screen that started it for a result; on
        // RESULT_OK the login screen shows success, posts status 1 and finishes.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Collections.singletonList(1), statuses);
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneBindingNeedsAWeChatUserAndChecksThePhone() {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        nextStarted();
        Router.with(main).open("activity_more_phone_bind", new Bundle());
        // Without a WeChat user in the bundle, the route starts nothing.
        assertNull(nextStarted());

        // The failed WeChat login still returns the WeChat user's data, which is what the bind
        // screen needs in its bundle.
        ApiResponse<UserProfile> answer = AppComponent.get().memberApi().weixinLogin("wx-other").blockingFirst();
        assertFalse(answer.isSuccess());
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_weixin_user", new WeixinLoginUser(answer.data, 1));
        Router.with(main).open("activity_more_phone_bind", bundle);
        Activity bind = follow();
        SignUpStep01Binding one = DataBindingUtil.getBinding(bind.findViewById(R.id.step01));
        List<EditText> in = edits(one.getRoot());
        // A seven-digit number fails the phone format check before any captcha is asked for.
        in.get(0).setText("1381234");
        one.titleText.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // 13800138000 is a member already bound to another WeChat account
        in.get(0).setText("13800138000");
        one.titleText.performClick();
        passCaptcha(null);
        awaitToast("获取验证码成功");
        in.get(1).setText(server.lastSmsCode("13800138000"));
        one.nextButton.performClick();
        // The server refuses the binding, so the screen stays open and no session is stored.
        awaitToast("该手机号已绑定其他微信");
        assertFalse(bind.isFinishing());
        assertFalse(AppComponent.get().appSettings().isLoggedIn());
    }

    @Test
    public void signUpByPhoneRegistersWithCaptchaSmsCodeAndPassword() {
        Activity signUp = open("activity_sign_up", null);
        SignUpStep01Binding one = DataBindingUtil.getBinding(signUp.findViewById(R.id.step01));
        SignUpStep02Binding two = DataBindingUtil.getBinding(signUp.findViewById(R.id.step02));
        assertEquals(View.VISIBLE, one.bottomLayout.getVisibility());
        // Fills the third field of step one, inside a bottom layout that is visible on sign-up and
        // hidden on the reset screen.
        edits(one.getRoot()).get(2).setText("SHT8000");
        passSmsStep(one, "13312345678");
        await("step two", () -> two.getRoot().getVisibility() == View.VISIBLE);
        // Step one becomes INVISIBLE, not GONE, when step two shows.
        assertEquals(View.INVISIBLE, one.getRoot().getVisibility());

        setPassword(two, "abc123", "abc123");
        awaitToast("注册成功");
        assertTrue(signUp.isFinishing());
        // The new account logs in with the chosen password when checked directly against the
        // server.
        assertTrue(canLogIn("13312345678", "abc123"));
    }

    @Test
    public void signUpChecksEachStepAndShowsTheServersMessages() {
        Activity signUp = open("activity_sign_up", null);
        SignUpStep01Binding one = DataBindingUtil.getBinding(signUp.findViewById(R.id.step01));
        SignUpStep02Binding two = DataBindingUtil.getBinding(signUp.findViewById(R.id.step02));
        List<EditText> in = edits(one.getRoot());
        in.get(0).setText("12345");
        one.titleText.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // The phone format is checked before the captcha dialog would open, so no dialog exists
        // yet.
        assertNull(ShadowDialog.getLatestDialog());
        in.get(0).setText("13312345678");
        one.nextButton.performClick();
        // Next is refused while the SMS code field is empty.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // a wrong captcha sends no SMS
        one.titleText.performClick();
        passCaptcha("x");
        awaitToast("图片验证码错误");
        assertNull(server.lastSmsCode("13312345678"));
        // a registered phone gets the server's message and the code button back
        in.get(0).setText("13800138000");
        passCaptcha(null);
        // A registered phone is refused by the server after a correct captcha, and the get-code
        // button is enabled again so another phone can be tried.
        awaitToast("该手机号已注册");
        assertTrue(one.titleText.isEnabled());

        in.get(0).setText("13312345678");
        one.titleText.performClick();
        passCaptcha(null);
        awaitToast("获取验证码成功");
        // Picks a code that is surely wrong: if the real code is 000000 it types 111111, otherwise
        // 000000.
        in.get(1).setText("000000".equals(server.lastSmsCode("13312345678")) ? "111111" : "000000");
        one.nextButton.performClick();
        awaitToast("验证码错误");
        // A wrong SMS code keeps step one on screen.
        assertEquals(View.VISIBLE, one.getRoot().getVisibility());
        in.get(1).setText(server.lastSmsCode("13312345678"));
        one.nextButton.performClick();
        await("step two", () -> two.getRoot().getVisibility() == View.VISIBLE);

        // Both password checks run locally on submit: an empty password first, then a mismatch.
        setPassword(two, "", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        setPassword(two, "abc123", "abc124");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // the toolbar's back arrow returns to step one
        ViewGroup toolbar = (ViewGroup) signUp.findViewById(com.jalmevio.sht.core.R.id.toolbar);
        // The toolbar's navigation button is one of its ImageButton children, so every ImageButton
        // child is clicked to press back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        await("step one", () -> one.getRoot().getVisibility() == View.VISIBLE);
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void theSmsCountdownResumesOnANewScreenAndBlocksNewCodes() {
        // Marks a code as sent 50 seconds ago; the new screen resumes the countdown from that time
        // and shows about 10 seconds left, or 9 if a tick has already passed.
        AppComponent.get().appSettings().setCountDown(System.currentTimeMillis() - 50_000);
        Activity signUp = open("activity_sign_up", null);
        SignUpStep01Binding one = DataBindingUtil.getBinding(signUp.findViewById(R.id.step01));
        String text = one.titleText.getText().toString();
        assertTrue(text, text.equals("等待10秒") || text.equals("等待9秒"));
        assertFalse(one.titleText.isEnabled());
        edits(one.getRoot()).get(0).setText("13312345678");
        one.titleText.performClick();
        // While the countdown runs, pressing the button opens no captcha dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // 11 seconds outlasts the roughly 10 left, so the button gets its get-code label back and
        // is enabled.
        idleFor(11_000);
        assertEquals("获取验证码", one.titleText.getText().toString());
        assertTrue(one.titleText.isEnabled());
    }

    @Test
    public void resetPasswordSetsTheNewPasswordAfterTheSmsCode() {
        Activity reset = open("activity_forgot_password", null);
        SignUpStep01Binding one = DataBindingUtil.getBinding(reset.findViewById(R.id.step01));
        SignUpStep02Binding two = DataBindingUtil.getBinding(reset.findViewById(R.id.step02));
        // The reset screen hides the bottom layout of step one that sign-up shows.
        assertEquals(View.GONE, one.bottomLayout.getVisibility());
        passSmsStep(one, "13800138000");
        await("step two", () -> two.getRoot().getVisibility() == View.VISIBLE);
        setPassword(two, "654321", "654321");
        awaitToast("密码重置成功");
        assertTrue(reset.isFinishing());
        assertTrue(canLogIn("13800138000", "654321"));
        // After the reset, the old password no longer logs in.
        assertFalse(canLogIn("13800138000", "123456"));
    }

    @Test
    public void theMoreScreenOpensItsRowsAndLogsOut() {
        login("13800138000");
        listen();
        Activity more = open("activity_mine_more", null);
        more.findViewById(R.id.mine_item_04).performClick();
        // The fourth row opens the address list; the test compares the component started with the
        // one AddressListIntentFactory builds.
        assertEquals(new AddressListIntentFactory().createIntent(more, null).getComponent(),
                nextStarted().getComponent());
        more.findViewById(R.id.clear_cache).performClick();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        more.findViewById(R.id.logout).performClick();
        // Logout clears the session, posts exactly one status 2 and finishes the screen.
        assertFalse(AppComponent.get().appSettings().isLoggedIn());
        assertEquals(java.util.Collections.singletonList(2), statuses);
        assertEquals("注销完成", ShadowToast.getTextOfLatestToast());
        assertTrue(more.isFinishing());
    }
}
