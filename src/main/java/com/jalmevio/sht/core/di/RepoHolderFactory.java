/*
 * Supplies an RxBus from AppModule.createRepoHolder. Because that method constructs a new RxBus
 * each time, each get() call yields a distinct instance.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.RxBus;

public final class RepoHolderFactory implements dagger.internal.Factory<RxBus> {
  private final AppModule module;

  public RepoHolderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<RxBus> create(AppModule module) {
    return new RepoHolderFactory(module);
  }

  public RxBus get() {
    return dagger.internal.Preconditions.checkNotNull(module.createRepoHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }


}
