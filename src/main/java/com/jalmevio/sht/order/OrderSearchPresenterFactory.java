/*
 * Supplies the search presenter as an OrderSearchView from OrderSearchModule and takes OrderApi
 * and ToastHelper from providers on every get. A null result from the module method is rejected by
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderSearchPresenterFactory implements Factory<OrderSearchView> {
    private final OrderSearchModule module;

    private final Provider<OrderApi> orderApiProvider;

    private final Provider<ToastHelper> messengerProvider;

    public OrderSearchPresenterFactory(
            OrderSearchModule module,
            Provider<OrderApi> orderApiProvider,
            Provider<ToastHelper> messengerProvider) {
        // The asserts check only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
        assert messengerProvider != null;
        this.messengerProvider = messengerProvider;
    }

    @Override
    public OrderSearchView get() {
        // Each call builds a new presenter and loader, so a caller that needs one shared instance
        // must keep the first.
        return Preconditions.checkNotNull(
                module.createOrderSearchPresenter(orderApiProvider.get(), messengerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderSearchView> create(
            OrderSearchModule module,
            Provider<OrderApi> orderApiProvider,
            Provider<ToastHelper> messengerProvider) {
        return new OrderSearchPresenterFactory(module, orderApiProvider, messengerProvider);
    }
}
