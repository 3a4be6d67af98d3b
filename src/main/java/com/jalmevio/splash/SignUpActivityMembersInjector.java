package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.api.MemberApi;

public final class SignUpActivityMembersInjector
        implements b.a_2<SignUpBaseActivity> {
    private final javax.a.a_2<ToastHelper> toasterProvider;

    private final javax.a.a_2<MemberApi> apiServiceProvider;

    private final javax.a.a_2<AppSettings> localStoreProvider;

    private final javax.a.a_2<String> sessionKeyProvider;

    public SignUpActivityMembersInjector(
            javax.a.a_2<ToastHelper> toasterProvider,
            javax.a.a_2<MemberApi> apiServiceProvider,
            javax.a.a_2<AppSettings> localStoreProvider,
            javax.a.a_2<String> sessionKeyProvider) {
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert sessionKeyProvider != null;
        this.sessionKeyProvider = sessionKeyProvider;
    }

    public static b.a_2<SignUpBaseActivity> create(
            javax.a.a_2<ToastHelper> toasterProvider,
            javax.a.a_2<MemberApi> apiServiceProvider,
            javax.a.a_2<AppSettings> localStoreProvider,
            javax.a.a_2<String> sessionKeyProvider) {
        return new SignUpActivityMembersInjector(
                toasterProvider, apiServiceProvider, localStoreProvider, sessionKeyProvider);
    }

    @Override
    public void a(SignUpBaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.toaster = toasterProvider.b();
        instance.apiService = apiServiceProvider.b();
        instance.localStore = localStoreProvider.b();
        instance.sessionKey = sessionKeyProvider.b();
    }
}
