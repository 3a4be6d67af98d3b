// A stand-in for Tencent Tinker's DefaultApplicationLike, written for this project: no patching.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * The app's real application code, run by TinkerApplication: it is created in attachBaseContext
 * and told of the base context and of onCreate.
 */
public class DefaultApplicationLike {
    private final Application application;

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        // Only the application is kept: the flags, start times and result intent serve Tinker's
        // patching, which this stand-in doesn't do.
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }
}
