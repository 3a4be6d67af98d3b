package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.PageCounter;

public final class RepoFactory implements b.a.b_2 {
  private final RepoModule module;

  public RepoFactory(RepoModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<PageCounter> create(RepoModule module) {
    return new RepoFactory(module);
  }

  public PageCounter get() {
    return b.a.c_2.a(module.createRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
