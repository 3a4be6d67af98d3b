/*
 * Gson model that holds only the dis_grade_id value from JSON.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class GradeInfo {
    @SerializedName("dis_grade_id")
    public int disGradeId;
}
