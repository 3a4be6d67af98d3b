/*
 * Member injector for SplashIntentService. It holds providers for AppSettings, MemberApi and
 * AppStartApi, and on injectMembers it fetches one instance from each and assigns them to
 * localStore, apiService and adService in that order. A null service instance is refused with a
 * NullPointerException before any provider is called, and create simply wraps the constructor.
 */
package com.jalmevio.splash;

import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;

public final class SplashServiceInjector implements dagger.MembersInjector<SplashIntentService> {

    private final javax.inject.Provider<AppSettings> userProvider;
    private final javax.inject.Provider<MemberApi> memberApiProvider;
    private final javax.inject.Provider<AppStartApi> appStartApiProvider;

    public SplashServiceInjector(
            javax.inject.Provider<AppSettings> userProvider,
            javax.inject.Provider<MemberApi> memberApiProvider,
            javax.inject.Provider<AppStartApi> appStartApiProvider) {
        // As in SplashActivityInjector, these asserts only act when assertions are enabled, so a
        // null provider otherwise surfaces later, when injectMembers calls get.
        assert userProvider != null;
        this.userProvider = userProvider;
        assert memberApiProvider != null;
        this.memberApiProvider = memberApiProvider;
        assert appStartApiProvider != null;
        this.appStartApiProvider = appStartApiProvider;
    }

    public static dagger.MembersInjector<SplashIntentService> create(
            javax.inject.Provider<AppSettings> userProvider,
            javax.inject.Provider<MemberApi> memberApiProvider,
            javax.inject.Provider<AppStartApi> appStartApiProvider) {
        return new SplashServiceInjector(userProvider, memberApiProvider, appStartApiProvider);
    }

    @Override
    public void injectMembers(SplashIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localStore = userProvider.get();
        instance.apiService = memberApiProvider.get();
        instance.adService = appStartApiProvider.get();
    }
}
