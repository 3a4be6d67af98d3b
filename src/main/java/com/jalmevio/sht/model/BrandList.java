/*
 * Gson-mapped brand catalogue: a list of recommended brands, all brands grouped under string keys,
 * and a list of tag strings.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BrandList {

    /**
     * 推荐品牌
     */
    @SerializedName("recommend")
    public List<Brand> recommend;

    /**
     * 所有品牌
     */
    @SerializedName("all")
    public Map<String, List<Brand>> allBrands;

    /**
     * 品牌标签
     */
    @SerializedName("tag")
    public List<String> tags;
}
