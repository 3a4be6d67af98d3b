/*
 * Gson-mapped WeChat payment parameters nested in PayResult: app and partner IDs, prepay ID,
 * nonce, package value, signature and timestamp, all as strings.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Keys are camelCase, such as appId and packageStr, unlike the snake_case keys of the other
 * models.
 */
public class WechatPayInfo {

    /**
     * 微信应用ID
     */
    @SerializedName("appId")
    public String appId;

    /**
     * 商家ID
     */
    @SerializedName("partnerId")
    public String partnerId;

    /**
     * 预支付ID
     */
    @SerializedName("prepayId")
    public String prepayId;

    /**
     * 随机字符串
     */
    @SerializedName("noncestr")
    public String nonceStr;

    /**
     * package字段
     */
    @SerializedName("packageStr")
    public String packageStr;

    /**
     * 签名
     */
    @SerializedName("sign")
    public String sign;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    public String timestamp;
}
