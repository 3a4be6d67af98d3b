package com.jalmevio.sht.core.di;

import android.content.Context;

public final class ContextFactory implements b.a.b_2 {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<Context> create(AppModule module) {
    return new ContextFactory(module);
  }

  public Context get() {
    return b.a.c_2.a(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
