package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * 颜色选择项
 */
public class ColorOption {

    /**
     * 颜色规格ID
     */
    @SerializedName("spec_1_id")
    public String spec1Id;

    /**
     * 颜色规格名字
     */
    @SerializedName("spec_1")
    public String spec1Name;
}
