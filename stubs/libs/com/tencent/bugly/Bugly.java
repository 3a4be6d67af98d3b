// A stand-in for Tencent Bugly, written for this project: it reports nothing, it only keeps what
// it is given.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private static String appId;
    private static boolean debug;
    private static boolean developmentDevice;
    private static String appChannel;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
        Bugly.debug = debug;
    }

    public static void setIsDevelopmentDevice(Context context, boolean developmentDevice) {
        Bugly.developmentDevice = developmentDevice;
    }

    public static void setAppChannel(Context context, String appChannel) {
        Bugly.appChannel = appChannel;
    }
}
