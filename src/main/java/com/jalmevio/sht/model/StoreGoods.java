/*
 * Gson-mapped per-store group in OrderPreview: a store ID, a float goods total and its
 * OrderStoreGoods lines.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreGoods {

    /**
     * 商品总价
     */
    @SerializedName("total_fee")
    public float totalFee;

    /**
     * 商店ID
     */
    @SerializedName("store_id")
    public String storeId;

    /**
     * 订单商品列表
     */
    @SerializedName("goods")
    public List<OrderStoreGoods> goods;
}
