/*
 * Static holder for the app-wide dependency component: init builds it from an AppModule with the
 * given context and debug flag, plus default network and API-helper modules, and get returns it.
 */
package com.jalmevio.sht.core.di;

import android.content.Context;

import com.jalmevio.sht.core.di.component.DaggerAppComponent;

/**
 * 全局依赖组件的持有者：init 在 Application 创建时构建一次，get 返回它
 */
public final class AppComponent {

    private static com.jalmevio.sht.core.di.component.AppComponent component;

    private AppComponent() {
    }

    public static void init(Context context, boolean debug) {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(context, debug))
                .networkModule(new NetworkModule())
                .apiHelperModule(new ApiHelperModule())
                .build();
    }

    /**
     * Returns null until init has run.
     */
    public static com.jalmevio.sht.core.di.component.AppComponent get() {
        return component;
    }
}
