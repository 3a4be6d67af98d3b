package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    private final javax.inject.Provider<AppSettings> localStoreProvider;

    private final javax.inject.Provider<ToastHelper> toasterProvider;

    public MainActivityMembersInjector(javax.inject.Provider<AppSettings> localStoreProvider,
                                       javax.inject.Provider<ToastHelper> toasterProvider) {
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
    }

    public static dagger.MembersInjector<MainActivity> create(
            javax.inject.Provider<AppSettings> localStoreProvider,
            javax.inject.Provider<ToastHelper> toasterProvider) {
        return new MainActivityMembersInjector(localStoreProvider, toasterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localStore = localStoreProvider.get();
        instance.toaster = toasterProvider.get();
    }
}
