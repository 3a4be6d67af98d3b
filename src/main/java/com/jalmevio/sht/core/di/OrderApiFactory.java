package com.jalmevio.sht.core.di;

import com.jalmevio.sht.api.CartApi;

public final class OrderApiFactory implements b.a.b_2 {
  private final NetworkModule module;
  private final javax.a.a_2<f.n> retrofitProvider;

  public OrderApiFactory(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static b.a.b_2<CartApi> create(NetworkModule module, javax.a.a_2<f.n> retrofitProvider) {
    return new OrderApiFactory(module, retrofitProvider);
  }

  public CartApi get() {
    return b.a.c_2.a(module.createOrderApi(retrofitProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

}
