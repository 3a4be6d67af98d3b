/*
 * Gson-mapped login profile: user ID, token, avatar, nickname and grade ID.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit constructor runs before Gson fills the fields, so string fields stay empty rather
 * than null when their key is absent.
 */
public class UserProfile {

    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public String userId = "";

    /**
     * 登录令牌
     */
    @SerializedName("token")
    public String token = "";

    /**
     * 用户头像地址
     */
    @SerializedName("avatar")
    public String avatar = "";

    /**
     * 用户昵称
     */
    @SerializedName("nick_name")
    public String nickName = "";

    /**
     * 等级ID
     */
    @SerializedName("dis_grade_id")
    public int disGradeId;
}
