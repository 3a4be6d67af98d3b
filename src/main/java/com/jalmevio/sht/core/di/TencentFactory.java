/*
 * Supplies a Tencent client by passing the provided Context to AppModule.createTencent, which
 * calls Tencent.createInstance with the app id fixed in AppModule.
 */
package com.jalmevio.sht.core.di;

import android.content.Context;

import com.tencent.tauth.Tencent;

public final class TencentFactory implements dagger.internal.Factory<Tencent> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public TencentFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<Tencent> create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new TencentFactory(module, contextProvider);
  }

  public Tencent get() {
    // The Context is fetched on each call and whatever createInstance returns is passed on; a null
    // result becomes a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createTencent(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
