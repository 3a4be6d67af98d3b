/*
 * Gson-mapped sales progress: float current and next-stage sale totals, the user level string, and
 * a map from string keys to integer values for all sale levels.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SaleLevel {

    /**
     * 销售总额
     */
    @SerializedName("sale")
    public float sale;

    /**
     * 下个阶段的销售总额
     */
    @SerializedName("next_sale")
    public float nextSale;

    /**
     * 用户级别
     */
    @SerializedName("user_level")
    public String userLevel;

    /**
     * 所有销售额水平
     */
    @SerializedName("level")
    public Map<String, Integer> level;
}
