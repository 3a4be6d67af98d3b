/*
 * Gson-mapped pair of a user name and a money amount kept as a string.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class UserMoney {

    /**
     * 用户名
     */
    @SerializedName("user_name")
    public String userName;

    /**
     * 金额
     */
    @SerializedName("money")
    public String money;
}
