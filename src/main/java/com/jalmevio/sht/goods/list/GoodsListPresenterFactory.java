/*
 * Adapts GoodsListModule.createPresenter to Dagger's Factory interface. get() pulls a GoodsApi and
 * a ToastHelper from their providers, passes both to the module, and turns a null presenter into a
 * NullPointerException. It caches nothing itself; DaggerGoodsListComponent wraps it in
 * DoubleCheck, so the module is called at most once per component.
 */
package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

public final class GoodsListPresenterFactory
    implements dagger.internal.Factory<ListContract.ListView> {
  private final GoodsListModule module;

  private final javax.inject.Provider<GoodsApi> accountProvider;

  private final javax.inject.Provider<ToastHelper> responseHandlerProvider;

  public GoodsListPresenterFactory(
      GoodsListModule module,
      javax.inject.Provider<GoodsApi> accountProvider,
      javax.inject.Provider<ToastHelper> responseHandlerProvider) {
    // These asserts only run when JVM assertions are enabled; with them disabled, a null argument
    // surfaces later, when get() is called.
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert responseHandlerProvider != null;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  public static dagger.internal.Factory<ListContract.ListView> create(GoodsListModule module,
      javax.inject.Provider<GoodsApi> accountProvider, javax.inject.Provider<ToastHelper> responseHandlerProvider) {
    return new GoodsListPresenterFactory(module, accountProvider, responseHandlerProvider);
  }

  @Override
  public ListContract.ListView get() {
    // Without the scoping wrapper, every call here would build a new presenter and call setAccount
    // on the shared repository again.
    return dagger.internal.Preconditions.checkNotNull(
        module.createPresenter(accountProvider.get(), responseHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
