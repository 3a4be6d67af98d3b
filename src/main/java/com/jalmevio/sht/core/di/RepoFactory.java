/*
 * Supplies a PageCounter from RepoModule.createRepo, which returns a new DefaultPageCounter on
 * each get() call, so two get() calls never return the same object.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.PageCounter;

public final class RepoFactory implements dagger.internal.Factory<PageCounter> {
  private final RepoModule module;

  public RepoFactory(RepoModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<PageCounter> create(RepoModule module) {
    return new RepoFactory(module);
  }

  public PageCounter get() {
    return dagger.internal.Preconditions.checkNotNull(module.createRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }


}
