/*
 * Assembles the dependencies of OrderListFragment from an OrderListModule and an AppComponent. The
 * Builder checks that both inputs are set. initialize then wraps AppComponent accessors in small
 * Provider classes, passes the api and toast providers to the presenter factory, and hands all
 * four providers to OrderListFragmentMembersInjector. inject lets that injector fill the
 * fragment's fields, so a component has to be built before inject is called.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderComponentImpl implements OrderListFragmentComponent {
  /**
   * Wrapped in DoubleCheck, so every inject through this component receives one shared presenter
   * instance.
   */
  private Provider<OrderListPresenter> presenter;

  /**
   * Despite its name, this supplies the OrderApi, which is read from AppComponent on each get.
   */
  private Provider<OrderApi> appComponent;

  private Provider<ToastHelper> toastHelper;

  private Provider<RxBus> repository;

  private MembersInjector<OrderListFragment>
      fragmentInjector;

  private OrderComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The api and toast providers are created first because the presenter factory takes them as
   * arguments. The repository provider is only needed by the members injector.
   */
  private void initialize(final Builder builder) {
    this.appComponent = new ApiServiceProvider(builder.appComponent);

    this.toastHelper = new ToastHelperProvider(builder.appComponent);

    this.presenter =
        DoubleCheck.provider(
            OrderListPresenterFactory.create(
                builder.orderModule, appComponent, toastHelper));

    this.repository = new RepositoryProvider(builder.appComponent);

    this.fragmentInjector =
        OrderListFragmentMembersInjector.create(
            presenter, appComponent, toastHelper, repository);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderListModule orderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class when orderModule or appComponent was
     * never set, so no component is built with a null input.
     */
    public OrderListFragmentComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderComponentImpl(this);
    }

    public Builder orderModule(OrderListModule orderModule) {
      // checkNotNull throws NullPointerException on null, so a null module is rejected here rather
      // than at build.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ToastHelperProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    ToastHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      // Calls toastHelper() on every get and throws NullPointerException with this message if
      // AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<OrderApi> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderApi get() {
      return Preconditions.checkNotNull(appComponent.orderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
