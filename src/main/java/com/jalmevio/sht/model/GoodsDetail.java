/*
 * Gson-mapped product detail data: the name, colour and spec lists, seller and discount price
 * bounds as doubles, images, stock, a free freight flag and GoodsUserInfo. getFirstImage picks the
 * cover picture from the image list.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsDetail {

    /**
     * 商品名称
     */
    @SerializedName("goods_name")
    public String goodsName;

    /**
     * 颜色规格
     */
    @SerializedName("color")
    public List<SpecOneInfo> colors;

    /**
     * 最高经销商价格
     */
    @SerializedName("max_seller_price")
    public double maxSellerPrice;

    /**
     * 最低经销商价格
     */
    @SerializedName("min_seller_price")
    public double minSellerPrice;

    /**
     * 最高折扣价
     */
    @SerializedName("max_dis_price")
    public double maxDisPrice;

    /**
     * 最低折扣价
     */
    @SerializedName("min_dis_price")
    public double minDisPrice;

    /**
     * 下一级最高折扣价
     */
    @SerializedName("max_next_dis_price")
    public double maxNextDisPrice;

    /**
     * 下一级最低折扣价
     */
    @SerializedName("min_next_dis_price")
    public double minNextDisPrice;

    /**
     * 商品图片
     */
    @SerializedName("_images")
    public List<ImageInfo> images;

    /**
     * 商品规格类型
     */
    @SerializedName("_specs")
    public List<SkuInfo> specGroups;

    /**
     * 商品规格类型1
     */
    @SerializedName("spec")
    public List<SpecTwoInfo> specItems;

    /**
     * 商品库存
     */
    @SerializedName("stock")
    public int stock;

    /**
     * 是否包邮
     */
    @SerializedName("free_freight")
    public int freeFreight;

    /**
     * 商品用户信息
     */
    @SerializedName("user_info")
    public GoodsUserInfo userInfo;

    /**
     * Gives the cover picture as the imageUrl of the first entry; with images [a, b] it returns
     * the URL of a.
     */
    public String getFirstImage() {
        // A missing _images key leaves the list null, and an empty array gives size 0. Both return
        // an empty string instead of failing in get(0).
        if (images == null || images.size() == 0) {
            return "";
        }
        return images.get(0).imageUrl;
    }
}
