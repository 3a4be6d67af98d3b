/*
 * Assigns an OrderDetailActivity's apiService, toaster and repository fields from the three
 * providers that DaggerOrderDetailComponent supplies.
 */
package com.jalmevio.sht.order.detail;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<ToastHelper> toasterProvider;

  private final Provider<RxBus> repositoryProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderApi> orderApiProvider,
      Provider<ToastHelper> toasterProvider, Provider<RxBus> repositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces
    // later, in injectMembers.
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(Provider<OrderApi> orderApiProvider,
      Provider<ToastHelper> toasterProvider, Provider<RxBus> repositoryProvider) {
    return new OrderDetailActivity_MembersInjector(orderApiProvider, toasterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() call per injection; the providers in
    // DaggerOrderDetailComponent read the AppComponent each time.
    instance.apiService = orderApiProvider.get();
    instance.toaster = toasterProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
