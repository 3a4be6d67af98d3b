package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

public final class GoodsListPresenterFactory
    implements b.a.b_2<ListContract.ListView> {
  private final GoodsListModule module;

  private final javax.a.a_2<GoodsApi> accountProvider;

  private final javax.a.a_2<ToastHelper> responseHandlerProvider;

  public GoodsListPresenterFactory(
      GoodsListModule module,
      javax.a.a_2<GoodsApi> accountProvider,
      javax.a.a_2<ToastHelper> responseHandlerProvider) {
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert responseHandlerProvider != null;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  public static b.a.b_2<ListContract.ListView> create(GoodsListModule module,
      javax.a.a_2<GoodsApi> accountProvider, javax.a.a_2<ToastHelper> responseHandlerProvider) {
    return new GoodsListPresenterFactory(module, accountProvider, responseHandlerProvider);
  }

  @Override
  public ListContract.ListView b() {
    return b.a.c_2.a(
        module.createPresenter(accountProvider.b(), responseHandlerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
