/*
 * Gson-mapped order list entry with an ID, order number, second-based timestamps, float amounts,
 * an OrderGoods list, status, and an integer ownership flag that isMyself converts. It mirrors
 * part of OrderInfo with the goods inline.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单项目
 */
public class OrderItem {

    /**
     * 订单ID
     */
    @SerializedName("order_id")
    public String orderId;

    /**
     * 订单号
     */
    @SerializedName("order_sn")
    public String orderSn;

    /**
     * 订单添加时间(秒数)
     */
    @SerializedName("add_time")
    public long addTime;

    /**
     * 订单完成时间(秒数)
     */
    @SerializedName("finished_time")
    public long finishedTime;

    /**
     * 订单获利时间(秒数)
     */
    @SerializedName("profit_time")
    public long profitTime;

    /**
     * 订单最终金额
     */
    @SerializedName("final_amount")
    public float finalAmount;

    /**
     * 代理分成金额
     */
    @SerializedName("agent_profit_amount")
    public float agentProfitAmount;

    /**
     * 订单商品列表
     */
    @SerializedName("goods_list")
    public List<OrderGoods> goodsList;

    /**
     * 订单状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 是否为本人的订单
     */
    @SerializedName("is_myself")
    public int myselfFlag;

    /**
     * 是否为本人的订单
     */
    public boolean isMyself() {
        // Only 1 marks the order as the user's own; 0, a missing key or any other number returns
        // false.
        return myselfFlag == 1;
    }
}
