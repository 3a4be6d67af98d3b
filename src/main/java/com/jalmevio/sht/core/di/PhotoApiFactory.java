/*
 * Supplies a GoodsApi by fetching a Retrofit from its provider and passing it to
 * NetworkModule.createPhotoApi.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.GoodsApi;

public final class PhotoApiFactory implements dagger.internal.Factory<GoodsApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public PhotoApiFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<GoodsApi> create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new PhotoApiFactory(module, retrofitProvider);
  }

  public GoodsApi get() {
    // Each call builds a new proxy from whatever Retrofit the provider returns, and a null from
    // the module becomes a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createPhotoApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
