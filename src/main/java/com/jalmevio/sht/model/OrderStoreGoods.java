/*
 * Gson-mapped goods line within a StoreGoods preview group. Quantity and price come as strings,
 * and the image is read from the default_image key rather than goods_image as in OrderGoods.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class OrderStoreGoods {

    /**
     * 商品名字
     */
    @SerializedName("goods_name")
    public String goodsName;

    /**
     * 商品规格
     */
    @SerializedName("specification")
    public String specification;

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
     * 商品图片
     */
    @SerializedName("default_image")
    public String defaultImage;
}
