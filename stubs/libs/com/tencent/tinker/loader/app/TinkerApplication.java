// A stand-in for Tencent Tinker's TinkerApplication, written for this project: no patching.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.lang.reflect.Constructor;

/**
 * An Application that hands its work to the DefaultApplicationLike class named in its constructor.
 * The loader class is not used: no patch is ever loaded.
 */
public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private final boolean tinkerLoadVerifyFlag;
    private DefaultApplicationLike applicationLike;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
            boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    /**
     * Only attachBaseContext and onCreate reach the application like here. Tinker's
     * TinkerApplication also forwards calls such as onConfigurationChanged, onLowMemory and
     * onTrimMemory.
     */
    @Override
    protected void attachBaseContext(Context base) {
        long startElapsedTime = SystemClock.elapsedRealtime();
        long startMillisTime = System.currentTimeMillis();
        super.attachBaseContext(base);
        applicationLike = createApplicationLike(startElapsedTime, startMillisTime);
        applicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    private DefaultApplicationLike createApplicationLike(long startElapsedTime, long startMillisTime) {
        try {
            Class<?> delegateClass = Class.forName(delegateClassName, false, getClassLoader());
            Constructor<?> constructor = delegateClass.getConstructor(Application.class, int.class,
                    boolean.class, long.class, long.class, Intent.class);
            // The result intent is a new empty Intent, where Tinker passes the result of its patch
            // loading.
            return (DefaultApplicationLike) constructor.newInstance(this, tinkerFlags,
                    tinkerLoadVerifyFlag, startElapsedTime, startMillisTime, new Intent());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Can't create application like " + delegateClassName, e);
        }
    }
}
