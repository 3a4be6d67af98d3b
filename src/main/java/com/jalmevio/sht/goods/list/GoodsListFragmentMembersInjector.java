package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.core.common.ListContract;

public final class GoodsListFragmentMembersInjector implements b.a_2<BaseGoodsListFragment> {
  private final javax.a.a_2<ListContract.ListView> presenterProvider;

  public GoodsListFragmentMembersInjector(javax.a.a_2<ListContract.ListView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.a_2<BaseGoodsListFragment> create(
      javax.a.a_2<ListContract.ListView> presenterProvider) {
    return new GoodsListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(BaseGoodsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter4 = presenterProvider.b();
  }

  /**
   * Unlike a(), this performs no null check on instance.
   */
  public static void injectPresenter(
      BaseGoodsListFragment instance, javax.a.a_2<ListContract.ListView> presenterProvider) {
    instance.presenter4 = presenterProvider.b();
  }
}
