/*
 * Gson-mapped distributor summary: grade numbers and name, sale and profit totals as floats, an
 * integer bounty with its BountyRule list, and an invitation code.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The nickname, grade name and invitation code default to an empty string and keep it when the
 * JSON omits their key. Numeric fields fall back to zero in the same case.
 */
public class DistributorInfo {

    /**
     * 等级
     */
    @SerializedName("grade")
    public int grade;

    /**
     * 销售利润
     */
    @SerializedName("sale_profit")
    public float saleProfit;

    /**
     * 下级利润
     */
    @SerializedName("profit_sub")
    public float profitSub;

    /**
     * 销售总额
     */
    @SerializedName("sale")
    public float sale;

    /**
     * 总利润
     */
    @SerializedName("total_profit")
    public float totalProfit;

    /**
     * 用户昵称
     */
    @SerializedName("nick_name")
    public String nickName = "";

    /**
     * 经销商等级
     */
    @SerializedName("dis_grade_name")
    public String disGradeName = "";

    /**
     * 赏金
     */
    @SerializedName("bounty")
    public int bounty;

    /**
     * 赏金规则
     */
    @SerializedName("bounty_rule")
    public List<BountyRule> bountyRule;

    /**
     * 邀请码
     */
    @SerializedName("invited_code")
    public String invitedCode = "";

    /**
     * 等级ID
     */
    @SerializedName("dis_grade_id")
    public int disGradeId;
}
