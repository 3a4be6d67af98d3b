/*
 * Produces the express list view model by calling the module's provideListView with an OrderApi
 * and a ToastHelper taken from two providers. It keeps no instance itself, so any caching comes
 * from the wrapper it is placed in.
 */
package com.jalmevio.sht.order.express;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ViewModelProvidesFactory implements Factory<ListContract.ListView> {
  private final OrderExpressModule module;

  private final Provider<OrderApi> serviceProvider;

  private final Provider<ToastHelper> utilsProvider;

  public ViewModelProvidesFactory(
      OrderExpressModule module,
      Provider<OrderApi> serviceProvider,
      Provider<ToastHelper> utilsProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static Factory<ListContract.ListView> create(
      OrderExpressModule module,
      Provider<OrderApi> serviceProvider,
      Provider<ToastHelper> utilsProvider) {
    return new ViewModelProvidesFactory(module, serviceProvider, utilsProvider);
  }

  /**
   * Each get fetches both dependencies again and builds a new repository through the module; a
   * null result throws NullPointerException with the message.
   */
  @Override
  public ListContract.ListView get() {
    return Preconditions.checkNotNull(
        module.provideListView(serviceProvider.get(), utilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
