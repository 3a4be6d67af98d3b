/*
 * Gson-mapped agent verification form: an integer verify flag, identity and contact fields, an
 * invitation code, a reject reason, and the current IdentityInfo plus the selectable list under
 * the identitys key.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds this class through its implicit no-argument constructor, so text fields initialised
 * to an empty string stay empty rather than null when the JSON omits their key. rejectReason has
 * no default and stays null.
 */
public class AgentVerify {

    /**
     * 是否验证
     */
    @SerializedName("is_verify")
    public int isVerify;

    /**
     * 身份证号码
     */
    @SerializedName("identity_code")
    public String identityCode = "";

    /**
     * 代理人姓名
     */
    @SerializedName("agent_name")
    public String agentName = "";

    /**
     * 代理人电话号码
     */
    @SerializedName("agent_phone")
    public String agentPhone = "";

    /**
     * 代理人邮箱地址
     */
    @SerializedName("agent_email")
    public String agentEmail = "";

    /**
     * 微信号码
     */
    @SerializedName("im_wechat")
    public String imWechat = "";

    /**
     * 邀请人号码
     */
    @SerializedName("invited_code")
    public String invitedCode = "";

    /**
     * 被拒绝的原因
     */
    @SerializedName("reject_reason")
    public String rejectReason;

    /**
     * 当前身份
     */
    @SerializedName("identity")
    public IdentityInfo identity;

    /**
     * 可选身份列表
     */
    @SerializedName("identitys")
    public IdentityInfo[] identities;
}
