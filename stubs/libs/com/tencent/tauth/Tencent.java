// A stand-in for the QQ open SDK, written for this project: QQ sharing is not rebuilt. Every share
// answers as if QQ were not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private Tencent() {
    }

    /**
     * The app id and context are ignored, unlike the QQ SDK, which ties the instance to that app
     * id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Answers the listener at once with onError.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed",
                    "QQ sharing is not available in this build"));
        }
    }
}
