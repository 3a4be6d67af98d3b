/*
 * Supplies the AppSettings produced by AppModule.createAppConfig, which builds a new
 * SharedPrefsSettings on every get() call. A null result would trigger the NullPointerException
 * below.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.AppSettings;

public final class AppConfigFactory implements dagger.internal.Factory<AppSettings> {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<AppSettings> create(AppModule module) {
    return new AppConfigFactory(module);
  }

  public AppSettings get() {
    return dagger.internal.Preconditions.checkNotNull(module.createAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }


}
