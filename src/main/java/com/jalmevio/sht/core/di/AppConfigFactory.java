package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.AppSettings;

public final class AppConfigFactory implements b.a.b_2 {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<AppSettings> create(AppModule module) {
    return new AppConfigFactory(module);
  }

  public AppSettings get() {
    return b.a.c_2.a(module.createAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
