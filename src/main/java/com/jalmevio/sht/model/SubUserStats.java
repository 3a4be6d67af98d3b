/*
 * Gson-mapped sub-user statistics: DailySubUsers groups under list, an integer sub-user count, and
 * sub profit and sale values received as strings.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubUserStats {

    /**
     * 下级列表统计
     */
    @SerializedName("list")
    public List<DailySubUsers> dailyList;

    /**
     * 下级用户数量
     */
    @SerializedName("sub_user_count")
    public int subUserCount;

    /**
     * 下级分成
     */
    @SerializedName("profit_sub")
    public String profitSub;

    /**
     * 下级销售额
     */
    @SerializedName("min_sale")
    public String minSale;
}
