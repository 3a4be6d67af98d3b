/*
 * Holds the bindable state of the promotion page: text fields set from the invite info and
 * nickname, and a flag for the apply button.
 */
package com.jalmevio.sht.mine.promotion.page;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.jalmevio.sht.model.QrCodeInfo;

public class PromotionPageViewModel {

    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> placeholder = new ObservableField<>();
    public final ObservableField<String> inviteCode = new ObservableField<>();

    public final ObservableBoolean applyEnabled = new ObservableBoolean();

    public QrCodeInfo userInfo;

    /**
     * Keeps the QrCodeInfo for updateApplyEnabled to read later. The userName field receives the
     * invite code, and inviteCode receives the nickname followed by a fixed suffix.
     */
    public void bind(QrCodeInfo userInfo, String nickName) {
        this.userInfo = userInfo;
        this.userName.set(userInfo.inviteCode);
        this.inviteCode.set(nickName + " 的邀请码");
    }

    /**
     * The flag is set when the stored invite code is neither null nor empty, or when qrLoadStatus
     * is true. An empty code with false gives false, and either condition alone gives true.
     * Calling this before bind throws a NullPointerException, because userInfo is still null.
     */
    public void updateApplyEnabled(boolean qrLoadStatus) {
        applyEnabled.set(!TextUtils.isEmpty(userInfo.inviteCode) || qrLoadStatus);
    }
}
