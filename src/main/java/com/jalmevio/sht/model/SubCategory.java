/*
 * Gson-mapped second-level category name with its Category children, stored as map values in
 * CategoryTree.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategory {

    /**
     * 分类名称
     */
    @SerializedName("cate_name")
    public String cateName;

    /**
     * 子分类
     */
    @SerializedName("children")
    public List<Category> children;
}
