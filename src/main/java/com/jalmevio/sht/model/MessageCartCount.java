/*
 * Gson-mapped pair of integer counts for messages and cart goods.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class MessageCartCount {

    /**
     * 消息数量
     */
    @SerializedName("message_num")
    public int messageNum;

    /**
     * 购物车商品数量
     */
    @SerializedName("cart_num")
    public int cartNum;
}
