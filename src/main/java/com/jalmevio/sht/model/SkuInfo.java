/*
 * Gson model of one SKU variant: its spec id, two spec values with their ids, a stock count and
 * four prices. seller_price arrives as a string, while the other three prices are floats.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class SkuInfo {
    @SerializedName("spec_id")
    public String specId;
    @SerializedName("spec_1_id")
    public String spec1Id;
    @SerializedName("spec_2_id")
    public String spec2Id;
    @SerializedName("spec_1")
    public String spec1;
    @SerializedName("spec_2")
    public String spec2;
    @SerializedName("stock")
    public int stock;
    @SerializedName("seller_price")
    public String sellerPrice;
    @SerializedName("dis_price")
    public float disPrice;
    @SerializedName("dis_diamonds_price")
    public float disDiamondsPrice;
    @SerializedName("dis_gold_price")
    public float disGoldPrice;
}
