/*
 * Gson-mapped category with an ID, name and icon address, used at the first level of CategoryTree
 * and as SubCategory children.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * 分类ID
     */
    @SerializedName("cate_id")
    public String cateId;

    /**
     * 分类名称
     */
    @SerializedName("cate_name")
    public String cateName;

    /**
     * 分类图标
     */
    @SerializedName("app_icon")
    public String appIcon;
}
