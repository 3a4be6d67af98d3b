/*
 * Holds the two profile form inputs, prefilled with the current nickname and invite code.
 */
package com.jalmevio.sht.mine.profile;

import android.text.TextUtils;

import com.jalmevio.sht.lib.form.input.FormInputItem;

public class ProfileFormModel {

    public final FormInputItem nicknameField;
    public final FormInputItem inviteCodeField;

    public ProfileFormModel(String nickName, String inviteCode) {
        nicknameField  = new FormInputItem("昵称");
        inviteCodeField = new FormInputItem("邀请码（选填）");

        nicknameField.content.set(nickName);
        inviteCodeField.content.set(inviteCode);

        // The invite code can only be edited while it is empty or null; once set, it is shown
        // read-only.
        inviteCodeField.enabled.set(TextUtils.isEmpty(inviteCode));
    }
}
