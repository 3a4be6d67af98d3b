/*
 * Gson-mapped list of SkuInfo specs with an integer flag for taking part in discount settlement.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecInfo {

    /**
     * 是否参与折扣结算
     */
    @SerializedName("ext_dis_settle")
    public int extDisSettle;

    /**
     * 规格列表
     */
    @SerializedName("spec")
    public List<SkuInfo> specs;
}
