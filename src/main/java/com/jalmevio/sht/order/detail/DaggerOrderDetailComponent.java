/*
 * Builds the object graph that fills an OrderDetailActivity's order API, toast helper and RxBus
 * fields from an AppComponent. The Builder must receive an AppComponent before build(). initialize
 * then wraps it in three providers, one per dependency, and hands them to
 * OrderDetailActivity_MembersInjector, which inject() delegates to. Each provider asks the
 * AppComponent again on every get() and rejects a null result.
 */
package com.jalmevio.sht.order.detail;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<OrderApi> apiServiceProvider;

  private Provider<ToastHelper> toasterProvider;

  private Provider<RxBus> repositoryProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that
   * appComponent is set.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers capture the AppComponent but do not call it yet; values are fetched only when
   * the injector runs inside inject().
   */
  private void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.toasterProvider = new ToasterProvider(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(apiServiceProvider, toasterProvider, repositoryProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when appComponent(...) was never called; a null argument is
     * already refused by the setter with a NullPointerException.
     */
    public OrderDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.orderApi() to a Provider; the other two nested providers follow the same
   * pattern for toastHelper() and rxBus().
   */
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

  private static class ToasterProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    ToasterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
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
}
