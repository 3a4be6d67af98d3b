/*
 * Gson-mapped wrapper whose data key holds the list of ExpressTrace steps.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressTraces {

    /**
     * 路线数据
     */
    @SerializedName("data")
    public List<ExpressTrace> data;
}
