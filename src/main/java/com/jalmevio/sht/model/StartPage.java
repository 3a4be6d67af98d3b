/*
 * Gson-mapped start screen data: an image address and the address opened when it is clicked.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class StartPage {

    /**
     * 开始图片地址
     */
    @SerializedName("start_pic_url")
    public String startPicUrl;

    /**
     * 开始点击地址
     */
    @SerializedName("start_url")
    public String startUrl;
}
