package com.jalmevio.sht.mine.promotion.page;

import android.a.i;
import android.a.j;
import android.text.TextUtils;

import com.jalmevio.sht.model.QrCodeInfo;

/**
 * Holds the observable fields the layout binds to, plus the last bound invite info.
 */
public class PromotionPageViewModel {

    public final j<String> userName = new j<>();
    public final j<String> placeholder = new j<>();
    public final j<String> inviteCode = new j<>();

    public final i applyEnabled = new i();

    public QrCodeInfo userInfo;

    public void bind(QrCodeInfo userInfo, String nickName) {
        this.userInfo = userInfo;
        this.userName.a(userInfo.inviteCode);
        this.inviteCode.a(nickName + " 的邀请码");
    }

    /**
     * Enabled when the invite code is non-empty or the QR image has loaded. bind() must run first,
     * because userInfo is null before that.
     */
    public void updateApplyEnabled(boolean qrLoadStatus) {
        applyEnabled.a(!TextUtils.isEmpty(userInfo.inviteCode) || qrLoadStatus);
    }
}
