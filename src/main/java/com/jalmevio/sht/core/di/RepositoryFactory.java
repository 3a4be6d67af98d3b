/*
 * Supplies a Refresher by passing an AgentApi and an RxBus from their providers to
 * AppModule.createRepository, which builds a new SettingsRefresher.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;

public final class RepositoryFactory implements dagger.internal.Factory<Refresher> {
  private final AppModule module;
  private final javax.inject.Provider<AgentApi> sourceProvider;
  private final javax.inject.Provider<RxBus> holderProvider;

  public RepositoryFactory(AppModule module, javax.inject.Provider<AgentApi> sourceProvider, javax.inject.Provider<RxBus> holderProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert holderProvider != null;
    this.holderProvider = holderProvider;
  }

  public static dagger.internal.Factory<Refresher> create(AppModule module, javax.inject.Provider<AgentApi> sourceProvider, javax.inject.Provider<RxBus> holderProvider) {
    return new RepositoryFactory(module, sourceProvider, holderProvider);
  }

  public Refresher get() {
    // Both providers are called on every get(), so each SettingsRefresher receives whatever
    // AgentApi and RxBus they return at that moment; whether instances are shared depends on those
    // providers.
    return dagger.internal.Preconditions.checkNotNull(module.createRepository(sourceProvider.get(), holderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
