/*
 * Exposes AppModule's debug flag, which is fixed at construction, as a Boolean.
 */
package com.jalmevio.sht.core.di;

public final class DebugFlagFactory implements dagger.internal.Factory<Boolean> {
  private final AppModule module;

  public DebugFlagFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<Boolean> create(AppModule module) {
    return new DebugFlagFactory(module);
  }

  public Boolean get() {
    // Boolean.valueOf never returns null, so this check cannot fail here.
    return dagger.internal.Preconditions.checkNotNull(Boolean.valueOf(module.isDebug()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
