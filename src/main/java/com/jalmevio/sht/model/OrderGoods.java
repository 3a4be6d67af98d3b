/*
 * Gson-mapped goods line within an order. Quantity and price arrive as strings, unlike the numbers
 * in CartItem, so arithmetic on them needs parsing first.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Shared by the goods lists of OrderDetail and OrderItem.
 */
public class OrderGoods {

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
     * 商品数量
     */
    @SerializedName("quantity")
    public String quantity;

    /**
     * 商品价格
     */
    @SerializedName("price")
    public String price;

    /**
     * 商品规格
     */
    @SerializedName("specification")
    public String specification;

    /**
     * 商品图片
     */
    @SerializedName("goods_image")
    public String goodsImage;


}
