/*
 * Gson-mapped withdrawal account details for an Alipay account and a bank account.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each field defaults to an empty string, which remains when the JSON omits the key, so readers
 * get "" instead of null.
 */
public class WithdrawAccount {

    /**
     * 支付宝账号
     */
    @SerializedName("alipay_account")
    public String alipayAccount = "";

    /***
     * 支付宝名称
     */
    @SerializedName("alipay_name")
    public String alipayName = "";

    /**
     * 银行账户
     */
    @SerializedName("bank_account")
    public String bankAccount = "";

    /***
     * 银行持有者
     */
    @SerializedName("bank_holder")
    public String bankHolder = "";

    /***
     * 银行名称
     */
    @SerializedName("bank_name")
    public String bankName = "";
}
