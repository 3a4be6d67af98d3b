/*
 * Copies four dependencies into GoodsDetailActivity's package-private fields from Providers
 * supplied at construction, calling each provider's get() once per injectMembers call. Go by the
 * types: goodsRepositoryProvider supplies rxBus and orderRepositoryProvider supplies refresher.
 */
package com.jalmevio.sht.goods.detail;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector
    implements MembersInjector<GoodsDetailActivity> {
  private final Provider<GoodsApi> cartApiProvider;
  private final Provider<ToastHelper> toasterProvider;
  private final Provider<RxBus> goodsRepositoryProvider;
  private final Provider<Refresher> orderRepositoryProvider;

  public GoodsDetailActivity_MembersInjector(
      Provider<GoodsApi> cartApiProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<RxBus> goodsRepositoryProvider,
      Provider<Refresher> orderRepositoryProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, at injectMembers.
    assert cartApiProvider != null;
    this.cartApiProvider = cartApiProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert goodsRepositoryProvider != null;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Parameter order is api, toast, bus, refresher; since all four types differ, a swapped argument
   * fails to compile.
   */
  public static MembersInjector<GoodsDetailActivity> create(
      Provider<GoodsApi> cartApiProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<RxBus> goodsRepositoryProvider,
      Provider<Refresher> orderRepositoryProvider) {
    return new GoodsDetailActivity_MembersInjector(
        cartApiProvider, toasterProvider, goodsRepositoryProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cartApi = cartApiProvider.get();
    instance.toastHelper = toasterProvider.get();
    instance.rxBus = goodsRepositoryProvider.get();
    instance.refresher = orderRepositoryProvider.get();
  }
}
