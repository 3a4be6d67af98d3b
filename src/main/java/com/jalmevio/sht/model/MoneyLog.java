/*
 * Gson-mapped balance log entry; getSign turns its integer status into the sign shown before the
 * money amount, which is kept as a string.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class MoneyLog {

    /**
     * 金额
     */
    @SerializedName("money")
    public String money;

    /**
     * 状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 日志来源类型
     */
    @SerializedName("from_type")
    public int fromType;

    /**
     * 日志描述
     */
    @SerializedName("memo")
    public String memo;

    /**
     * 日志创建时间
     */
    @SerializedName("create_time")
    public long createTime;

    /**
     * 得到加减符号从LOG状态
     *
     * @return 加减符号
     */
    public String getSign() {
        String sign;
        // Status 1 gives "+", status 2 gives "-", and any other value gives an empty string, so an
        // unknown status shows the amount unsigned.
        switch (status) {
            case 1:
                sign = "+";
                break;
            case 2:
                sign = "-";
                break;
            default:
                sign = "";
        }
        return sign;
    }
}
