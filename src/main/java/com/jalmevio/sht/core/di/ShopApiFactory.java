/*
 * Supplies an OrderApi by passing the provided Retrofit to NetworkModule.createShopApi.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.OrderApi;

public final class ShopApiFactory implements dagger.internal.Factory<OrderApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public ShopApiFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<OrderApi> create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ShopApiFactory(module, retrofitProvider);
  }

  public OrderApi get() {
    // Each call asks the provider for Retrofit and builds a fresh proxy, and a null result from
    // the module fails with a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(module.createShopApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
