/*
 * Gson-mapped single tracking step: the ftime key fills time, and context holds the text of the
 * step.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class ExpressTrace {

    /**
     * 追溯时间
     */
    @SerializedName("ftime")
    public String time;

    /**
     * 追溯详情
     */
    @SerializedName("context")
    public String context;
}
