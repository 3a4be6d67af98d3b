/*
 * Gson-mapped order detail combining ExpressInfo shipment data, the OrderInfo header and the
 * OrderGoods list for one order.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    /**
     * 快递服务详情
     */
    @SerializedName("express")
    public ExpressInfo express;

    /**
     * 订单信息
     */
    @SerializedName("order_info")
    public OrderInfo orderInfo;

    /**
     * 订单商品列表
     */
    @SerializedName("goods_list")
    public List<OrderGoods> goodsList;
}
