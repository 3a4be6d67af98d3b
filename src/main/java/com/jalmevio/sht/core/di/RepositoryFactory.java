package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;

public final class RepositoryFactory implements b.a.b_2 {
  private final AppModule module;
  private final javax.a.a_2<AgentApi> sourceProvider;
  private final javax.a.a_2<RxBus> holderProvider;

  public RepositoryFactory(AppModule module, javax.a.a_2<AgentApi> sourceProvider, javax.a.a_2<RxBus> holderProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert holderProvider != null;
    this.holderProvider = holderProvider;
  }

  public static b.a.b_2<Refresher> create(AppModule module, javax.a.a_2<AgentApi> sourceProvider, javax.a.a_2<RxBus> holderProvider) {
    return new RepositoryFactory(module, sourceProvider, holderProvider);
  }

  public Refresher get() {
    return b.a.c_2.a(module.createRepository(sourceProvider.b(), holderProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
