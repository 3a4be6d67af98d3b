/*
 * Member injector for SplashActivity that holds one provider each for AppSettings and ImageLoader.
 * On injectMembers it asks each provider for an instance and assigns it to the activity's fields.
 * create is a static factory that does the same as calling the constructor.
 */
package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;

public final class SplashActivityInjector implements dagger.MembersInjector<SplashActivity> {

    private final javax.inject.Provider<AppSettings> userProvider;
    private final javax.inject.Provider<ImageLoader> configProvider;

    public SplashActivityInjector(
            javax.inject.Provider<AppSettings> userProvider, javax.inject.Provider<ImageLoader> configProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider is stored
        // and fails only at injection time with a NullPointerException.
        assert userProvider != null;
        this.userProvider = userProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static dagger.MembersInjector<SplashActivity> create(
            javax.inject.Provider<AppSettings> userProvider, javax.inject.Provider<ImageLoader> configProvider) {
        return new SplashActivityInjector(userProvider, configProvider);
    }

    /**
     * A null instance throws before either provider is used. userProvider fills settings and
     * configProvider fills imageLoader.
     */
    @Override
    public void injectMembers(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = userProvider.get();
        instance.imageLoader = configProvider.get();
    }
}
