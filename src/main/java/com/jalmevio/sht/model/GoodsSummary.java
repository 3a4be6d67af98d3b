/*
 * Gson-mapped product list entry whose float price bounds are formatted into display text by
 * priceRange (regular prices) and disPriceRange (discounted prices).
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class GoodsSummary {

    /**
     * 商品ID
     */
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * 商品名称
     */
    @SerializedName("goods_name")
    public String goodsName;

    /**
     * 商品默认图片
     */
    @SerializedName("default_image")
    public String defaultImage;

    /**
     * 最低价格
     */
    @SerializedName("low_price")
    public float lowPrice;

    /**
     * 最高价
     */
    @SerializedName("high_price")
    public float highPrice;

    /**
     * 最低折扣价格
     */
    @SerializedName("low_dis_price")
    public float lowDisPrice;

    /**
     * 最高折扣价
     */
    @SerializedName("high_dis_price")
    public float highDisPrice;

    /**
     * 获取商品价格范围
     *
     * @return 价格范围
     */
    public String priceRange() {
        // A non-positive low price falls back to the high price alone, or to an empty string if
        // that is also non-positive. Otherwise low 10 and high 20 give "10.0~20.0", while low 20
        // and high 10, or equal bounds, give just "20.0".
        return lowPrice <= 0
                ? (highPrice <= 0 ? "" : String.valueOf(highPrice))
                : (lowPrice < highPrice ? lowPrice + "~" + highPrice : String.valueOf(lowPrice));
    }

    /**
     * 获取商品折扣价范围
     *
     * @return 折扣价
     */
    public String disPriceRange() {
        // Same rule on the discount bounds: low 0 and high 35 give "35.0".
        return lowDisPrice <= 0
                ? (highDisPrice <= 0 ? "" : String.valueOf(highDisPrice))
                : (lowDisPrice < highDisPrice ? lowDisPrice + "~" + highDisPrice : String.valueOf(lowDisPrice));
    }
}
