/*
 * Supplies the dependencies of OrderPayActivity from an AppComponent and writes them into the
 * activity. Builder collects the AppComponent and build checks that it was given. initialize then
 * wraps each needed AppComponent getter in a Provider and hands the five providers, in a fixed
 * order, to OrderPayActivity_MembersInjector, which inject calls to fill the activity's fields.
 * Nothing is cached: every inject call asks the AppComponent again.
 */
package com.jalmevio.sht.order.pay;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class DaggerOrderPayComponent implements OrderPayComponent {
  /**
   * Each provider held below keeps only the AppComponent and calls its getter on every get.
   */
  private javax.inject.Provider<IWXAPI> wxApiProvider;

  private javax.inject.Provider<OrderApi> repositoryProvider;

  private javax.inject.Provider<ToastHelper> toastProvider;

  private javax.inject.Provider<AppSettings> serviceProvider;

  private javax.inject.Provider<Boolean> flagProvider;

  /**
   * Built once in initialize and reused by every inject call.
   */
  private dagger.MembersInjector<OrderPayActivity> injector;

  private DaggerOrderPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All providers share builder.appComponent, which build has already checked to be non-null.
   */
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
    // Delegates to the injector, which throws NullPointerException for a null activity.
    injector.injectMembers(orderPayActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public OrderPayComponent build() {
      // Fails fast when setAppComponent was never called, so a component never exists without its
      // source.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once, so build's check only catches the case where the setter was never
      // called.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class FlagProvider implements javax.inject.Provider<Boolean> {
    private final AppComponent appComponent;

    FlagProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Boolean get() {
      // Each get asks the AppComponent anew and throws NullPointerException with this message if
      // the getter returns null. The activity unboxes this value into its boolean flag.
      return dagger.internal.Preconditions.checkNotNull(appComponent.isInternalBuild(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements javax.inject.Provider<AppSettings> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettings get() {
      // Supplies the settings from which the activity reads the pay way.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WxApiProvider implements javax.inject.Provider<IWXAPI> {
    private final AppComponent appComponent;

    WxApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IWXAPI get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.wxApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements javax.inject.Provider<OrderApi> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderApi get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.orderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToastProvider implements javax.inject.Provider<ToastHelper> {
    private final AppComponent appComponent;

    ToastProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
