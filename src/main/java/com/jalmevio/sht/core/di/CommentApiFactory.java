/*
 * Supplies an AppStartApi: get() takes a Retrofit from its provider and passes it to
 * NetworkModule.createCommentApi, which builds the proxy through retrofit.create. No instance is
 * kept, so each get() produces a new proxy.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AppStartApi;

public final class CommentApiFactory implements dagger.internal.Factory<AppStartApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public CommentApiFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<AppStartApi> create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new CommentApiFactory(module, retrofitProvider);
  }

  public AppStartApi get() {
    // A null module result is turned into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createCommentApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
