/*
 * Gson-mapped return entry for one sub-user: a money amount as a string, the user name and a long
 * return time.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class SubUserReturn {

    /**
     * 返佣金额
     */
    @SerializedName("money")
    public String money;

    /**
     * 用户名
     */
    @SerializedName("user_name")
    public String userName;

    /***
     * 返利时间
     */
    @SerializedName("return_time")
    public long returnTime;
}
