package com.jalmevio.splash;

import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;

public final class SplashServiceInjector implements b.a_2<SplashIntentService> {

    private final javax.a.a_2<AppSettings> userProvider;
    private final javax.a.a_2<MemberApi> memberApiProvider;
    private final javax.a.a_2<AppStartApi> appStartApiProvider;

    public SplashServiceInjector(
            javax.a.a_2<AppSettings> userProvider,
            javax.a.a_2<MemberApi> memberApiProvider,
            javax.a.a_2<AppStartApi> appStartApiProvider) {
        // These asserts run only with Java assertions enabled. Otherwise a null provider surfaces
        // as a NullPointerException inside a().
        assert userProvider != null;
        this.userProvider = userProvider;
        assert memberApiProvider != null;
        this.memberApiProvider = memberApiProvider;
        assert appStartApiProvider != null;
        this.appStartApiProvider = appStartApiProvider;
    }

    public static b.a_2<SplashIntentService> create(
            javax.a.a_2<AppSettings> userProvider,
            javax.a.a_2<MemberApi> memberApiProvider,
            javax.a.a_2<AppStartApi> appStartApiProvider) {
        return new SplashServiceInjector(userProvider, memberApiProvider, appStartApiProvider);
    }

    /**
     * A null instance throws before any provider is touched. userProvider fills localStore,
     * memberApiProvider fills apiService and appStartApiProvider fills adService.
     */
    @Override
    public void a(SplashIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localStore = userProvider.b();
        instance.apiService = memberApiProvider.b();
        instance.adService = appStartApiProvider.b();
    }
}
