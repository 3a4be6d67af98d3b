/*
 * Fills the four injectable fields of OrderListFragment from providers. OrderComponentImpl builds
 * it through create. Each injectMembers call asks every provider again, so the fields get whatever
 * each provider returns at that moment.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragmentMembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  private final Provider<OrderApi> apiServiceProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<RxBus> repositoryProvider;

  public OrderListFragmentMembersInjector(
      Provider<OrderListPresenter> presenterProvider,
      Provider<OrderApi> apiServiceProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<RxBus> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // A null fragment throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Through OrderComponentImpl the presenter provider is memoized, so repeated injections get
    // the same presenter. The other three ask AppComponent each time.
    instance.presenter = presenterProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.toastHelper = toastHelperProvider.get();
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListPresenter> presenterProvider,
      Provider<OrderApi> apiServiceProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<RxBus> repositoryProvider) {
    return new OrderListFragmentMembersInjector(
        presenterProvider, apiServiceProvider, toastHelperProvider, repositoryProvider);
  }
}
