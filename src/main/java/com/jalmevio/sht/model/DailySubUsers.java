/*
 * Gson-mapped group of SubUserReturn entries for one date, with a flag, listed in SubUserStats.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * count arrives as a string rather than a number, so callers must parse it before doing arithmetic
 * with it.
 */
public class DailySubUsers {

    /**
     * 日期
     */
    @SerializedName("date")
    public String date;

    /**
     * 标志
     */
    @SerializedName("flag")
    public int flag;

    /**
     * 下级用户数量
     */
    @SerializedName("count")
    public String count;

    /**
     * 下级用户列表
     */
    @SerializedName("sub_user")
    public List<SubUserReturn> subUsers;
}
