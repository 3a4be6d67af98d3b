/*
 * Builds the dependencies of OrderListFragment2 from an OrderSearchModule and an AppComponent.
 * initialize turns AppComponent accessors into Provider objects, passes the api and toast
 * providers to OrderSearchPresenterFactory, and gives all four providers to
 * OrderListFragmentMembersInjector2, which inject uses to fill the fragment. The Builder must
 * receive both inputs before build.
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

public final class OrderListComponentImpl implements OrderListComponent {
  /**
   * Holds the presenter provider typed as OrderSearchView. DoubleCheck makes it return one
   * instance for all inject calls on this component.
   */
  private Provider<OrderSearchView> presenter;

  /**
   * Named appComponent but supplies the OrderApi, fetched from AppComponent on each get.
   */
  private Provider<OrderApi>
      appComponent;

  private Provider<ToastHelper> toastHelper;

  private Provider<RxBus> repository;

  private MembersInjector<OrderListFragment2>
      fragmentInjector;

  private OrderListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: appComponent and toastHelper are assigned before the presenter factory reads
   * them, because assigning them afterwards would hand the factory null fields.
   */
  private void initialize(final Builder builder) {
    this.appComponent = new ApiServiceProvider(builder.appComponent);

    this.toastHelper = new ToastHelperProvider(builder.appComponent);

    this.presenter =
        DoubleCheck.provider(
            OrderSearchPresenterFactory.create(
                builder.orderListModule, appComponent, toastHelper));

    this.repository = new RepositoryProvider(builder.appComponent);

    this.fragmentInjector =
        OrderListFragmentMembersInjector2.create(
            presenter, appComponent, toastHelper, repository);
  }

  @Override
  public void inject(OrderListFragment2 fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderSearchModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming OrderSearchModule or AppComponent, whichever is unset,
     * checking them in that order.
     */
    public OrderListComponent build() {
      if (orderListModule == null) {
        throw new IllegalStateException(
            OrderSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderListComponentImpl(this);
    }

    public Builder orderListModule(OrderSearchModule orderListModule) {
      // checkNotNull rejects null right away with NullPointerException.
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      // Asks AppComponent for the bus on each get. A null result raises NullPointerException with
      // this message.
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

  private static class ToastHelperProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    ToastHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
