/*
 * Supplies an ObservableTransformer over Loadable.LoadState from
 * PageSourceModule.createPageSource, which constructs a new SchedulerTransformer on every get()
 * call. Nothing is cached here, and a null from the module is rejected with a
 * NullPointerException.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.Loadable;

public final class PageSourceFactory implements dagger.internal.Factory<io.reactivex.ObservableTransformer<Loadable.LoadState, Loadable.LoadState>> {
  private final PageSourceModule module;

  public PageSourceFactory(PageSourceModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<io.reactivex.ObservableTransformer<Loadable.LoadState, Loadable.LoadState>> create(PageSourceModule module) {
    return new PageSourceFactory(module);
  }

  public io.reactivex.ObservableTransformer<Loadable.LoadState, Loadable.LoadState> get() {
    return dagger.internal.Preconditions.checkNotNull(module.createPageSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
