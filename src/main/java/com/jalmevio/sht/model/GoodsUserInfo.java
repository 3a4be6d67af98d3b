package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * 商品用户信息
 */
public class GoodsUserInfo {

    /**
     * 用户代销等级，0 为未认证
     */
    @SerializedName("level")
    public int level;
}
