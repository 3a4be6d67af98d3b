package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.MemberApi;

public final class SearchApiFactory implements b.a.b_2 {
  private final NetworkModule module;
  private final javax.a.a_2<f.n> retrofitProvider;

  public SearchApiFactory(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static b.a.b_2<MemberApi> create(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    return new SearchApiFactory(module, retrofitProvider);
  }

  public MemberApi get() {
    return b.a.c_2.a(module.createSearchApi(retrofitProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
