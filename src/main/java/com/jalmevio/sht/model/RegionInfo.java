/*
 * Gson-mapped region with an ID and a name, both kept as strings as received.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class RegionInfo {

    /**
     * 地区ID
     */
    @SerializedName("region_id")
    public String regionId;

    /**
     * 地区名
     */
    @SerializedName("region_name")
    public String regionName;
}
