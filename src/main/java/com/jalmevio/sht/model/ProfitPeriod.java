/*
 * Gson-mapped profit row for one period, listed in ProfitSummary; period, profit and sale all
 * arrive as strings.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class ProfitPeriod {

    /**
     * 周期
     */
    @SerializedName("period")
    public String period;

    /**
     * 利润
     */
    @SerializedName("profit")
    public String profit;

    /***
     * 销售金额
     */
    @SerializedName("sale")
    public String sale;
}
