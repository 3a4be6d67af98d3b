package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AppStartApi;

public final class CommentApiFactory implements b.a.b_2 {
  private final NetworkModule module;
  private final javax.a.a_2<f.n> retrofitProvider;

  public CommentApiFactory(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static b.a.b_2<AppStartApi> create(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    return new CommentApiFactory(module, retrofitProvider);
  }

  public AppStartApi get() {
    return b.a.c_2.a(module.createCommentApi(retrofitProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
