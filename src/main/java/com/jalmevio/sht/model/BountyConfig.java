/*
 * Gson-mapped wrapper around the list of BountyRule entries under the bounty_rule key.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BountyConfig {

    /**
     * 赏金规则列表
     */
    @SerializedName("bounty_rule")
    public List<BountyRule> bountyRule;
}
