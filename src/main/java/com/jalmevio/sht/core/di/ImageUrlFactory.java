package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.AppSettings;

public final class ImageUrlFactory implements b.a.b_2 {
  private final AppModule module;
  private final javax.a.a_2<AppSettings> appConfigProvider;

  public ImageUrlFactory(AppModule module, javax.a.a_2<AppSettings> appConfigProvider) {
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  public static b.a.b_2<String> create(AppModule module, javax.a.a_2<AppSettings> appConfigProvider) {
    return new ImageUrlFactory(module, appConfigProvider);
  }

  public String get() {
    return b.a.c_2.a(module.getImageBaseUrl(appConfigProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
