package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * URL信息
 */
public class UrlInfo {

    /**
     * URL
     */
    @SerializedName("url")
    public String url;
}
