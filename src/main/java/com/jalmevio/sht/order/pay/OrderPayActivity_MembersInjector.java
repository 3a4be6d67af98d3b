package com.jalmevio.sht.order.pay;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class OrderPayActivity_MembersInjector implements b.a_2<OrderPayActivity> {
  private final javax.a.a_2<IWXAPI> wxApiProvider;

  private final javax.a.a_2<OrderApi> repositoryProvider;

  private final javax.a.a_2<ToastHelper> toastProvider;

  private final javax.a.a_2<AppSettings> serviceProvider;

  private final javax.a.a_2<Boolean> flagProvider;

  public OrderPayActivity_MembersInjector(
      javax.a.a_2<IWXAPI> wxApiProvider,
      javax.a.a_2<OrderApi> repositoryProvider,
      javax.a.a_2<ToastHelper> toastProvider,
      javax.a.a_2<AppSettings> serviceProvider,
      javax.a.a_2<Boolean> flagProvider) {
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

  public static b.a_2<OrderPayActivity> create(
      javax.a.a_2<IWXAPI> wxApiProvider,
      javax.a.a_2<OrderApi> repositoryProvider,
      javax.a.a_2<ToastHelper> toastProvider,
      javax.a.a_2<AppSettings> serviceProvider,
      javax.a.a_2<Boolean> flagProvider) {
    return new OrderPayActivity_MembersInjector(
        wxApiProvider, repositoryProvider, toastProvider, serviceProvider, flagProvider);
  }

  @Override
  public void a(OrderPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wxApi = wxApiProvider.b();
    instance.repository = repositoryProvider.b();
    instance.toast = toastProvider.b();
    instance.orderService = serviceProvider.b();
    instance.flag = flagProvider.b();
  }
}
