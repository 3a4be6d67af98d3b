/*
 * Holds the state behind the verification form: one input item per field, plus the chosen
 * identity. The constructor fills the items from the loaded record. As the picker's listener, the
 * model keeps selectedIdentity and the identity label in step.
 */
package org.jalmevio.sht.mine.verify;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;

import com.jalmevio.sht.core.model.ParcelableDetail;
import com.jalmevio.sht.core.model.ParcelableItem;
import com.jalmevio.sht.lib.form.input.FormInputItem;
import com.jalmevio.sht.lib.form.input.FormTextSelectItem;

public class MineVerifyFormModel implements IdentitySelectDialog.OnIdentitySelectedListener {

    public final ParcelableDetail info;

    public final FormInputItem nameInput = new FormInputItem("姓名");

    public final FormInputItem idNumberInput = new FormInputItem("身份证号");

    public final FormTextSelectItem identityInput = new FormTextSelectItem("身份标签", "identity");
    /**
     * Starts as the record's cover and stays null until a choice exists; submit refuses to send
     * while it is null.
     */
    @Nullable public ParcelableItem selectedIdentity;

    public final FormInputItem phoneInput = new FormInputItem("联系电话");

    public final FormInputItem emailInput = new FormInputItem("邮箱");

    public final FormInputItem wechatInput = new FormInputItem("微信号");

    public final FormInputItem inviteCodeInput = new FormInputItem("邀请码");

    /**
     * info must be non-null; the invite code is not filled from the record.
     */
    public MineVerifyFormModel(ParcelableDetail info) {
        this.info = info;
        selectedIdentity = info.cover;

        nameInput.content.set(info.agentName);

        idNumberInput.content.set(info.identityCode);

        // A record without a cover shows an empty identity label.
        identityInput.content.set(info.cover == null ? "" : info.cover.identityType);

        phoneInput.content.set(info.agentPhone);
        // The phone field opens the phone keyboard.
        phoneInput.inputType.set(InputType.TYPE_CLASS_PHONE);

        emailInput.content.set(info.agentEmail);

        wechatInput.content.set(info.imWechat);
    }

    @Override public void onIdentitySelected(@NonNull ParcelableItem parcelableItem) {
        // Both values change together, so the label always matches the id that submit sends.
        selectedIdentity = parcelableItem;

        identityInput.content.set(parcelableItem.identityType);
    }

}
