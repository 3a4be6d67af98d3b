/*
 * Supplies the image base URL String: get() fetches AppSettings from its provider, and
 * AppModule.getImageBaseUrl then picks either the shop.server override or the fixed image host.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.AppSettings;

public final class ImageUrlFactory implements dagger.internal.Factory<String> {
  private final AppModule module;
  private final javax.inject.Provider<AppSettings> appConfigProvider;

  public ImageUrlFactory(AppModule module, javax.inject.Provider<AppSettings> appConfigProvider) {
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  public static dagger.internal.Factory<String> create(AppModule module, javax.inject.Provider<AppSettings> appConfigProvider) {
    return new ImageUrlFactory(module, appConfigProvider);
  }

  public String get() {
    // The URL is recomputed on every call, so later get() calls see a change to the shop.server
    // property.
    return dagger.internal.Preconditions.checkNotNull(module.getImageBaseUrl(appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
