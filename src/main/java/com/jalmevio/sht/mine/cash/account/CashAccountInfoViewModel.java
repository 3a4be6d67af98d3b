/*
 * Turns a CashAccountInfo into the texts, colours and visibilities of the account summary. The
 * Alipay group and the bank group are judged independently, so either, both or neither can appear
 * as filled.
 */
package com.jalmevio.sht.mine.cash.account;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.jalmevio.sht.core.model.CashAccountInfo;
import com.jalmevio.sht.core.util.StringUtil;

public class CashAccountInfoViewModel {
    public final int accountVisibility;

    public final String accountText;
    public final String nameText;

    public final int accountColor;

    public final int bankVisibility;

    public final String cardText;
    public final String bankText;
    public final String holderText;

    public final int holderColor;

    public CashAccountInfoViewModel(@NonNull CashAccountInfo accountInfo) {
        // Alipay counts only when both account and name are non-empty. For example, an account
        // with an empty name gives the "not added" text, a null name text, light grey and GONE.
        boolean hasAlipayAccount = !TextUtils.isEmpty(accountInfo.alipayAccount)
                && !TextUtils.isEmpty(accountInfo.alipayName);
        accountVisibility = hasAlipayAccount? View.VISIBLE : View.GONE;
        if (hasAlipayAccount) {
            accountText = "账号：" + StringUtil.nullToEmpty(accountInfo.alipayAccount);
            nameText = "真实姓名：" + StringUtil.nullToEmpty(accountInfo.alipayName);
            // The highlight colour is used only while the Alipay details are complete.
            accountColor = Color.rgb(29, 147, 247);
        } else {
            accountText = "未添加";
            nameText = null;
            accountColor = Color.LTGRAY;
        }

        // The bank group needs all three fields. If any one is missing, the card text falls back
        // to "not added", the bank and holder texts are null, the colour is light grey and the
        // visibility is GONE.
        boolean hasBankAccount = !TextUtils.isEmpty(accountInfo.bankAccount)
                && !TextUtils.isEmpty(accountInfo.bankHolder)
                && !TextUtils.isEmpty(accountInfo.bankName);
        bankVisibility = hasBankAccount ? View.VISIBLE : View.GONE;
        if (hasBankAccount) {
            cardText = "卡号：" + StringUtil.nullToEmpty(accountInfo.bankAccount);
            bankText = "开户行：" + StringUtil.nullToEmpty(accountInfo.bankName);
            holderText = "开户名：" + StringUtil.nullToEmpty(accountInfo.bankHolder);
            holderColor = Color.rgb(244, 167, 15);
        } else {
            cardText = "未添加";
            bankText = null;
            holderText = null;
            holderColor = Color.LTGRAY;
        }
    }
}
