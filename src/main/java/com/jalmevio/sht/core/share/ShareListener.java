/*
 * Turns each QQ share outcome into a short toast through the given ToastHelper: cancelled,
 * succeeded or failed.
 */
package com.jalmevio.sht.core.share;

import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener implements IUiListener {

    private final ToastHelper toastHelper;

    public ShareListener(ToastHelper toastHelper) {
        this.toastHelper = toastHelper;
    }

    @Override
    public void onCancel() {
        toastHelper.show("分享取消");
    }

    @Override
    public void onComplete(Object o) {
        // The response object is ignored, so any completion counts as success.
        toastHelper.show("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        toastHelper.show("分享失败");
    }
}
