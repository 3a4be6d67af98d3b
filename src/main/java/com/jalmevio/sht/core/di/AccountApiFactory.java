package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AgentApi;

public final class AccountApiFactory implements b.a.b_2 {
  private final NetworkModule module;
  private final javax.a.a_2<f.n> retrofitProvider;

  public AccountApiFactory(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static b.a.b_2<AgentApi> create(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    return new AccountApiFactory(module, retrofitProvider);
  }

  public AgentApi get() {
    return b.a.c_2.a(module.createAccountApi(retrofitProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
