// A stand-in for Tencent Bugly, written for this project: it reports nothing.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {

    private Bugly() {
    }

    /**
     * The body is empty, so no crash reporting starts, unlike Bugly's init, which sets up its
     * crash handler for the app id.
     */
    public static void init(Context context, String appId, boolean debug) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean developmentDevice) {
    }

    public static void setAppChannel(Context context, String appChannel) {
    }
}
