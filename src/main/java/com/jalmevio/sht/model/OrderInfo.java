/*
 * Gson-mapped order header holding identifiers, stage timestamps as longs, float money fields,
 * status, payment name and consignee details, nested in OrderDetail. Only the add, finished and
 * profit times are documented as seconds; the pay, expiration, extend and handler times carry no
 * unit here. The money fields are floats, so sums of them carry float rounding.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * 订单信息
 */
public class OrderInfo {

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
     * 订单付款时间
     */
    @SerializedName("pay_time")
    public long payTime;

    /**
     * 订单过期时间
     */
    @SerializedName("expiration_time")
    public long expirationTime;

    /**
     * 订单延长时间
     */
    @SerializedName("extend")
    public long extend;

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
     * 订单处理时间
     */
    @SerializedName("hander_time")
    public long handerTime;

    /**
     * 配送金额
     */
    @SerializedName("shipping_fee")
    public float shippingFee;

    /**
     * 订单最终金额
     */
    @SerializedName("final_amount")
    public float finalAmount;

    /**
     * 订单商品金额
     */
    @SerializedName("goods_amount")
    public float goodsAmount;

    /**
     * 代理商分成金额
     */
    @SerializedName("agent_profit_amount")
    public float agentProfitAmount;

    /**
     * 订单附言
     */
    @SerializedName("postscript")
    public String postscript;

    /**
     * 订单状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 支付方式名称
     */
    @SerializedName("payment_name")
    public String paymentName;

    /**
     * Integer taken directly from the display key. Unlike the other fields it has no description,
     * and no method in this class interprets its values.
     */
    @SerializedName("display")
    public int display;

    /**
     * 收货人
     */
    @SerializedName("consignee")
    public String consignee;

    /**
     * 收货地址
     */
    @SerializedName("address")
    public String address;

    /**
     * 手机号码
     */
    @SerializedName("phone_mob")
    public String phoneMob;

}
