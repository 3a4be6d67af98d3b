/*
 * Gson-mapped payload that pairs a float amount with its list of AccountItem entries.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountDetail {

    /**
     * 金额
     */
    @SerializedName("amount")
    public float amount;

    /**
     * 账目项目列表
     */
    @SerializedName("account")
    public List<AccountItem> accountItems;
}
