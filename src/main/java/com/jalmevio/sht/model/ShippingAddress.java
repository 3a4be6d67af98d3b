/*
 * Gson-mapped delivery address used in OrderPreview. Unlike AddressInfo, it reads the phone from
 * the phone key and has no region IDs or default flag.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class ShippingAddress {

    /**
     * 收货地址ID
     */
    @SerializedName("addr_id")
    public String addrId;

    /**
     * 收货人名称
     */
    @SerializedName("consignee")
    public String consignee;

    /**
     * 收货电话
     */
    @SerializedName("phone")
    public String phone;

    /**
     * 收货地址
     */
    @SerializedName("address")
    public String address;
}
