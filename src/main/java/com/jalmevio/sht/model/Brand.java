/*
 * Gson-mapped brand with its ID, display name and logo address, used in the recommended and
 * grouped lists of BrandList.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class Brand {

    /**
     * 品牌ID
     */
    @SerializedName("brand_id")
    public String brandId;

    /**
     * 品牌名字
     */
    @SerializedName("brand_name")
    public String brandName;

    /**
     * 品牌Logo地址
     */
    @SerializedName("ext_logo")
    public String extLogo;
}
