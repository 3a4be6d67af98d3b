/*
 * Supplies an ImageLoader: get() fetches an ImageUrlResolver from its provider and hands it to
 * AppModule.createClient, which wraps it in a new GlideImageLoader.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ImageUrlResolver;

public final class ServiceClientFactory implements dagger.internal.Factory<ImageLoader> {
  private final AppModule module;
  private final javax.inject.Provider<ImageUrlResolver> storageProvider;

  public ServiceClientFactory(AppModule module, javax.inject.Provider<ImageUrlResolver> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static dagger.internal.Factory<ImageLoader> create(AppModule module, javax.inject.Provider<ImageUrlResolver> storageProvider) {
    return new ServiceClientFactory(module, storageProvider);
  }

  public ImageLoader get() {
    // The resolver is fetched on every call, so each loader is paired with whatever resolver the
    // provider returns at that moment. A null loader raises a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.createClient(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
