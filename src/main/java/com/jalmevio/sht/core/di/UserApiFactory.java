/*
 * Supplies an AddressApi by passing the provided Retrofit to NetworkModule.createUserApi, which
 * calls retrofit.create(AddressApi.class).
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AddressApi;

public final class UserApiFactory implements dagger.internal.Factory<AddressApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public UserApiFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<AddressApi> create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new UserApiFactory(module, retrofitProvider);
  }

  public AddressApi get() {
    // Nothing is cached: each get() fetches Retrofit from the provider and builds a new proxy. A
    // null result raises a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createUserApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
