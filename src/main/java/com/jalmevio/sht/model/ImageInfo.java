/*
 * Gson model that holds a single image_url from JSON.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName("image_url")
    public String imageUrl;
}
