/*
 * Gson-mapped home feed: carousel HotGoodsInfo entries under turn and a GoodsSummary list under
 * goods_list.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsTurnInfo {

    /**
     * 轮播热门商品
     */
    @SerializedName("turn")
    public List<HotGoodsInfo> turn;

    /**
     * 商品列表
     */
    @SerializedName("goods_list")
    public List<GoodsSummary> goodsList;
}
