// Stand-in for the shop's server, used for runs and tests: MemberApi (login, WeChat login, captcha,
// SMS codes, sign-up, password reset, phone binding). Codes are printed to stdout.
package shopserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

import static shopserver.ApiError.when;
import static shopserver.State.*;

/**
 * Answers the member routes from the shared State. A captcha is kept per device_token, and
 * get_sms_register uses it up once the SMS is sent. An SMS code is kept per phone for ten minutes,
 * and sms_check copies its expiry into verifiedPhones. phone_register and reset_pwd then need
 * either that mark or the code itself, and they remove both, so each code serves one registration
 * or reset. Sending a new code to a phone clears its mark. Logins issue a token and return the
 * profile. phone_binding either merges the WeChat user into the member who owns the phone or gives
 * that user the phone.
 */
final class AccountRoutes {
    private static final long SMS_TTL_MS = 10 * 60 * 1000;
    private final State st;
    private final Random rnd = new SecureRandom();

    AccountRoutes(State st) {
        this.st = st;
    }

    void register(ShopServer s) {
        s.on("member", "get_captcha", this::captcha);
        s.on("member", "check_captcha", this::checkCaptcha);
        s.on("member", "get_sms_register", this::smsRegister);
        s.on("member", "get_sms_pwd", this::smsPassword);
        s.on("member", "get_phone_code", this::smsBind);
        s.on("member", "sms_check", this::smsCheck);
        s.on("member", "phone_register", this::phoneRegister);
        s.on("member", "reset_pwd", this::resetPassword);
        s.on("member", "mmt_login", this::login);
        s.on("member", "weixin_login", this::weixinLogin);
        s.on("member", "phone_binding", this::phoneBinding);
    }

    private static void print(String line) {
        System.out.println(line);
        System.out.flush();
    }

    Map<String, Object> profile(Req r, User u, String token) {
        return obj("user_id", u.user_id, "token", token, "avatar", r.img(u.avatar), "nick_name", u.nick_name,
                "dis_grade_id", st.grade(u));
    }

    // ---- captcha

    private Object captcha(Req r) {
        String device = r.str("device_token");
        String code = String.format("%04d", rnd.nextInt(10000));
        st.captchas.put(device, code);
        print("captcha for " + device + ": " + code);
        return Images.captcha(code);
    }

    private void matchCaptcha(Req r) {
        String want = st.captchas.get(r.str("device_token"));
        when(r.str("captcha").isEmpty(), "图片验证码不能为空");
        when(want == null || !want.equals(r.str("captcha")), "图片验证码错误");
    }

    private Object checkCaptcha(Req r) {
        matchCaptcha(r);
        return ok("验证成功");
    }

    // ---- SMS codes

    private String phone(Req r) {
        String phone = r.need("phone_no", "手机号不能为空");
        when(!isPhone(phone), "手机号格式不正确");
        return phone;
    }

    private Object sendSms(Req r, String phone) {
        r.need("sign", "签名错误");
        Sms s = new Sms();
        s.code = String.format("%06d", rnd.nextInt(1000000));
        s.expires = System.currentTimeMillis() + SMS_TTL_MS;
        st.sms.put(phone, s);
        st.verifiedPhones.remove(phone);
        print("sms code for " + phone + ": " + s.code);
        return ok("验证码已发送");
    }

    private Object smsRegister(Req r) {
        String phone = phone(r);
        matchCaptcha(r);
        when(st.byPhone(phone) != null, "该手机号已注册");
        Object sent = sendSms(r, phone);
        st.captchas.remove(r.str("device_token")); // one code per captcha
        return sent;
    }

    private Object smsPassword(Req r) {
        String phone = phone(r);
        when(st.byPhone(phone) == null, "该手机号未注册");
        return sendSms(r, phone);
    }

    private Object smsBind(Req r) {
        r.user();
        return sendSms(r, phone(r));
    }

    private void matchCode(String phone, String code) {
        Sms s = st.sms.get(phone);
        when(code.isEmpty(), "验证码不能为空");
        when(s == null || !s.code.equals(code), "验证码错误");
        when(System.currentTimeMillis() > s.expires, "验证码已过期，请重新获取");
    }

    private void checkInvite(String code, User self) {
        User inviter = st.byInviteCode(code);
        when(!code.isEmpty() && (inviter == null || inviter == self), "邀请码不存在");
    }

    private Object smsCheck(Req r) {
        String phone = phone(r);
        matchCode(phone, r.str("code"));
        checkInvite(r.str("invite_code"), null);
        st.verifiedPhones.put(phone, st.sms.get(phone).expires);
        return ok("验证成功");
    }

    /** The phone passed sms_check (or the request carries its code); the code is used up. */
    private void useVerifiedPhone(Req r, String phone) {
        if (r.has("code")) {
            matchCode(phone, r.str("code"));
        } else {
            Long until = st.verifiedPhones.get(phone);
            when(until == null || System.currentTimeMillis() > until, "请先获取并验证短信验证码");
        }
        st.sms.remove(phone);
        st.verifiedPhones.remove(phone);
    }

    private String newPassword(Req r) {
        String pwd = r.password("pwd");
        when(!pwd.equals(r.password("rpwd")), "两次密码输入不一致");
        when(pwd.length() < 6, "密码长度不能少于6位");
        return pwd;
    }

    private Object phoneRegister(Req r) {
        String phone = phone(r);
        String pwd = newPassword(r);
        when(st.byPhone(phone) != null, "该手机号已注册");
        checkInvite(r.str("invite_code"), null);
        useVerifiedPhone(r, phone);
        User u = newUser(phone);
        u.password = pwd;
        u.invited_code = r.str("invite_code");
        return ok("注册成功");
    }

    private User newUser(String phone) {
        User u = new User();
        u.user_id = st.nextId();
        u.phone = phone;
        u.nick_name = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "微信用户" + u.user_id;
        u.invite_code = "SHT" + u.user_id;
        st.users.add(u);
        return u;
    }

    private Object resetPassword(Req r) {
        String phone = phone(r);
        String pwd = newPassword(r);
        User u = st.byPhone(phone);
        when(u == null, "该手机号未注册");
        useVerifiedPhone(r, phone);
        u.password = pwd;
        return ok("密码重置成功");
    }

    // ---- login

    private Object login(Req r) {
        String name = r.need("user_name", "账号不能为空");
        String pwd = r.password("password");
        User u = st.byPhone(name);
        when(u == null, "用户不存在");
        when(u.password.isEmpty() || !u.password.equals(pwd), "密码错误");
        return ok("登录成功", profile(r, u, st.issueToken(u)));
    }

    /**
     * WeChat can't be asked here, so the code stands for the WeChat account: a code a member is
     * bound to logs that member in; any other code gets a member without a phone, answered as a
     * failure that still carries the user and its token, so the app opens phone binding.
     */
    private Object weixinLogin(Req r) {
        String code = r.need("code", "微信授权失败");
        User u = find(st.users, x -> code.equals(x.wx_code));
        if (u != null && !u.phone.isEmpty()) {
            return ok("登录成功", profile(r, u, st.issueToken(u)));
        }
        if (u == null) {
            u = newUser("");
            u.wx_code = code;
        }
        throw new ApiError(1, "微信用户需要绑定手机号", profile(r, u, st.issueToken(u)));
    }

    private Object phoneBinding(Req r) {
        User wx = st.byToken(r.str("token")); // the form's token (the WeChat user) before the query's
        wx = wx != null ? wx : r.user();
        String phone = phone(r);
        matchCode(phone, r.str("code"));
        User owner = st.byPhone(phone);
        User target = wx;
        if (owner != null && owner != wx) {
            when(!owner.wx_code.isEmpty() && !owner.wx_code.equals(wx.wx_code), "该手机号已绑定其他微信");
            owner.wx_code = wx.wx_code; // the WeChat account joins the member who owns the phone
            st.users.remove(wx);
            target = owner;
        } else {
            checkInvite(r.str("invite_code"), wx);
            wx.phone = phone;
            if (wx.invited_code.isEmpty()) {
                wx.invited_code = r.str("invite_code");
            }
        }
        st.sms.remove(phone);
        return ok("绑定成功", obj("new_token", st.issueToken(target)));
    }
}
