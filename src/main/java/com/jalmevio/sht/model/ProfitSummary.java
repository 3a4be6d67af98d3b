/*
 * Gson-mapped float total profit plus the per-period ProfitPeriod rows under list_profit.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfitSummary {

    /**
     * 总利润
     */
    @SerializedName("total_profit")
    public float totalProfit;

    /**
     * 利润范围
     */
    @SerializedName("list_profit")
    public List<ProfitPeriod> listProfit;
}
