/*
 * Fills the four injectable fields of an OrderListFragment2 from Dagger providers. The constructor
 * or create stores the providers, and injectMembers copies one value from each provider into
 * presenter, orderApi, messenger and eventBus. These are the fields OrderListFragment2.onCreate
 * expects to be filled before it calls setPresenter.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderListFragmentMembersInjector2 implements MembersInjector<OrderListFragment2> {
    private final Provider<OrderSearchView> presenterProvider;

    private final Provider<OrderApi> orderApiProvider;

    private final Provider<ToastHelper> messengerProvider;

    private final Provider<RxBus> eventBusProvider;

    public OrderListFragmentMembersInjector2(
            Provider<OrderSearchView> presenterProvider,
            Provider<OrderApi> orderApiProvider,
            Provider<ToastHelper> messengerProvider,
            Provider<RxBus> eventBusProvider) {
        // The asserts check only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails at the get() call in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
        assert messengerProvider != null;
        this.messengerProvider = messengerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(OrderListFragment2 instance) {
        // A null fragment is rejected with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider's get() is called once per injection. presenter receives an
            // OrderSearchView.
            instance.presenter = presenterProvider.get();
            instance.orderApi = orderApiProvider.get();
            instance.messenger = messengerProvider.get();
            instance.eventBus = eventBusProvider.get();
        }
    }

    /**
     * A static shorthand for the constructor that returns the MembersInjector interface.
     */
    public static MembersInjector<OrderListFragment2> create(
            Provider<OrderSearchView> presenterProvider,
            Provider<OrderApi> orderApiProvider,
            Provider<ToastHelper> messengerProvider,
            Provider<RxBus> eventBusProvider) {
        return new OrderListFragmentMembersInjector2(
                presenterProvider, orderApiProvider, messengerProvider, eventBusProvider);
    }
}
