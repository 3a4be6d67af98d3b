package com.jalmevio.sht.core.di;

import android.content.Context;

import com.jalmevio.sht.core.util.ToastHelper;

public final class ApiHelperFactory implements b.a.b_2 {
  private final ApiHelperModule module;
  private final javax.a.a_2<Context> contextProvider;

  public ApiHelperFactory(ApiHelperModule module, javax.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static b.a.b_2<ToastHelper> create(ApiHelperModule module, javax.a.a_2<Context> contextProvider) {
    return new ApiHelperFactory(module, contextProvider);
  }

  public ToastHelper get() {
    return b.a.c_2.a(module.createApiHelper(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
