/*
 * Sends image and web page shares to WeChat through an IWXAPI, aimed at either a chat or the
 * timeline. Each method fills a media message, wraps it in a send request tagged with a
 * transaction string from uniqueTransactionId, and calls sendReq.
 */
package com.jalmevio.sht.core.share;

import android.graphics.Bitmap;

import com.jalmevio.sht.lib.wei.xin.WeChatUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxShareUtil {

    /**
     * 分享图片
     */
    public static void shareImage(IWXAPI wxApi, Bitmap bmp, Bitmap thumb, boolean timeline) {
        // Both bitmaps are recycled here: bmp right after the image object is built and thumb
        // right after it becomes bytes, so callers must not draw or reuse either once this
        // returns.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        bmp.recycle();
        msg.thumbData = WeChatUtils.bitmapToBytes(thumb, true);
        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxShareUtil.uniqueTransactionId("img");
        req.message = msg;
        // timeline true targets the timeline scene; false sends to a chat session.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * thumbData is passed through as given, with no resizing or null check here.
     */
    public static void shareWebpage(IWXAPI wxApi, String url, String title, String desc, byte[] thumbData, boolean timeline) {
        WXWebpageObject wxWebpage = new WXWebpageObject();
        wxWebpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(wxWebpage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxShareUtil.uniqueTransactionId("webpage");
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Joins the type and the current millisecond time, e.g. "webpage" followed by the millis
     * digits; two calls in the same millisecond with the same type give the same string.
     */
    private static String uniqueTransactionId(String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }
}
