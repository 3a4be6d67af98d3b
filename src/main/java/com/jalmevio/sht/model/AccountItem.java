/*
 * Gson-mapped account entry holding a type string and a description, listed inside AccountDetail.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class AccountItem {

    /**
     * 类型
     */
    @SerializedName("type")
    public String type;

    /**
     * 描述
     */
    @SerializedName("description")
    public String description;
}
