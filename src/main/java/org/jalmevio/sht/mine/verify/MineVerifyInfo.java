/*
 * Builds labeled display strings and a status icon from a verification record, for the in-review
 * or verified layout.
 */
package org.jalmevio.sht.mine.verify;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.jalmevio.sht.core.model.ParcelableDetail;
import com.jalmevio.sht.core.util.StringUtil;

/**
 * @see R.layout#mine_verify_info_ing_or_ok
 */
public class MineVerifyInfo {

    public final String name;
    public final String idNumber;
    public final String identityTag;
    public final String phone;
    public final String email;
    public final String wechat;
    public final String inviteCode;

    @DrawableRes public final int statusIconRes;

    public MineVerifyInfo(@NonNull ParcelableDetail info) {
        // Each value is passed through StringUtil.nullToEmpty and placed after its label; a record
        // without a cover gives the identity label alone.
        this.name = "姓名：" + StringUtil.nullToEmpty(info.agentName);
        this.idNumber = "身份证号：" + StringUtil.nullToEmpty(info.identityCode);
        this.identityTag = "身份标签：" + (info.cover == null ? "" : info.cover.identityType);
        this.phone = "联系电话：" + StringUtil.nullToEmpty(info.agentPhone);
        this.email = "邮箱：" + StringUtil.nullToEmpty(info.agentEmail);
        this.wechat = "微信号：" + StringUtil.nullToEmpty(info.imWechat);
        this.inviteCode = "邀请码：" + StringUtil.nullToEmpty(info.invitedCode);

        // Status 0 and 1 pick an icon, and any other status gives 0, meaning no drawable; for
        // example, isVerify 2 yields 0. A default branch placed first still assigns the final
        // field exactly once on every path.
        switch(info.isVerify) {
            default: this.statusIconRes = 0; break;

            case 0: // 审核中
                this.statusIconRes = R.drawable.review_ing_tips;
                break;
            case 1: // 认证成功
                this.statusIconRes = R.drawable.review_ok_tips;
                break;
        }
    }
}
