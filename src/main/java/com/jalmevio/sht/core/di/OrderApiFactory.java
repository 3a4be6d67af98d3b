/*
 * Supplies a CartApi by passing the provided Retrofit to NetworkModule.createOrderApi. Each get()
 * call fetches Retrofit again and yields a new proxy, and a null result is rejected with a
 * NullPointerException.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.CartApi;

public final class OrderApiFactory implements dagger.internal.Factory<CartApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public OrderApiFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    // These asserts run only with assertions enabled, so otherwise a null provider first shows up
    // in get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<CartApi> create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new OrderApiFactory(module, retrofitProvider);
  }

  public CartApi get() {
    return dagger.internal.Preconditions.checkNotNull(module.createOrderApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
