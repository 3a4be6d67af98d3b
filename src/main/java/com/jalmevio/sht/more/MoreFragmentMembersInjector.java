/*
 * Fills MoreFragment's four package-visible fields from providers. create and the constructor only
 * store the providers. Each injectMembers call asks every provider once, in the order toast,
 * settings, bus, flag, and writes the results straight into the fragment.
 */
package com.jalmevio.sht.more;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {
    private final Provider<ToastHelper> toastProvider;
    private final Provider<AppSettings> accountProvider;
    private final Provider<RxBus> repoProvider;
    private final Provider<Boolean> payAccountEnabledProvider;

    public MoreFragmentMembersInjector(Provider<ToastHelper> toastProvider, Provider<AppSettings> accountProvider, Provider<RxBus> repoProvider, Provider<Boolean> payAccountEnabledProvider) {
        // These asserts check nothing unless the JVM runs with assertions enabled.
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert repoProvider != null;
        this.repoProvider = repoProvider;
        assert payAccountEnabledProvider != null;
        this.payAccountEnabledProvider = payAccountEnabledProvider;
    }

    public static MembersInjector<MoreFragment> create(Provider<ToastHelper> toastProvider, Provider<AppSettings> accountProvider, Provider<RxBus> repoProvider, Provider<Boolean> payAccountEnabledProvider) {
        return new com.jalmevio.sht.more.MoreFragmentMembersInjector(toastProvider, accountProvider, repoProvider, payAccountEnabledProvider);
    }
    @Override
    public void injectMembers(MoreFragment instance) {
        // Null is rejected before any provider is asked, so no get() runs for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.toast = toastProvider.get();
        instance.account = accountProvider.get();
        instance.repo = repoProvider.get();
        // Unboxes the provider's Boolean into the primitive field.
        instance.payAccountEnabled = payAccountEnabledProvider.get();
    }
}
