/*
 * Supplies OrderListPresenter instances from OrderListModule and takes OrderApi and ToastHelper
 * from providers on each get. get calls the module's factory method and rejects a null result
 * through Preconditions.checkNotNull, which throws NullPointerException.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
    private final OrderListModule module;

    private final Provider<OrderApi> orderApiProvider;

    private final Provider<ToastHelper> messengerProvider;

    public OrderListPresenterFactory(
            OrderListModule module,
            Provider<OrderApi> orderApiProvider,
            Provider<ToastHelper> messengerProvider) {
        // These asserts check only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
        assert messengerProvider != null;
        this.messengerProvider = messengerProvider;
    }

    @Override
    public OrderListPresenter get() {
        // Each get builds a new presenter, because the module method creates a new loader and
        // presenter on every call.
        return Preconditions.checkNotNull(
                module.createOrderListPresenter(orderApiProvider.get(), messengerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderListPresenter> create(
            OrderListModule module,
            Provider<OrderApi> orderApiProvider,
            Provider<ToastHelper> messengerProvider) {
        return new OrderListPresenterFactory(module, orderApiProvider, messengerProvider);
    }
}
