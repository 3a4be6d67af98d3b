/*
 * Supplies a MemberApi by passing the provided Retrofit to NetworkModule.createSearchApi, which
 * calls retrofit.create(MemberApi.class).
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.MemberApi;

public final class SearchApiFactory implements dagger.internal.Factory<MemberApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public SearchApiFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<MemberApi> create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new SearchApiFactory(module, retrofitProvider);
  }

  public MemberApi get() {
    // Nothing is cached: each call fetches Retrofit from the provider again and builds a new
    // proxy. A null module result is turned into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createSearchApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
