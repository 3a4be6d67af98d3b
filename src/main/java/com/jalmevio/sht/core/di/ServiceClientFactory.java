package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ImageUrlResolver;

public final class ServiceClientFactory implements b.a.b_2 {
  private final AppModule module;
  private final javax.a.a_2<ImageUrlResolver> storageProvider;

  public ServiceClientFactory(AppModule module, javax.a.a_2<ImageUrlResolver> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static b.a.b_2<ImageLoader> create(AppModule module, javax.a.a_2<ImageUrlResolver> storageProvider) {
    return new ServiceClientFactory(module, storageProvider);
  }

  public ImageLoader get() {
    return b.a.c_2.a(module.createClient(storageProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
