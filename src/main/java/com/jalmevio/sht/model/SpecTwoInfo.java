/*
 * Gson model that pairs a spec_2 value with its spec_2_id from JSON.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class SpecTwoInfo {
    @SerializedName("spec_2_id")
    public String specTwoId;
    @SerializedName("spec_2")
    public String specTwo;
}
