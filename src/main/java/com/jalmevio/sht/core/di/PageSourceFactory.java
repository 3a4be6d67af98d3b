package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.Loadable;

public final class PageSourceFactory implements b.a.b_2 {
  private final PageSourceModule module;

  public PageSourceFactory(PageSourceModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<c.a.l<Loadable.LoadState, Loadable.LoadState>> create(PageSourceModule module) {
    return new PageSourceFactory(module);
  }

  public c.a.l<Loadable.LoadState, Loadable.LoadState> get() {
    return b.a.c_2.a(module.createPageSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
