package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.repo.DataSource;

public final class RepoSourceFactory implements b.a.b_2 {
  private final AppModule module;
  private final javax.a.a_2<AgentApi> accountProvider;

  public RepoSourceFactory(AppModule module, javax.a.a_2<AgentApi> accountProvider) {
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static b.a.b_2<DataSource> create(AppModule module, javax.a.a_2<AgentApi> accountProvider) {
    return new RepoSourceFactory(module, accountProvider);
  }

  public DataSource get() {
    return b.a.c_2.a(module.createRepoSource(accountProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
