/*
 * Exposes the Context stored in AppModule. Unlike most AppModule factories it returns the same
 * object each time, and it fails with a NullPointerException if AppModule was built with a null
 * Context.
 */
package com.jalmevio.sht.core.di;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }

  public Context get() {
    return dagger.internal.Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }


}
