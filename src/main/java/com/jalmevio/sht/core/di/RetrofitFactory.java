/*
 * Supplies the Retrofit instance by gathering AppSettings, the debug flag and a base URL String
 * from three providers and passing them to NetworkModule.createRetrofit. Each get() call builds a
 * new OkHttp client and Retrofit, and their token interceptor reads the AppSettings object
 * obtained in that call.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.core.common.AppSettings;

public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final NetworkModule module;
  private final javax.inject.Provider<AppSettings> appConfigProvider;
  private final javax.inject.Provider<Boolean> debugProvider;
  private final javax.inject.Provider<String> stringProvider;

  public RetrofitFactory(NetworkModule module, javax.inject.Provider<AppSettings> appConfigProvider, javax.inject.Provider<Boolean> debugProvider, javax.inject.Provider<String> stringProvider) {
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert debugProvider != null;
    this.debugProvider = debugProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  public static dagger.internal.Factory<retrofit2.Retrofit> create(NetworkModule module, javax.inject.Provider<AppSettings> appConfigProvider, javax.inject.Provider<Boolean> debugProvider, javax.inject.Provider<String> stringProvider) {
    return new RetrofitFactory(module, appConfigProvider, debugProvider, stringProvider);
  }

  public retrofit2.Retrofit get() {
    // debugProvider.get() is unboxed here, so a null Boolean from that provider throws a
    // NullPointerException before createRetrofit runs. Which base URL the client uses depends
    // entirely on the String provider.
    return dagger.internal.Preconditions.checkNotNull(module.createRetrofit(appConfigProvider.get(), debugProvider.get().booleanValue(), stringProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }


}
