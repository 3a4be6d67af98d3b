/*
 * Gson-mapped payment start result: a pay string plus the WechatPayInfo fields for a WeChat
 * payment.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class PayResult {

    /**
     * 支付字符串
     */
    @SerializedName("paystring")
    public String payString;

    /**
     * 微信支付信息
     */
    @SerializedName("payinfo")
    public WechatPayInfo payInfo;
}
