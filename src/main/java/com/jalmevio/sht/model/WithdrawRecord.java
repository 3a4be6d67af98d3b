/*
 * Gson-mapped withdrawal record: ID, long create, handle and cash times, float amount, bank
 * account and name, integer status, and a refusal reason.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * The times are longs with no unit given here, and status is a raw integer with no method mapping
 * its values.
 */
public class WithdrawRecord {

    /**
     * ID
     */
    @SerializedName("id")
    public String id;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public long createTime;

    /**
     * 处理时间
     */
    @SerializedName("handle_time")
    public long handleTime;

    /**
     * 现金时间
     */
    @SerializedName("cash_time")
    public long cashTime;

    /**
     * 钱
     */
    @SerializedName("money")
    public float money;

    /**
     * 银行账号
     */
    @SerializedName("bank_account")
    public String bankAccount;

    /**
     * 银行名称
     */
    @SerializedName("bank_name")
    public String bankName;

    /**
     * 状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 拒绝原因
     */
    @SerializedName("refuse_reason")
    public String refuseReason;
}
