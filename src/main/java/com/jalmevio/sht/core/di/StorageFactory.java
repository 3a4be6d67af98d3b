/*
 * Supplies an ImageUrlResolver by taking a Context and a String from their providers and passing
 * both to AppModule.createStorage, which constructs a new ThumbUrlResolver.
 */
package com.jalmevio.sht.core.di;

import android.content.Context;

import com.jalmevio.sht.core.common.ImageUrlResolver;

public final class StorageFactory implements dagger.internal.Factory<ImageUrlResolver> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * Supplies the String that becomes createStorage's imageUrl parameter.
   */
  private final javax.inject.Provider<String> stringProvider;

  public StorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> stringProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  public static dagger.internal.Factory<ImageUrlResolver> create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> stringProvider) {
    return new StorageFactory(module, contextProvider, stringProvider);
  }

  public ImageUrlResolver get() {
    // Both providers are read on every get(), and the Context is fetched before the String,
    // following Java's left-to-right order for evaluating arguments.
    return dagger.internal.Preconditions.checkNotNull(module.createStorage(contextProvider.get(), stringProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
