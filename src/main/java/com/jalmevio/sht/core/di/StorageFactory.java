package com.jalmevio.sht.core.di;

import android.content.Context;

import com.jalmevio.sht.core.common.ImageUrlResolver;

public final class StorageFactory implements b.a.b_2 {
  private final AppModule module;
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<String> stringProvider;

  public StorageFactory(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<String> stringProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  public static b.a.b_2<ImageUrlResolver> create(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<String> stringProvider) {
    return new StorageFactory(module, contextProvider, stringProvider);
  }

  public ImageUrlResolver get() {
    return b.a.c_2.a(module.createStorage(contextProvider.b(), stringProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
