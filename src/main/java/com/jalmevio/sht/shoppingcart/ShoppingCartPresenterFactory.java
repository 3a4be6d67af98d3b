/*
 * Dagger factory that produces the cart presenter. get resolves the api, toast helper and settings
 * providers and passes them to ShoppingCartModule.createPresenter. A null result is rejected.
 */
package com.jalmevio.sht.shoppingcart;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShoppingCartPresenterFactory implements Factory<ListContract.ListView> {
  private final ShoppingCartModule module;

  private final Provider<CartApi> apiProvider;

  private final Provider<ToastHelper> userProvider;

  private final Provider<AppSettings> cartStoreProvider;

  public ShoppingCartPresenterFactory(
      ShoppingCartModule module,
      Provider<CartApi> apiProvider,
      Provider<ToastHelper> userProvider,
      Provider<AppSettings> cartStoreProvider) {
    // The asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert cartStoreProvider != null;
    this.cartStoreProvider = cartStoreProvider;
  }

  @Override
  public ListContract.ListView get() {
    // Every get builds a new presenter; caching happens in the component's DoubleCheck wrapper,
    // not here. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createPresenter(apiProvider.get(), userProvider.get(), cartStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListContract.ListView> create(
      ShoppingCartModule module,
      Provider<CartApi> apiProvider,
      Provider<ToastHelper> userProvider,
      Provider<AppSettings> cartStoreProvider) {
    // Static entry point used by DaggerShoppingCartComponent; it is equivalent to calling the
    // constructor.
    return new ShoppingCartPresenterFactory(module, apiProvider, userProvider, cartStoreProvider);
  }
}
