package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.AppSettings;

public final class RetrofitFactory implements b.a.b_2 {
  private final NetworkModule module;
  private final javax.a.a_2<AppSettings> appConfigProvider;
  private final javax.a.a_2<Boolean> debugProvider;
  private final javax.a.a_2<String> stringProvider;

  public RetrofitFactory(NetworkModule module, javax.a.a_2<AppSettings> appConfigProvider, javax.a.a_2<Boolean> debugProvider, javax.a.a_2<String> stringProvider) {
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert debugProvider != null;
    this.debugProvider = debugProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  public static b.a.b_2<f.n> create(NetworkModule module, javax.a.a_2<AppSettings> appConfigProvider, javax.a.a_2<Boolean> debugProvider, javax.a.a_2<String> stringProvider) {
    return new RetrofitFactory(module, appConfigProvider, debugProvider, stringProvider);
  }

  public f.n get() {
    return b.a.c_2.a(module.createRetrofit(appConfigProvider.b(), debugProvider.b().booleanValue(), stringProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
