/*
 * Gson-mapped shopping cart line: record and goods IDs, spec ID and text, item name, image, price,
 * quantity and an integer status.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Price is parsed as a float and quantity as an int, unlike OrderGoods, where both arrive as
 * strings.
 */
public class CartItem {

    /**
     * 记录ID
     */
    @SerializedName("rec_id")
    public String recId;

    /**
     * 商品ID
     */
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * 商品规格ID
     */
    @SerializedName("spec_id")
    public String specId;

    /**
     * 商品名称
     */
    @SerializedName("item_name")
    public String itemName;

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

    /**
     * 商品价格
     */
    @SerializedName("price")
    public float price;

    /**
     * 商品数量
     */
    @SerializedName("quantity")
    public int quantity;

    /**
     * 商品状态
     */
    @SerializedName("status")
    public int status;
}
