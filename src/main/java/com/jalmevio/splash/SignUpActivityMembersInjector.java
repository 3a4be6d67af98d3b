/*
 * Copies four dependencies into a SignUpBaseActivity: the toast helper, MemberApi, settings and a
 * string assigned to sessionKey. DaggerSignUpComponent passes in its providers through create.
 * injectMembers calls each provider once and writes straight into the activity's protected fields,
 * which Java allows because both classes share a package.
 */
package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.api.MemberApi;

public final class SignUpActivityMembersInjector
        implements dagger.MembersInjector<SignUpBaseActivity> {
    private final javax.inject.Provider<ToastHelper> toasterProvider;

    private final javax.inject.Provider<MemberApi> apiServiceProvider;

    private final javax.inject.Provider<AppSettings> localStoreProvider;

    private final javax.inject.Provider<String> sessionKeyProvider;

    public SignUpActivityMembersInjector(
            javax.inject.Provider<ToastHelper> toasterProvider,
            javax.inject.Provider<MemberApi> apiServiceProvider,
            javax.inject.Provider<AppSettings> localStoreProvider,
            javax.inject.Provider<String> sessionKeyProvider) {
        // These assertions run only when the JVM has assertions enabled; otherwise a null provider
        // is stored and fails later, inside injectMembers.
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert sessionKeyProvider != null;
        this.sessionKeyProvider = sessionKeyProvider;
    }

    public static dagger.MembersInjector<SignUpBaseActivity> create(
            javax.inject.Provider<ToastHelper> toasterProvider,
            javax.inject.Provider<MemberApi> apiServiceProvider,
            javax.inject.Provider<AppSettings> localStoreProvider,
            javax.inject.Provider<String> sessionKeyProvider) {
        return new SignUpActivityMembersInjector(
                toasterProvider, apiServiceProvider, localStoreProvider, sessionKeyProvider);
    }

    @Override
    public void injectMembers(SignUpBaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are read in declaration order; if any provider throws, the remaining fields
        // stay unset.
        instance.toaster = toasterProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.localStore = localStoreProvider.get();
        // With DaggerSignUpComponent's provider, this is the component's baseUrl string.
        instance.sessionKey = sessionKeyProvider.get();
    }
}
