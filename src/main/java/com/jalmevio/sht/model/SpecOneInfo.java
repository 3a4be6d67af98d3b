/*
 * Gson reads one spec's id and name into these two public string fields.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Both fields are held as strings, matching the spec_1 keys used by SkuInfo.
 */
public class SpecOneInfo {
    @SerializedName("spec_1_id")
    public String spec1Id;
    @SerializedName("spec_1")
    public String spec1Name;
}
