/*
 * Supplies a ToastHelper by fetching a Context from its provider and handing it to
 * ApiHelperModule.createApiHelper. That method constructs a new ToastHelper on every get() call,
 * since this class keeps no instance.
 */
package com.jalmevio.sht.core.di;

import android.content.Context;

import com.jalmevio.sht.core.util.ToastHelper;

public final class ApiHelperFactory implements dagger.internal.Factory<ToastHelper> {
  private final ApiHelperModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ApiHelperFactory(ApiHelperModule module, javax.inject.Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // here and fails later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<ToastHelper> create(ApiHelperModule module, javax.inject.Provider<Context> contextProvider) {
    return new ApiHelperFactory(module, contextProvider);
  }

  public ToastHelper get() {
    return dagger.internal.Preconditions.checkNotNull(module.createApiHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
