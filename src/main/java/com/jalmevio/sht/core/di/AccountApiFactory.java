/*
 * Supplies an AgentApi by taking a Retrofit instance from its provider and passing it to
 * NetworkModule.createAccountApi. Nothing is cached here, so every get() call asks the provider
 * again and builds a fresh proxy.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AgentApi;

public final class AccountApiFactory implements dagger.internal.Factory<AgentApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public AccountApiFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<AgentApi> create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AccountApiFactory(module, retrofitProvider);
  }

  public AgentApi get() {
    // A null result from the module becomes a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(module.createAccountApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
