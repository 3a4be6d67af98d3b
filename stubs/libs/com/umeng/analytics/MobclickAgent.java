// A stand-in for Umeng analytics, written for this project: the served com.umeng.umsdk:analytics
// lacks the legacy startWithConfigure/UMAnalyticsConfig members the app calls. It reports nothing,
// it only keeps what it is given.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private static UMAnalyticsConfig config;
    private static boolean catchUncaughtExceptions = true;

    private MobclickAgent() {
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        MobclickAgent.config = config;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static class UMAnalyticsConfig {
        final Context context;
        final String appKey;
        final String channel;

        public UMAnalyticsConfig(Context context, String appKey, String channel) {
            this.context = context;
            this.appKey = appKey;
            this.channel = channel;
        }
    }
}
