/*
 * Gson-mapped shipping address record with a region name, three extension region IDs, consignee
 * and phone details, and an integer default flag that isDefault turns into a boolean.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * 地址信息
 */
public class AddressInfo {

    /**
     * 地址ID
     */
    @SerializedName("addr_id")
    public String addrId;

    /**
     * 地区名称
     */
    @SerializedName("region_name")
    public String regionName;

    /**
     * 收货人
     */
    @SerializedName("consignee")
    public String consignee;

    /**
     * 手机号码
     */
    @SerializedName("phone_mob")
    public String phoneMob;

    /**
     * 收货地址
     */
    @SerializedName("address")
    public String address;

    /**
     * 一级地区ID
     */
    @SerializedName("ext_region_id_1")
    public String extRegionId1;

    /**
     * 二级地区ID
     */
    @SerializedName("ext_region_id_2")
    public String extRegionId2;

    /**
     * 三级地区ID
     */
    @SerializedName("ext_region_id_3")
    public String extRegionId3;

    /**
     * 是否为默认收货地址
     */
    @SerializedName("is_default")
    public int defaultFlag;

    /**
     * 是否为默认地址
     *
     * @return 是否为默认地址
     */
    public boolean isDefault() {
        // Only the value 1 counts as default; 0, any other number, or a missing key (which leaves
        // the int at 0) returns false.
        return defaultFlag == 1;
    }
}
