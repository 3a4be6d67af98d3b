/*
 * Gson-mapped pair of a QR code image string and the invitation code that goes with it.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class QrCodeInfo {

    /**
     * 图片二维码
     */
    @SerializedName("qrcode")
    public String qrcode;

    /**
     * 邀请码
     */
    @SerializedName("invite_code")
    public String inviteCode;
}
