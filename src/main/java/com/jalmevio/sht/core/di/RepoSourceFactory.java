/*
 * Supplies a DataSource: get() gets an AgentApi from its provider and passes it to
 * AppModule.createRepoSource, which wraps it in a new RepositoryImpl.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.repo.DataSource;

public final class RepoSourceFactory implements dagger.internal.Factory<DataSource> {
  private final AppModule module;
  private final javax.inject.Provider<AgentApi> accountProvider;

  public RepoSourceFactory(AppModule module, javax.inject.Provider<AgentApi> accountProvider) {
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static dagger.internal.Factory<DataSource> create(AppModule module, javax.inject.Provider<AgentApi> accountProvider) {
    return new RepoSourceFactory(module, accountProvider);
  }

  public DataSource get() {
    // The provider is queried on each call, so every RepositoryImpl is built around whatever
    // AgentApi it returns at that moment. A null result raises a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.createRepoSource(accountProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
