// A stand-in for Umeng analytics, written for this project: the served com.umeng.umsdk:analytics
// lacks the legacy startWithConfigure/UMAnalyticsConfig members the app calls. It reports nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static class UMAnalyticsConfig {

        public UMAnalyticsConfig(Context context, String appKey, String channel) {
        }
    }
}
