package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the single order_id value, which is null if the key is absent.
 */
public class OrderIdResult {

    /**
     * 订单ID
     */
    @SerializedName("order_id")
    public String orderId;
}
