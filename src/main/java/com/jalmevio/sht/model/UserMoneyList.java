/*
 * Gson-mapped UserMoney list with a separate integer count supplied by the server.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMoneyList {

    /**
     * 金钱列表
     */
    @SerializedName("list")
    public List<UserMoney> list;

    /**
     * 金钱数量
     */
    @SerializedName("count")
    public int count;
}
