package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;

public final class SplashActivityInjector implements b.a_2<SplashActivity> {

    private final javax.a.a_2<AppSettings> userProvider;
    private final javax.a.a_2<ImageLoader> configProvider;

    public SplashActivityInjector(
            javax.a.a_2<AppSettings> userProvider, javax.a.a_2<ImageLoader> configProvider) {
        // These null checks run only when Java assertions are enabled.
        assert userProvider != null;
        this.userProvider = userProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static b.a_2<SplashActivity> create(
            javax.a.a_2<AppSettings> userProvider, javax.a.a_2<ImageLoader> configProvider) {
        return new SplashActivityInjector(userProvider, configProvider);
    }

    /**
     * A null instance throws before either provider is used. userProvider fills appSettings and
     * configProvider fills imageLoader.
     */
    @Override
    public void a(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appSettings = userProvider.b();
        instance.imageLoader = configProvider.b();
    }
}
