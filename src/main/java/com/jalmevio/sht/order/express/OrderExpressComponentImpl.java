/*
 * Wires the express screen's dependencies by hand. The builder needs an OrderExpressModule and an
 * AppComponent. initialize then chains providers: OrderApi and ToastHelper come from the
 * AppComponent and feed the module's list view factory. The result is cached and handed to the
 * fragment injector.
 */
package com.jalmevio.sht.order.express;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderExpressComponentImpl implements OrderExpressComponent {
  private Provider<OrderApi> orderApiProvider;

  private Provider<ToastHelper> toastHelperProvider;

  /**
   * Wrapped in DoubleCheck, so every injection through one component receives the same list view
   * instance.
   */
  private Provider<ListContract.ListView> viewModelProvider;

  private MembersInjector<OrderExpressFragment> orderExpressFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or app
   * component.
   */
  private OrderExpressComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.orderApiProvider = new ServiceProvider(builder.appComponent);

    this.toastHelperProvider = new UtilsProvider(builder.appComponent);

    // The factory calls both providers and the module each time it is asked; DoubleCheck limits
    // this to the first get.
    this.viewModelProvider =
        DoubleCheck.provider(
            ViewModelProvidesFactory.create(
                builder.module, orderApiProvider, toastHelperProvider));

    // Built last because the injector needs the cached view model provider.
    this.orderExpressFragmentMembersInjector =
        OrderExpressFragmentMembersInjector.create(viewModelProvider);
  }

  @Override
  public void inject(OrderExpressFragment fragment) {
    orderExpressFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderExpressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each check throws IllegalStateException naming the missing type, so a half-filled builder
     * never yields a component.
     */
    public OrderExpressComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderExpressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderExpressComponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException rather than at build.
     */
    public Builder module(OrderExpressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's orderApi() to a Provider. It calls orderApi() on each get and
   * throws NullPointerException with the message if the result is null; UtilsProvider below does
   * the same for toastHelper().
   */
  private static class ServiceProvider implements Provider<OrderApi> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OrderApi get() {
      return Preconditions.checkNotNull(component.orderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements Provider<ToastHelper> {
    private final AppComponent component;

    UtilsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(component.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
