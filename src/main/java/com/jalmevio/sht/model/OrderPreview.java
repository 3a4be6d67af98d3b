/*
 * Gson-mapped checkout preview: per-store StoreGoods lists, float express, goods and overall
 * totals, and the ShippingAddress to deliver to.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The totals come from the server as separate floats; nothing here recomputes totalAll from the
 * parts.
 */
public class OrderPreview {

    /**
     * 配送金额
     */
    @SerializedName("express_total")
    public float expressTotal;

    /**
     * 商店商品列表
     */
    @SerializedName("store")
    public List<StoreGoods> storeList;

    /**
     * 商品总价
     */
    @SerializedName("goods_total")
    public float goodsTotal;

    /**
     * 最终总价
     */
    @SerializedName("total_all")
    public float totalAll;

    /**
     * 收货地址
     */
    @SerializedName("address")
    public ShippingAddress address;
}
