/*
 * Holds the five labelled input items of the payout account form. MineCashAccountFormFragment
 * binds each item to one input view and reads their contents back on submit.
 */
package com.jalmevio.sht.mine.cash.account;

import com.jalmevio.sht.lib.form.input.FormInputItem;

public class CashAccountForm {
    public final FormInputItem alipayAccount = new FormInputItem("支付宝账号");
    public final FormInputItem realName = new FormInputItem("真实姓名");
    public final FormInputItem bankCard = new FormInputItem("银行卡号");
    public final FormInputItem bankName = new FormInputItem("开户行");
    public final FormInputItem bankHolder = new FormInputItem("开户名");
}
