package com.jalmevio.sht.core.di;

import android.content.Context;

import com.tencent.tauth.Tencent;

public final class TencentFactory implements b.a.b_2 {
  private final AppModule module;
  private final javax.a.a_2<Context> contextProvider;

  public TencentFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static b.a.b_2<Tencent> create(AppModule module, javax.a.a_2<Context> contextProvider) {
    return new TencentFactory(module, contextProvider);
  }

  public Tencent get() {
    return b.a.c_2.a(module.createTencent(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
