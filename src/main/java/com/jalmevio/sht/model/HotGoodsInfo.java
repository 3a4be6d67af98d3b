/*
 * Gson-mapped carousel entry holding an image address and a link address, with value equality over
 * both strings.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/***
 * 轮播图片信息
 */
public class HotGoodsInfo {

    /**
     * 热门商品图片地址
     */
    @SerializedName("hot_goods_image_url")
    public String hotGoodsImageUrl;

    /**
     * 热门商品链接地址
     */
    @SerializedName("hot_goods_url")
    public String hotGoodsUrl;

    /**
     * No-argument constructor through which Gson can create entries.
     */
    public HotGoodsInfo() {

    }

    /**
     * 比较两个String字符串是否相等
     *
     * @param a 字符串1
     * @param b 字符串2
     * @return 是否相等
     */
    private boolean sameString(String a, String b) {
        // The same reference, including both being null, counts as equal.
        if (a == b) {
            return true;
        }

        if (a == null || b == null) {
            return false;
        }

        if (a.length() != b.length()) {
            return false;
        }

        return a.equals(b);
    }

    @Override
    public boolean equals(Object o) {
        // Null or any object that is not a HotGoodsInfo is unequal. Two entries match only when
        // both their image and link addresses match, and two nulls count as a match.
        if (o == null || !(o instanceof HotGoodsInfo)) {
            return false;
        }

        return sameString(((HotGoodsInfo) o).hotGoodsImageUrl, hotGoodsImageUrl)
                && sameString(((HotGoodsInfo) o).hotGoodsUrl, hotGoodsUrl);
    }
}
