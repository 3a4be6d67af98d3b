package com.jalmevio.sht.order.pay;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class DaggerOrderPayComponent implements OrderPayComponent {
  private javax.a.a_2<IWXAPI> wxApiProvider;

  private javax.a.a_2<OrderApi> repositoryProvider;

  private javax.a.a_2<ToastHelper> toastProvider;

  private javax.a.a_2<AppSettings> serviceProvider;

  private javax.a.a_2<Boolean> flagProvider;

  private b.a_2<OrderPayActivity> injector;

  private DaggerOrderPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.wxApiProvider = new WxApiProvider(builder.appComponent);

    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.toastProvider = new ToastProvider(builder.appComponent);

    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.flagProvider = new FlagProvider(builder.appComponent);

    this.injector =
        OrderPayActivity_MembersInjector.create(
            wxApiProvider, repositoryProvider, toastProvider, serviceProvider, flagProvider);
  }

  @Override
  public void inject(OrderPayActivity orderPayActivity) {
    injector.a(orderPayActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public OrderPayComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }
  }

  private static class FlagProvider implements javax.a.a_2<Boolean> {
    private final AppComponent appComponent;

    FlagProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Boolean b() {
      return b.a.c_2.a(appComponent.flag(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements javax.a.a_2<AppSettings> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettings b() {
      return b.a.c_2.a(appComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WxApiProvider implements javax.a.a_2<IWXAPI> {
    private final AppComponent appComponent;

    WxApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IWXAPI b() {
      return b.a.c_2.a(appComponent.wxApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements javax.a.a_2<OrderApi> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderApi b() {
      return b.a.c_2.a(appComponent.orderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToastProvider implements javax.a.a_2<ToastHelper> {
    private final AppComponent appComponent;

    ToastProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper b() {
      return b.a.c_2.a(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
