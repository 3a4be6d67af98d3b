/*
 * Supplies an IWXAPI from AppModule.createWxApi, which creates and registers a new instance on
 * every get() call. This factory needs no provider because AppModule already holds the Context.
 */
package com.jalmevio.sht.core.di;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxApiFactory implements dagger.internal.Factory<IWXAPI> {
  private final AppModule module;

  public WxApiFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<IWXAPI> create(AppModule module) {
    return new WxApiFactory(module);
  }

  public IWXAPI get() {
    return dagger.internal.Preconditions.checkNotNull(module.createWxApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
