/*
 * Gson-mapped result carrying the replacement login token under new_token.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class TokenResult {

    /**
     * 新的登录令牌
     */
    @SerializedName("new_token")
    public String newToken;
}
