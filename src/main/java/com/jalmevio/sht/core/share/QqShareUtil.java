/*
 * Builds QQ share requests as key/value bundles and hands them to the supplied Tencent instance,
 * which reports the outcome to the given listener. Web shares all go through
 * shareWebToQqWithImage, and both share kinds send the same fixed app name.
 */
package com.jalmevio.sht.core.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqShareUtil {

    public static void shareWebToQq(Tencent tencent, Activity activity, String title, String desc, String webUrl, IUiListener shareListener) {
        // Passing an empty image URL makes the isEmpty check below leave out the imageUrl key, so
        // the page is shared without a picture.
        shareWebToQqWithImage(tencent, activity, title, desc, webUrl, "", shareListener);
    }

    public static void shareImageToQq(Tencent tencent, Activity activity, String filePath, IUiListener listener) {
        Bundle shareParams = new Bundle();
        shareParams.putInt("req_type", 5);
        // filePath is a local file path sent under the local image key, not a remote URL.
        shareParams.putString("imageLocalUrl", filePath);
        shareParams.putString("appName", "买卖通");
        tencent.shareToQQ(activity, shareParams, listener);
    }

    public static void shareWebToQqWithImage(Tencent tencent, Activity activity, String title, String desc, String webUrl, String imageUrl, IUiListener shareListener) {
        //分享类型
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", webUrl);
        // A null or empty imageUrl leaves the key out entirely rather than sending a blank value.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString("imageUrl", imageUrl);
        }
        params.putString("appName", "买卖通");
        tencent.shareToQQ(activity, params, shareListener);
    }
}
