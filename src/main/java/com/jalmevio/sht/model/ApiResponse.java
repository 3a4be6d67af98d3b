package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * Http JSON请求的返回体
 *
 * @param <T> 数据类型
 */
public class ApiResponse<T> {

    /**
     * 错误
     */
    @SerializedName("error")
    public int error;

    /**
     * 编码
     */
    @SerializedName("code")
    public int code;

    /**
     * 信息
     */
    @SerializedName("msg")
    public String msg;

    /**
     * 数据
     */
    @SerializedName("data")
    public T data;

    /**
     * 是否成功
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        // Success requires both error and code to be 0. Both default to 0, so a body missing them
        // counts as success.
        return (error == 0) && (code == 0);
    }
}
