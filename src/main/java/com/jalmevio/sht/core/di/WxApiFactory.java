package com.jalmevio.sht.core.di;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxApiFactory implements b.a.b_2 {
  private final AppModule module;

  public WxApiFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<IWXAPI> create(AppModule module) {
    return new WxApiFactory(module);
  }

  public IWXAPI get() {
    return b.a.c_2.a(module.createWxApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
