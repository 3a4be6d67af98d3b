/*
 * Gson model of one feedback entry, mapping the JSON keys add_time, content and phone_mob onto
 * fields.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackRecord {
    @SerializedName("add_time")
    public long addTime;
    @SerializedName("content")
    public String content;
    @SerializedName("phone_mob")
    public String mobilePhone;
}
