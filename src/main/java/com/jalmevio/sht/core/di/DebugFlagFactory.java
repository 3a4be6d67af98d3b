package com.jalmevio.sht.core.di;

public final class DebugFlagFactory implements b.a.b_2 {
  private final AppModule module;

  public DebugFlagFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<Boolean> create(AppModule module) {
    return new DebugFlagFactory(module);
  }

  public Boolean get() {
    return b.a.c_2.a(Boolean.valueOf(module.isDebug()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
