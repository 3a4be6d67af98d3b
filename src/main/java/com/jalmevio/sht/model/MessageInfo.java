/*
 * Gson-mapped user message with an ID, content, a long add time and an integer read flag exposed
 * through isRead.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户消息项目
 */
public class MessageInfo {

    /**
     * 消息ID
     */
    @SerializedName("msg_id")
    public String msgId;

    /**
     * 消息内容
     */
    @SerializedName("content")
    public String content;

    /**
     * 消息时间
     */
    @SerializedName("add_time")
    public long addTime;

    /**
     * 消息是否已读
     */
    @SerializedName("is_read")
    public int readFlag;

    /**
     * 检测当前消息是否为已读
     *
     * @return 消息是否为已读
     */
    public boolean isRead() {
        // Only 1 means read; 0, a missing key or any other number reads as unread.
        return readFlag == 1;
    }
}
