package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.RxBus;

public final class RepoHolderFactory implements b.a.b_2 {
  private final AppModule module;

  public RepoHolderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<RxBus> create(AppModule module) {
    return new RepoHolderFactory(module);
  }

  public RxBus get() {
    return b.a.c_2.a(module.createRepoHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
