/*
 * Gson-mapped two-level category tree: a first-level Category list plus a map from string keys to
 * SubCategory lists.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CategoryTree {

    /**
     * 一级分类
     */
    @SerializedName("cate_first")
    public List<Category> cateFirst;

    /**
     * 二级分类
     */
    @SerializedName("cate_sec")
    public Map<String, List<SubCategory>> cateSec;
}
