/*
 * Fills MainActivity's settings, toastHelper and debugEnabled fields from three providers supplied
 * by DaggerMainComponent. The providers are stored at construction. Each one is queried once per
 * injectMembers call, so the values reflect their source at injection time.
 */
package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    private final javax.inject.Provider<AppSettings> localStoreProvider;

    private final javax.inject.Provider<ToastHelper> toasterProvider;
    private final javax.inject.Provider<Boolean> debugProvider;

    public MainActivityMembersInjector(javax.inject.Provider<AppSettings> localStoreProvider,
                                       javax.inject.Provider<ToastHelper> toasterProvider,
                                       javax.inject.Provider<Boolean> debugProvider) {
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
        this.debugProvider = debugProvider;
    }

    public static dagger.MembersInjector<MainActivity> create(
            javax.inject.Provider<AppSettings> localStoreProvider,
            javax.inject.Provider<ToastHelper> toasterProvider,
            javax.inject.Provider<Boolean> debugProvider) {
        // Returns the new injector typed as the MembersInjector interface.
        return new MainActivityMembersInjector(localStoreProvider, toasterProvider, debugProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The null check happens before any provider is called, so a null activity never triggers
        // component lookups.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = localStoreProvider.get();
        instance.toastHelper = toasterProvider.get();
        // The value comes from the isInternalBuild provider built in DaggerMainComponent.
        instance.debugEnabled = debugProvider.get();
    }
}
