/*
 * Fills an OrderConfirmActivity's api and toast fields from two providers passed in by the
 * component. Each injectMembers call asks the providers for new values, so what the activity
 * receives is whatever they return at that moment.
 */
package com.jalmevio.sht.order.confirm;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderConfirmMembersInjector implements MembersInjector<OrderConfirmActivity> {
    private final Provider<OrderApi> apiProvider;
    private final Provider<ToastHelper> toastHelperProvider;

    public OrderConfirmMembersInjector(
            Provider<OrderApi> apiProvider, Provider<ToastHelper> toastHelperProvider) {
        // These asserts run only when assertions are enabled; otherwise the providers are stored
        // unchecked.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert toastHelperProvider != null;
        this.toastHelperProvider = toastHelperProvider;
    }

    public static MembersInjector<OrderConfirmActivity> create(
            Provider<OrderApi> apiProvider, Provider<ToastHelper> toastHelperProvider) {
        return new OrderConfirmMembersInjector(apiProvider, toastHelperProvider);
    }

    @Override
    public void injectMembers(OrderConfirmActivity instance) {
        // A null activity is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
        instance.toast = toastHelperProvider.get();
    }
}
