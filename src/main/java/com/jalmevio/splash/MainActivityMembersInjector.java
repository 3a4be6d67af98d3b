package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;

public final class MainActivityMembersInjector implements b.a_2<MainActivity> {
    private final javax.a.a_2<AppSettings> localStoreProvider;

    private final javax.a.a_2<ToastHelper> toasterProvider;

    public MainActivityMembersInjector(javax.a.a_2<AppSettings> localStoreProvider,
                                       javax.a.a_2<ToastHelper> toasterProvider) {
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
    }

    public static b.a_2<MainActivity> create(
            javax.a.a_2<AppSettings> localStoreProvider,
            javax.a.a_2<ToastHelper> toasterProvider) {
        return new MainActivityMembersInjector(localStoreProvider, toasterProvider);
    }

    @Override
    public void a(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localStore = localStoreProvider.b();
        instance.toaster = toasterProvider.b();
    }
}
