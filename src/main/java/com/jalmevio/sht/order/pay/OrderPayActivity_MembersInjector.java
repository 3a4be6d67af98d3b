/*
 * Fills the dependency fields of an OrderPayActivity from five providers, asking each provider
 * once per injectMembers call. DaggerOrderPayComponent creates it through create and calls it from
 * its inject method.
 */
package com.jalmevio.sht.order.pay;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class OrderPayActivity_MembersInjector implements dagger.MembersInjector<OrderPayActivity> {
  private final javax.inject.Provider<IWXAPI> wxApiProvider;

  private final javax.inject.Provider<OrderApi> repositoryProvider;

  private final javax.inject.Provider<ToastHelper> toastProvider;

  private final javax.inject.Provider<AppSettings> serviceProvider;

  private final javax.inject.Provider<Boolean> flagProvider;

  public OrderPayActivity_MembersInjector(
      javax.inject.Provider<IWXAPI> wxApiProvider,
      javax.inject.Provider<OrderApi> repositoryProvider,
      javax.inject.Provider<ToastHelper> toastProvider,
      javax.inject.Provider<AppSettings> serviceProvider,
      javax.inject.Provider<Boolean> flagProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
  }

  public static dagger.MembersInjector<OrderPayActivity> create(
      javax.inject.Provider<IWXAPI> wxApiProvider,
      javax.inject.Provider<OrderApi> repositoryProvider,
      javax.inject.Provider<ToastHelper> toastProvider,
      javax.inject.Provider<AppSettings> serviceProvider,
      javax.inject.Provider<Boolean> flagProvider) {
    return new OrderPayActivity_MembersInjector(
        wxApiProvider, repositoryProvider, toastProvider, serviceProvider, flagProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    // Null is rejected before any provider is called, so nothing is fetched for an absent target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call pulls fresh values from the providers, which in turn ask the AppComponent each
    // time.
    instance.wxApi = wxApiProvider.get();
    instance.repository = repositoryProvider.get();
    instance.toast = toastProvider.get();
    instance.orderService = serviceProvider.get();
    // The Boolean is unboxed into the boolean field; FlagProvider already refuses null, so
    // unboxing cannot throw here.
    instance.flag = flagProvider.get();
  }
}
