package com.jalmevio.sht.model;

/**
 * 商品用户信息
 */
public class GoodsUserInfo {
}
