/*
 * Assigns ShoppingCartFragment's four injected fields from providers. cartItemsProvider fills
 * presenter, apiServiceProvider fills api, userProvider fills navigator and cartRepositoryProvider
 * fills repo. injectMembers calls each provider once per injection.
 */
package com.jalmevio.sht.shoppingcart;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector
    implements MembersInjector<ShoppingCartFragment> {
  private final Provider<ListContract.ListView> cartItemsProvider;

  private final Provider<CartApi> apiServiceProvider;

  private final Provider<ToastHelper> userProvider;

  private final Provider<Refresher> cartRepositoryProvider;

  public ShoppingCartFragment_MembersInjector(
      Provider<ListContract.ListView> cartItemsProvider,
      Provider<CartApi> apiServiceProvider,
      Provider<ToastHelper> userProvider,
      Provider<Refresher> cartRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert cartItemsProvider != null;
    this.cartItemsProvider = cartItemsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert cartRepositoryProvider != null;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(
      Provider<ListContract.ListView> cartItemsProvider,
      Provider<CartApi> apiServiceProvider,
      Provider<ToastHelper> userProvider,
      Provider<Refresher> cartRepositoryProvider) {
    // Static factory that DaggerShoppingCartComponent uses; it just calls the constructor.
    return new ShoppingCartFragment_MembersInjector(
        cartItemsProvider, apiServiceProvider, userProvider, cartRepositoryProvider);
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which lets this class, in the same package, write them
    // directly.
    instance.presenter = cartItemsProvider.get();
    instance.api = apiServiceProvider.get();
    instance.navigator = userProvider.get();
    instance.repo = cartRepositoryProvider.get();
  }
}
